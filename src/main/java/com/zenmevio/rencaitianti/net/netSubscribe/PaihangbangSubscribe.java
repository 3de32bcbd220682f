/*
 * Sends ranking lookups, and like and follow toggles aimed at another user. Each method converts
 * its arguments to strings in a fresh map, calls the matching method on
 * HttpMethods.getInstance().getHttpApi(), and subscribes the caller's observer with toSubscribe.
 * The two ranking calls return an Integer and the four toggles return a String. Each add and
 * cancel pair takes the same single argument and keeps no state, so the caller must pick the
 * method that matches the current like or follow state.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class PaihangbangSubscribe {
    /**
     * 获取用户单项排名
     *
     * @param subscriber
     */
    public static void getUserSingleRanking(int classId, DisposableObserver<BaseResponse<Integer>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // classId + "" turns the int into its decimal text, e.g. 12 becomes "12".
        map.put("classId", classId + "");

        Observable<BaseResponse<Integer>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getUserSingleRanking(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    public static void getUserNewRankingRanking(String keyword, String type, DisposableObserver<BaseResponse<Integer>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The first argument fills the begin field and the second fills end. The parameter names
        // do not match the keys, so callers must pass the values in that order.
        map.put("begin", keyword);
        map.put("end", type);
        Observable<BaseResponse<Integer>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getUserNewRankingRanking(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加为朋友点赞
     *
     * @param toUserId the to user id
     * @param subscriber the subscriber
     */
    public static void addDianZan(String toUserId, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        // The target id goes under the key FromUserId. cancelDianZan, addFollow and cancelFollow
        // use the same key, so the four calls differ only in the API method invoked. A null id is
        // stored as a null value, not as text.
        map.put("FromUserId", toUserId);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addDianZan(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 取消点赞
     *
     * @param toUserId the to user id
     * @param subscriber the subscriber
     */
    public static void cancelDianZan(String toUserId, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", toUserId);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().cancelDianZan(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加为朋友
     *
     * @param toUserId   the to user id
     * @param subscriber the subscriber
     */
    public static void addFollow(String toUserId, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", toUserId);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addFollow(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 取消好友
     *
     * @param toUserId   the to user id
     * @param subscriber the subscriber
     */
    public static void cancelFollow(String toUserId, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", toUserId);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().cancelFollow(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
