/*
 * Fetches one points entry by serial for PointBillDetailView and routes the result. A null payload
 * shows the empty state, a bean shows content and is handed to onGetDetailDataSuccess, and a
 * failure goes to processError.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.net.APIException;

public class PointBillDetailPresenter extends BasePresenter<PointBillDetailView> {

    private PointBillDetailView mView;


    public PointBillDetailPresenter(PointBillDetailView view) {
        super(view);
        this.mView = view;
    }

    public void getDetailData(String id) {
        // The request is registered through addDisposable with an observer that reports back to
        // mView.
        addDisposable(apiServer.getIntegralDetaiInfo(id), new BaseObserver<PointBillListBean>() {
            @Override
            protected void onSuccess(PointBillListBean bean, BaseResponse<PointBillListBean> baseResponse) {
                // A successful response with no payload counts as empty, not as an error.
                if (null == bean) {
                    PointBillDetailPresenter.this.mView.showEmpty();
                } else {
                    PointBillDetailPresenter.this.mView.showContent();
                    PointBillDetailPresenter.this.mView.onGetDetailDataSuccess(bean);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                PointBillDetailPresenter.this.mView.processError(e, 2);
            }
        });
    }
}
