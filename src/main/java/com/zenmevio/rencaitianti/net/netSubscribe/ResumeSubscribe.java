/*
 * Builds resume requests: loading the industry list, adding, updating, deleting and reading one
 * resume, listing the current user's resumes, and searching resumes page by page. Each method puts
 * its arguments as strings into a map, calls the matching getHttpApi() method on
 * HttpMethods.getInstance(), and subscribes the caller's observer with toSubscribe. The add and
 * update calls send the same job fields, but only addResume carries RealName and only updateResume
 * carries ResumeId.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.AllIndustryBean;
import com.zenmevio.rencaitianti.bean.me.ResumeInformationBean;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeSubscribe {

    public static void getIndustry(DisposableObserver<BaseResponse<List<AllIndustryBean>>> subscriber) {
        // The industry list request sends an empty map.
        HashMap<String, String> map = new HashMap<>();

        Observable<BaseResponse<List<AllIndustryBean>>> observable = HttpMethods.getInstance()
                .getHttpApi()
                .getIndustry(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加简历
     *
     * @param IndustryId
     * @param RealName
     * @param PositionName
     * @param CompanyName
     * @param DepartmentName
     * @param Hiredate
     * @param PositionSummary
     * @param subscriber
     */
    public static void addResume(int IndustryId, String RealName, String PositionName, String CompanyName, String DepartmentName,
                                 String Hiredate, String PositionSummary, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("IndustryId", IndustryId + "");
        // RealName is left out when it is null or empty, so the server receives no RealName key at
        // all rather than an empty one.
        if (!TextUtils.isEmpty(RealName)) {
            map.put("RealName", RealName);
        }
        // The remaining fields are always sent. Because of the appended empty string, a null one
        // becomes the text "null", e.g. a null DepartmentName arrives as "null".
        map.put("PositionName", PositionName + "");
        map.put("CompanyName", CompanyName + "");
        map.put("DepartmentName", DepartmentName + "");
        map.put("Hiredate", Hiredate + "");
        map.put("PositionSummary", PositionSummary + "");

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addResume(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    public static void updateResume(String id, int IndustryId, String PositionName, String CompanyName, String DepartmentName,
                                    String Hiredate, String PositionSummary, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The resume id is a String here but an int in deleteResume and getResumeInformation; all
        // three send it as text under ResumeId.
        map.put("ResumeId", id + "");
        map.put("IndustryId", IndustryId + "");
        map.put("PositionName", PositionName + "");
        map.put("CompanyName", CompanyName + "");
        map.put("DepartmentName", DepartmentName + "");
        map.put("Hiredate", Hiredate + "");
        map.put("PositionSummary", PositionSummary + "");

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().updateResume(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    public static void deleteResume(int resumeId, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("ResumeId", resumeId + "");

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().deleteResume(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);

    }

    public static void getResumeInformation(int resumeId, DisposableObserver<BaseResponse<ResumeInformationBean>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("ResumeId", resumeId + "");

        Observable<BaseResponse<ResumeInformationBean>> observable = HttpMethods.getInstance().getHttpApi().getResumeInformation(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    public static void getListByUserId(DisposableObserver<BaseResponse<List<ResumeInformationBean>>> subscriber) {
        Map<String, String> map = new HashMap<>();

        // getListByUserId is called without arguments, so this code puts no user id into the
        // request.
        Observable<BaseResponse<List<ResumeInformationBean>>> observable = HttpMethods.getInstance().getHttpApi().getListByUserId();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    public static void getResumePageList(int IndustryId, String PositionName, String CompanyName, String DepartmentName,
                                         String Begintime, String Endtime, int page, int pageSize,
                                         DisposableObserver<BaseResponse<List<ResumeInformationBean>>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Every filter is sent even when empty, e.g. an empty CompanyName goes as "" and a null
        // one as "null"; the int IndustryId is always present.
        map.put("IndustryId", IndustryId + "");
        map.put("PositionName", PositionName + "");
        map.put("CompanyName", CompanyName + "");
        map.put("DepartmentName", DepartmentName + "");
        // Begintime and Endtime are passed in whatever text format the caller supplies; nothing
        // here parses them or checks the range.
        map.put("Begintime", Begintime + "");
        map.put("Endtime", Endtime + "");
        map.put("page", page + "");
        // The page size goes under the lowercase key pagesize, unlike the pageSize or PageSize
        // keys used elsewhere, so renaming it changes what the endpoint receives.
        map.put("pagesize", pageSize + "");

        Observable<BaseResponse<List<ResumeInformationBean>>> observable = HttpMethods.getInstance().getHttpApi().getResumePageList(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

}
