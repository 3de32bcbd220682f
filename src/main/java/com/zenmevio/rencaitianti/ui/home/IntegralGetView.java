/*
 * Declares the callbacks the presenter uses to deliver the picker's categories and the item list
 * for a class.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;

import java.util.List;

public interface IntegralGetView extends BaseView {
    void onClassListData(List<ClassListBean> data, BaseResponse<List<ClassListBean>> response);

    void onDataSuccess(List<OptionByClassIdBean> data);
}
