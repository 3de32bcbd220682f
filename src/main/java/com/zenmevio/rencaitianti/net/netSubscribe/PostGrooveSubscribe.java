/*
 * Sends content creation requests, plus collect, uncollect and comment-delete requests for single
 * items. Every method fills a string map with the keys its endpoint expects, gets the Observable
 * from HttpMethods.getInstance().getHttpApi(), and routes it to the caller's observer through
 * toSubscribe. No state is kept between calls.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class PostGrooveSubscribe {

    /**
     * @param subscriber
     */
    public static void add(int postGrooveID, String url,
                           String contentText, String imageAndVoice,
                           DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The int type id is turned into text. url, contentText and imageAndVoice go in
        // unconverted, so a null one is stored as a null value rather than as the text "null".
        map.put("PutTypeId", postGrooveID+"");
        map.put("mainPicUrl", url);
        map.put("txtContent",contentText);
        // imageAndVoice is a single string under files; any joining of several attachments into it
        // is up to the caller.
        map.put("files", imageAndVoice);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addGroove(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 评论 收藏
     *
     * @param grooveId the groove id
     * @param subscriber the subscriber
     */
    public static void addCollection(String grooveId, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Appending an empty string to a String argument changes nothing unless the argument is
        // null, which becomes the text "null".
        map.put("grooveId", grooveId + "");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addCollection(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 取消收藏
     *
     * @param grooveId the groove id
     * @param subscriber the subscriber
     */
    public static void removeCollection(String grooveId,DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("grooveId", grooveId + "");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().removeCollection(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 删除评论
     *
     * @param commentId the comment id
     * @param subscriber the subscriber
     */
    public static void deleteGrooveComment(String commentId,DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "" );
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().deleteGrooveComment(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

}
