/*
 * Starts three requests that take no arguments from the caller, all through the shared HttpMethods
 * instance. Each one builds an empty map, asks getHttpApi() for the matching Observable of a
 * BaseResponse, and passes it with the caller's observer to toSubscribe, so results and errors
 * reach only that observer. The methods share no state and may be called in any order.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.ContactUsBean;
import com.zenmevio.rencaitianti.bean.YunOssTokenBean;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class AppVersionSubscribe {
    public static void YunOssToken(DisposableObserver<BaseResponse<YunOssTokenBean>> subscriber) {
        HashMap<String, Integer> map = new HashMap<>();
        Observable<BaseResponse<YunOssTokenBean>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .YunOssToken(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Same pattern as YunOssToken: the String-to-Integer map stays empty, so the endpoint receives
     * no parameters.
     */
    public static void contactUs(DisposableObserver<BaseResponse<ContactUsBean>> subscriber) {
        HashMap<String, Integer> params = new HashMap<>();
        Observable<BaseResponse<ContactUsBean>> observable =
                HttpMethods.getInstance().getHttpApi().contactUs(params);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取用户协议
     *
     * @param subscriber
     */
    public static void getUserAgreement(DisposableObserver<BaseResponse<String>> subscriber) {
        HashMap<String, Integer> map = new HashMap<>();
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getUserAgreement(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
