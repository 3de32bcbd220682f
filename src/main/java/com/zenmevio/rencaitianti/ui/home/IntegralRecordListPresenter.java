/*
 * Loads one page of honour applications filtered by status and class, and deletes a record by ID.
 * Each call goes through addDisposable with a BaseObserver whose callbacks report back to
 * IntegralRecordListView.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分记录列表数据获取
 */

public class IntegralRecordListPresenter extends BasePresenter<IntegralRecordListView> {

    /**
     * Keeps the view typed as IntegralRecordListView so its list-specific callbacks can be called.
     */
    private IntegralRecordListView mView;

    public IntegralRecordListPresenter(IntegralRecordListView view) {
        super(view);
        mView = view;
    }

    /**
     * type is sent as StatusId; pages always hold 20 rows.
     */
    public void getData(int type,int ClassId,int page,boolean isRefreshing) {
        Map<String, String> params = new HashMap<>();
        params.put("StatusId", String.valueOf(type));
        params.put("ClassId", String.valueOf(ClassId));
        params.put("Page", String.valueOf(page));
        params.put("PageSize", String.valueOf(20));

        addDisposable(apiServer.getMyHonorApply(params), new BaseObserver<List<MyHonorApplyBean>>(
                ) {
            @Override
            protected void onSuccess(List<MyHonorApplyBean> data, BaseResponse<List<MyHonorApplyBean>> baseResponse) {
                mView.showContent();
                // The empty state shows only for an empty first page, and onGetDataSuccess still
                // receives the data in that case.
                if (page == 1&&(data == null || data.isEmpty())) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(data,baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // Passes 2 to processError when the request was a refresh and 1 otherwise.
                mView.processError(e,isRefreshing?2:1);
            }
        });
    }

    //删除回调的接口
    public void deleteTrade(String id,int position,SweetAlertDialog sweetAlertDialog){
        mView.showLoading();
        addDisposable(apiServer.deleteTrade(id), new BaseObserver<String>(
        ) {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCallBackSuccess(position,sweetAlertDialog);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.onCallBackFailure();
                // On failure the presenter closes the confirmation dialog itself.
                sweetAlertDialog.dismiss();
                mView.processError(e,1);
            }
        });
    }
}
