/*
 * Drives phone-and-password login for LoginByPhoneView. checkLoginParam validates the input, then
 * login sends the phone with an MD5 of the password. On success it stores the token, the phone and
 * the hashed password, and getPersonalInformation fetches the profile. The loading indicator shown
 * at the start of login stays up across both requests. It is hidden only when either request fails
 * or the profile arrives, and at that point loginSuccess receives the merged User.
 * showEnableNotificationDialog is separate and only prompts the user to enable notifications.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.utils.NotificationUtils;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

public class LoginByPhonePresenter extends BasePresenter<LoginByPhoneView> {

    /**
     * Typed reference to the view, kept so the request callbacks can call showLoading,
     * hideLoading, processError and loginSuccess directly.
     */
    private LoginByPhoneView mView;

    public LoginByPhonePresenter(LoginByPhoneView loginByPhoneView) {
        super(loginByPhoneView);
        mView = loginByPhoneView;
    }

    /**
     * Prompts only when the stored SHOW_NOTIFICATION preference is true (read as true when never
     * stored) and notifications are currently disabled. The dialog button closes the dialog and
     * then opens the system notification settings.
     */
    public void showEnableNotificationDialog(Context context) {
        boolean showFlag = SPUtils.fetchUserBooble(context, KeyConstant.SHOW_NOTIFICATION, true);
        if (!showFlag) {
            return;
        }
        boolean isNotifyEnabled = NotificationUtils.isNotifyEnabled(context);
        if (isNotifyEnabled) {
            return;
        }
        DialogsUtil.showNotificationDialog(context, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog dialog) {
                dialog.dismiss();
                NotificationUtils.gotoSet(context);
            }
        });
    }

    /**
     * 参数效验
     */
    public void checkLoginParam(String phone, String password) {
        // The password is checked before the phone, so with both empty only the password prompt
        // shows and no request is sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        login(phone, password);
    }

    private void login(final String phone, final String password) {
        mView.showLoading();
        // The MD5 is computed from the same input here and again on success, so the stored
        // password equals the value sent to the server.
        addDisposable(apiServer.login(phone, EncoderData.EncoderByMd5(password), true), new BaseObserver<User>() {
            @Override
            protected void onSuccess(User user, BaseResponse<User> baseResponse) {
                UserManager.saveToken(user.Token);
                UserManager.saveMobilePhone(phone);
                UserManager.saveUserPassword(EncoderData.EncoderByMd5(password));
                UserManager.getMobilePhone();
                // The profile fetch starts only after the token is saved, and it receives this
                // same User object so the Token set from the login response is kept in the merged
                // result.
                getPersonalInformation(user);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Copies the profile fields from the response onto the given user, overwriting what the login
     * response held, then stores it with UserManager.setUser and reports loginSuccess. user must
     * be non-null because it is written to directly. GoldTotalScore is converted with
     * String.valueOf, so a numeric 12 becomes "12".
     */
    public void getPersonalInformation(User user){
        addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean bean, BaseResponse<UserInfoBean> baseResponse) {
                mView.hideLoading();
                user.HeadUrl = bean.HeadUrl;
                user.UserId = bean.UserId;
                user.RealName = bean.RealName;
                user.NickName = bean.NickName;
                user.MobilePhone = bean.MobilePhone;
                user.sex = bean.Sex;
                user.GoldTotalScore = String.valueOf(bean.GoldTotalScore);
                user.IntegralTotalScore = bean.IntegralTotalScore;
                user.IsRealName = bean.IsRealName;
                user.MajorId = bean.MajorId;
                UserManager.setUser(user);
                mView.loginSuccess(user);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
