/*
 * Loads the signed-in user's profile for MeView. getPersonalInformation requests the user info,
 * builds a fresh User from it and stores it with UserManager.setUser. It then passes the raw
 * response to onGetUserInfoSuccess. On failure the view gets onFailure first and then
 * processError.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.net.APIException;

public class MePresenter extends BasePresenter<MeView> {

    private MeView mView;

    public MePresenter(MeView meView) {
        super(meView);
        mView = meView;
    }

    public void getPersonalInformation(){
        addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean, BaseResponse<UserInfoBean> baseResponse) {
                // Only the fields set below are filled on this new User, and the whole response is
                // also kept in userInfoBean. GoldTotalScore becomes a string, so 12 turns into
                // "12".
                User user = new User();
                user.HeadUrl = userInfoBean.HeadUrl;
                user.UserId = userInfoBean.UserId;
                user.RealName = userInfoBean.RealName;
                user.NickName = userInfoBean.NickName;
                user.sex = userInfoBean.Sex;
                user.GoldTotalScore = String.valueOf(userInfoBean.GoldTotalScore);
                user.IntegralTotalScore = userInfoBean.IntegralTotalScore;
                user.IsRealName = userInfoBean.IsRealName;
                user.userInfoBean = userInfoBean;
                UserManager.setUser(user);
                mView.onGetUserInfoSuccess(userInfoBean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                mView.processError(e, 1);
            }
        });
    }

}
