/*
 * Callbacks IntegralRecordListPresenter invokes after loading a page or deleting a record.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.util.List;

/**
 * 积分记录列表数据获取
 */

public interface IntegralRecordListView extends BaseView {
    void onGetDataSuccess(List<MyHonorApplyBean> data, BaseResponse<List<MyHonorApplyBean>> baseResponse);

    /**
     * Called on load failure, before processError.
     */
    void onFailure();

    //删除数据成功后的回调
    void onCallBackSuccess(int position, SweetAlertDialog sweetAlertDialog);

    //删除数据失败后的回调
    void onCallBackFailure();
}
