/*
 * Wraps the gold coin and trade requests: a category lookup by parent id, award claim submission
 * as a JSON body, and the gold exchange condition, exchange, history and detail. It also covers
 * the point bill list and the gold totals. Most methods put string fields in a map, take the
 * Observable from HttpMethods.getInstance().getHttpApi() and subscribe the caller's observer
 * through toSubscribe. addHonorApply instead sends a JSON request body and builds through
 * getInstance(newMap). GetIntegralDetailList is the only method that drops or defaults empty
 * filters.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.bean.me.GoldCoinInfoBean;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeBean;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeInfoBean;
import com.zenmevio.rencaitianti.bean.me.GoldPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassByParentBean;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TradeSubscribe {

    public static void getClassByParentId(int ParentId, DisposableObserver<BaseResponse<List<ClassByParentBean>>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The parent id is sent as decimal text, e.g. 3 as "3"; the response is a list of
        // ClassByParentBean.
        map.put("ParentId", ParentId + "");
        Observable<BaseResponse<List<ClassByParentBean>>> observable = HttpMethods.getInstance().getHttpApi().getClassByParentId(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加获奖认定
     *
     * @param json       the json
     * @param subscriber the subscriber
     */
    public static void addHonorApply(String json, DisposableObserver<BaseResponse<String>> subscriber) {
        // oldMap stays empty and is passed to addHonorApply beside the body, while its copy newMap
        // also holds the json.
        HashMap<String, String> oldMap = new HashMap<>();
        // 以空键携带json内容，供HttpMethods生成签名
        HashMap<String, String> newMap = new HashMap<>();
        newMap.putAll(oldMap);
        newMap.put("", json);
        // 发送json参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // This is the only call in the file that passes a map to getInstance; subscribing still
        // uses the plain getInstance().
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance(newMap).getHttpApi().addHonorApply(oldMap, body);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取金币换人才币信息
     *
     * @param subscriber
     */
    public static void getGoldExchangeCondition(DisposableObserver<BaseResponse<GoldExchangeBean>> subscriber) {
        // This API method takes no parameters at all.
        Observable<BaseResponse<GoldExchangeBean>> observable = HttpMethods.getInstance().getHttpApi()
                .getGoldExchangeCondition();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 金币换人才币接口
     *
     * @param goldValue
     * @param subscriber
     */
    public static void goldExchange(String goldValue, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> params = new HashMap<>();
        // goldValue is passed as given, so the caller supplies the amount as text, e.g. "100"; a
        // null stays a null value.
        params.put("GoldValue", goldValue);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi()
                .goldExchange(params);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取金币换人才币列表
     *
     * @param Page the page
     * @param PageSize the page size
     * @param subscriber the subscriber
     */
    public static void getGoldPageListGetPageList(int Page, int PageSize, DisposableObserver<BaseResponse<List<GoldPageListBean>>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("Page", Page + "");
        params.put("PageSize", PageSize + "");
        Observable<BaseResponse<List<GoldPageListBean>>> observable = HttpMethods.getInstance().getHttpApi()
                .getGoldPageListGetPageList(params);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取兑换详情
     *
     * @param ExchangeSn the id
     * @param subscriber   listener
     */
    public static void getGoldExchangeInfo(String ExchangeSn, DisposableObserver<BaseResponse<GoldExchangeInfoBean>> subscriber) {
        Map<String, String> params = new HashMap<>();
        // The exchange serial number is sent under ExchangeSn; a null becomes the text "null".
        params.put("ExchangeSn", ExchangeSn + "");
        Observable<BaseResponse<GoldExchangeInfoBean>> observable = HttpMethods.getInstance().getHttpApi()
                .getGoldExchangeInfo(params);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 获取金币收入列表
     *
     * @param KeyWord        关键字
     * @param IsIncome       是否收入
     * @param ClassId        行业分类Id
     * @param IntegralSourceId   积分来源Id
     * @param MinPoint       最小分值
     * @param MaxPoint       最大分值
     * @param BeginTime      时间范围查询的开始时间
     * @param EndTime        时间范围查询的结束时间
     * @param Page       当前页
     * @param PageSize       分页大小
     * @param VisitUserId    访问的用户Id
     * @param subscriber     listener
     */
    public static void GetIntegralDetailList(String KeyWord, int IsIncome, int ClassId, int IntegralSourceId, String MinPoint, String MaxPoint,
                                             String BeginTime, String EndTime, int Page, int PageSize, String VisitUserId, DisposableObserver<BaseResponse<List<PointBillListBean>>> subscriber) {


        Map<String, String> map = new HashMap<>();
        // The optional text filters KeyWord, BeginTime, EndTime and VisitUserId are added only
        // when non-empty, so a blank search omits the key instead of sending an empty value.
        if (!TextUtils.isEmpty(KeyWord)) {
            map.put("KeyWord", KeyWord + "");
        }
        // The int filters are always sent, e.g. IsIncome 1 and ClassId 0 become "1" and "0"; this
        // method gives 0 no special meaning.
        map.put("IsIncome", IsIncome + "");
        map.put("ClassId", ClassId + "");
        map.put("IntegralSourceId", IntegralSourceId + "");

        if (!TextUtils.isEmpty(BeginTime)) {
        map.put("BeginTime", BeginTime + "");
        }
        if (!TextUtils.isEmpty(EndTime)) {
            map.put("EndTime", EndTime + "");
        }
        map.put("Page", Page+ "");

        // Empty point bounds default to "0", so leaving both blank sends MinPoint 0 and MaxPoint
        // 0, while passing "5" and an empty value sends 5 and 0.
        if(TextUtils.isEmpty(MinPoint)){
            MinPoint="0";
        }
        if(TextUtils.isEmpty(MaxPoint)){
            MaxPoint="0";
        }
        map.put("MinPoint", MinPoint);
        map.put("MaxPoint", MaxPoint);
        map.put("PageSize", PageSize + "");
        if (!TextUtils.isEmpty(VisitUserId)) {
            map.put("VisitUserId", VisitUserId + "");
        }

        Observable<BaseResponse<List<PointBillListBean>>> observable = HttpMethods.getInstance().getHttpApi().GetIntegralDetailList(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    public static void getGoldInfo(String  IsIncome ,DisposableObserver<BaseResponse<GoldCoinInfoBean>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // IsIncome is a String here, unlike the int in GetIntegralDetailList; either way it is
        // sent as text, and a null becomes "null".
        map.put("IsIncome", IsIncome + "");

        Observable<BaseResponse<GoldCoinInfoBean>> observable = HttpMethods.getInstance().getHttpApi().getGoldInfo(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

}
