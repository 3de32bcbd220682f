package com.zenmevio.rencaitianti.ui.mine;

import cn.valvalio.picker.bean.doublepick.Item;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;

import java.util.List;

/**
 * Callbacks BillListPresenter invokes on BillFragment: the class list, a page of rows with the raw
 * response that supplies the row count, a failed load, an empty first page, and a picked month.
 */
public interface BillListView extends BaseView {
    void onClassListSuccess(List<ClassListBean> classListBeans);

    void onGetListDataSuccess(List<PointBillListBean> data, BaseResponse<List<PointBillListBean>> response);

    void onGetFailure();

    void showViewEmpty();

    void selectDate(Item yearItem, Item monthItem);
}
