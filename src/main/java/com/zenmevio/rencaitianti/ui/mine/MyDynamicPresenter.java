/*
 * Loads the current user's info for the my-dynamic screen. getUserInfo subscribes to
 * apiServer.getUserInfo through addDisposable. On success it hands the result to
 * MyDynamicView.onUserInfo; on failure it passes the error to processError with code 2.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.net.APIException;

public class MyDynamicPresenter extends BasePresenter<MyDynamicView> {

    private MyDynamicView mView;

    public MyDynamicPresenter(MyDynamicView view) {
        super(view);
        mView = view;
    }

    public void getUserInfo() {
        addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfoBean>() {

            @Override
            protected void onSuccess(UserInfoBean data, BaseResponse<UserInfoBean> resp) {
                mView.onUserInfo(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }
}
