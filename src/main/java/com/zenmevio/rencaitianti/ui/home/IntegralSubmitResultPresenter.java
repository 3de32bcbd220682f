/*
 * Carries the result screen's two network calls: fetching one application record and withdrawing
 * an application. Each call is registered through addDisposable, and its outcome is reported back
 * through IntegralSubmitResultView.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.HonorApplyInfoBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.sweetdialog.SweetAlertDialog;

public class IntegralSubmitResultPresenter extends BasePresenter<IntegralSubmitResultView> {
    private IntegralSubmitResultView mView;

    public IntegralSubmitResultPresenter(IntegralSubmitResultView view) {
        super(view);
        mView = view;
    }

    /**
     * A null body shows the empty state and skips onHonorApplyInfoSuccess. Failures go to
     * processError with code 2.
     */
    public void getMyHonorApplyInfo(String ApplySn){
        addDisposable(apiServer.getMyHonorApplyInfo(ApplySn), new BaseObserver<HonorApplyInfoBean>() {
            @Override
            protected void onSuccess(HonorApplyInfoBean bean, BaseResponse<HonorApplyInfoBean> baseResponse) {
                if (bean == null) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onHonorApplyInfoSuccess(bean);
                }
            }
            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }

    /**
     * Loading is shown before the request and hidden on both outcomes. On failure, the passed
     * dialog is dismissed here after onCallBackFailure; on success it is left for the view to
     * close.
     */
    public void deleteTrade(String applySn, final int position, final SweetAlertDialog sweetAlertDialog) {
        mView.showLoading();
        addDisposable(apiServer.deleteTrade(applySn), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String itemList, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCallBackSuccess(position, sweetAlertDialog);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.onCallBackFailure();
                sweetAlertDialog.dismiss();
                mView.processError(e, 1);
            }
        });
    }
}
