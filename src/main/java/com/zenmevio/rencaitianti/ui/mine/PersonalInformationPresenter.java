/*
 * Fetches a user's profile and work-experience list for PersonalInformationView. A successful
 * profile fetch delivers the bean, shows the content and then chains into the work-list fetch, so
 * getPersonalInformation alone refreshes both. getUserWorkDetailByUserId can also be called by
 * itself. Each request is registered with addDisposable, and failures go to processError with 1
 * for the profile and 2 for the work list.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationView> {

    private PersonalInformationView mView;

    public PersonalInformationPresenter(PersonalInformationView baseView) {
        super(baseView);
        this.mView = baseView;
    }

    public void getPersonalInformation() {
        addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean, BaseResponse<UserInfoBean> baseResponse) {
                mView.onGetPersonalInformationSuccess(userInfoBean);
                mView.showContent();
                // The work list is chained here so one call refreshes both; a caller that already
                // has a profile calls this method directly instead.
                getUserWorkDetailByUserId();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    public void getUserWorkDetailByUserId() {
        addDisposable(apiServer.getWorkListByUserId(), new BaseObserver<List<UserworkexperienceListBean>>() {
            @Override
            protected void onSuccess(List<UserworkexperienceListBean> userworkexperienceListBeans, BaseResponse<List<UserworkexperienceListBean>> baseResponse) {
                mView.showContent();
                mView.onGetWorkListSuccess(userworkexperienceListBeans);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }
}
