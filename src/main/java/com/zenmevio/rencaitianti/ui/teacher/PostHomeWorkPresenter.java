package com.zenmevio.rencaitianti.ui.teacher;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 布置作业: sends a new assignment as a JSON body, the way the other MentorJob posts do.
 */
public class PostHomeWorkPresenter extends BasePresenter<PostHomeWorkView> {

    private PostHomeWorkView mView;

    public PostHomeWorkPresenter(PostHomeWorkView view) {
        super(view);
        mView = view;
    }

    /**
     * Dates are "yyyy-MM-dd".
     */
    public void addJob(String jobTitle, String beginTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("JobTitle", jobTitle);
        params.put("BeginTime", beginTime);
        params.put("EndTime", endTime);
        String json = new Gson().toJson(params);
        Map<String, String> query = new HashMap<>();
        Map<String, String> allParams = new HashMap<>(query);
        allParams.put("", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        mView.showLoading();
        addDisposable(HttpMethods.getInstance(allParams).getHttpApi().addTeacherArrangeJob(query, body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.postSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
