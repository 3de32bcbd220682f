package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class TechAnswerSubscribe {

    /**
     * 添加问答题目
     *
     * @param title      the title
     * @param txtContent the txt content
     * @param subscriber the subscriber
     */
    public static void add(String title, String txtContent, String goldNum,  DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("title",title);
        map.put("txtContent",txtContent+"");
        map.put("GoldValue",goldNum);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addTechnology(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 提交回答
     *
     * @param technologyId the technology id
     * @param txtContent   the txt content
     * @param subscriber   the subscriber
     */
    public static void addAnswer(String technologyId, String txtContent, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("TechnologyId",technologyId);
        map.put("TxtContent",txtContent+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addTechnologyAnswer(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除评论
     * @param commentId   the comment id
     * @param subscriber the subscriber
     */
    public static void deleteComment(String commentId, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().deleteAnswerComment(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
