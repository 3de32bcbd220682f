/*
 * Drives the gold-coin screen by making calls through the inherited apiServer and passing each
 * outcome to the GoldCoinView. A successful getUserInfo chains straight into getGoldExchange, so
 * one call ends in two view updates. An exchange is sent only for a non-empty value, and its
 * result goes to exchangeSuccess or exchangeFailure.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeBean;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoldCoinPresenter extends BasePresenter<GoldCoinView> {

    /**
     * Same view handed to the base class, kept here so the callbacks can reach the
     * GoldCoin-specific view methods.
     */
    private GoldCoinView mView;

    public GoldCoinPresenter(GoldCoinView view) {
        super(view);
        mView = view;
    }

    /**
     * isLoading only picks the error code on failure: true reports 2, the code getGoldExchange
     * also uses, and false reports 1.
     */
    public void getUserInfo(boolean isLoading) {
        addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean info, BaseResponse<UserInfoBean> data) {
                mView.showContent();
                mView.getUserInfoSuccess(info);
                // Runs only after user info has arrived, so the exchange condition is never
                // requested on its own from here.
                getGoldExchange();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, isLoading ? 2 : 1);
            }
        });
    }

    public void getGoldExchange() {
        addDisposable(apiServer.getGoldExchangeCondition(), new BaseObserver<GoldExchangeBean>() {
            @Override
            protected void onSuccess(GoldExchangeBean goldExchangeBean, BaseResponse<GoldExchangeBean> data) {
                mView.getGoldExchangeSuccess(goldExchangeBean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }

    public void goldExchange(String value) {

        // TextUtils.isEmpty is true for null as well as an empty string, so either case shows the
        // toast and sends nothing.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort("请输入要兑换的金币");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("GoldValue", value);

        addDisposable(apiServer.goldExchange(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> data) {
                mView.exchangeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                // Only the message text reaches the view, not the exception.
                mView.exchangeFailure(e.getErrMsg());
            }
        });
    }

}
