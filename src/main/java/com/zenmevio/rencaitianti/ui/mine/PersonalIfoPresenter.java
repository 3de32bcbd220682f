/*
 * Loads another user's profile by user id and hands it to the view. It shows a loading state and
 * registers the visit-info request through the base presenter's disposable tracking. On success it
 * broadcasts the bean on the default EventBus and then passes it to the view; on failure it
 * reports the error with code 2.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.ViewOtherInfoBean;
import com.zenmevio.rencaitianti.net.APIException;

import org.greenrobot.eventbus.EventBus;

public class PersonalIfoPresenter extends BasePresenter<PersonalIfoView> {

    private PersonalIfoView mView;

    public PersonalIfoPresenter(PersonalIfoView baseView) {
        super(baseView);
        this.mView = baseView;
    }

    /**
     * Loading is hidden on both the success and failure paths, so each call ends with the
     * indicator off however the request finishes.
     */
    public void getProsonalInfoData(String userId){
        mView.showLoading();
        addDisposable(apiServer.getVisitUserInfo(userId),new BaseObserver<ViewOtherInfoBean>(){
            @Override
            protected void onSuccess(ViewOtherInfoBean viewOtherInfoBean, BaseResponse<ViewOtherInfoBean> baseResponse) {
                EventBus.getDefault().post(viewOtherInfoBean);
                mView.hideLoading();
                mView.getDataSuccess(viewOtherInfoBean);
                mView.showContent();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,2);
            }
        });
    }

}
