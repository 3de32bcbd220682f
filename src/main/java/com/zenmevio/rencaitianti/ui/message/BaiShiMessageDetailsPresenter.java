/*
 * Runs the two network calls for the application details screen and reports each result back to
 * its view. getRelationApply loads the application. isAgreeApply sends agree or refuse while a
 * loading indicator and the confirmation dialog are shown, and both outcomes close that dialog.
 */
package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.RelationApplyBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

/**
 * @Description 拜师消息详情
 */

public class BaiShiMessageDetailsPresenter extends BasePresenter<BaiShiMessageDetailsView> {

    /**
     * A typed copy of the view, used by the observers below.
     */
    private BaiShiMessageDetailsView mView;

    public BaiShiMessageDetailsPresenter(BaiShiMessageDetailsView view) {
        super(view);
        mView = view;
    }

    //获取拜师申请数据
    public void getRelationApply(String applyId) {
        // The request is registered through addDisposable, the base presenter's method for this.
        addDisposable(apiServer.getRelationApply(applyId), new BaseObserver<RelationApplyBean>() {
            @Override
            protected void onSuccess(RelationApplyBean data, BaseResponse<RelationApplyBean> response) {
                // The content state is shown before the data is bound.
                mView.showContent();
                mView.onDetailSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                // A failed load is reported with mode 2, while a failed agree or refuse uses mode
                // 1.
                mView.processError(e, 2);
            }
        });
    }

    //同意与拒绝
    public void isAgreeApply(String applyId, int statusId, CommonDialog dialog) {
        // Both callbacks below hide the loading indicator and dismiss the dialog, so neither stays
        // on screen after the reply.
        mView.showLoading();
        addDisposable(apiServer.teacherApplyReply(applyId, statusId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String baishiId, BaseResponse<String> response) {
                mView.hideLoading();
                dialog.dismiss();
                // The status passed on is the one captured from this call's parameter, not read
                // from the response.
                mView.onAgreeRefuseSuccess(baishiId, statusId);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                dialog.dismiss();
                mView.processError(e, 1);
            }
        });
    }

}
