/*
 * Requests the start screen image data and the carousel and promo data. Each method sends an empty
 * String map through HttpMethods.getInstance().getHttpApi(), then hands the resulting Observable
 * and the caller's observer to toSubscribe, which delivers the response to that observer.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.GuideAdvBean;
import com.zenmevio.rencaitianti.bean.StartPageBean;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class HomeSubscribe {

    /**
     * 获取启动图 Gets start img.
     *
     * @param subscriber the subscriber
     */
    public static void getStartImg(DisposableObserver<BaseResponse<StartPageBean>> subscriber) {
        // Left empty, so the request carries no fields.
        HashMap<String, String > map = new HashMap<>();
        Observable<BaseResponse<StartPageBean>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getStartImg(map);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }

    /**
     * 获取 轮播图和宣传图 Gets guide adv
     *
     * @param subscriber the subscriber
     */
    public static void getGuideAdv(DisposableObserver<BaseResponse<GuideAdvBean>> subscriber){
        // Also empty; the two requests differ only in the API method called and the response type.
        HashMap<String, String > map = new HashMap<>();
        Observable<BaseResponse<GuideAdvBean>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getGuideAdv(map);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }
}
