package com.zenmevio.rencaitianti.net;

import android.content.Intent;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Shows a failed request. type 1: the screen already has data, so only a toast; type 2: the first
 * load failed, so the loading layout shows the error. UN_LOGIN (the session is gone; BaseObserver
 * has already logged out) is also broadcast as "notLoggedIn", as OnSuccessAndFaultSub does.
 */
public class Processor {

    public static void processError(BaseView view, APIException e, int type) {
        if (e.getCode() == BaseObserver.UN_LOGIN) {
            Intent intent = new Intent(KeyConstant.NOT_LOGGED_IN);
            intent.putExtra(KeyConstant.NOT_LOGGED_IN, "未登陆");
            App.getApplication().sendBroadcast(intent);
        }
        if (type == 2) {
            view.showError(String.valueOf(e.getCode()), e.getErrMsg());
        } else {
            ToastUtils.showShort(e.getErrMsg());
        }
    }
}
