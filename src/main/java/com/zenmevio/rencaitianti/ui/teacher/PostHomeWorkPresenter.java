/*
 * Builds the server requests for the assignment screen and reports each outcome to
 * PostHomeWorkView. postJob turns the title, the dates and an optional id into JSON. It sends that
 * JSON as the body of the add call when jobId is null and of the update call otherwise. getJob and
 * deleteJob go through apiServer. Save and delete show loading and hide it in both callbacks,
 * while getJob shows none. Every failure goes to processError with 1.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netApi.HttpApi;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 布置作业: sends a new or edited assignment as a JSON body, the way the other MentorJob posts do;
 * loads one to edit, deletes one.
 */
public class PostHomeWorkPresenter extends BasePresenter<PostHomeWorkView> {

    private PostHomeWorkView mView;

    public PostHomeWorkPresenter(PostHomeWorkView view) {
        super(view);
        mView = view;
    }

    /**
     * A new assignment (jobId null) or the edit of one. Dates are "yyyy-MM-dd".
     */
    public void postJob(String jobId, String jobTitle, String beginTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        // A new assignment sends no Id key at all, not a null or empty one.
        if (jobId != null) {
            params.put("Id", jobId);
        }
        params.put("JobTitle", jobTitle);
        params.put("BeginTime", beginTime);
        params.put("EndTime", endTime);
        // Gson writes the map as a flat JSON object of strings such as
        // {"JobTitle":"…","BeginTime":"…","EndTime":"…"}. HashMap gives no fixed key order.
        String json = new Gson().toJson(params);
        Map<String, String> query = new HashMap<>();
        Map<String, String> allParams = new HashMap<>(query);
        allParams.put("", json);
        // The body is the same JSON string, sent with a JSON media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The HttpApi for this request comes from HttpMethods.getInstance(allParams), not from
        // apiServer.
        HttpApi api = HttpMethods.getInstance(allParams).getHttpApi();
        mView.showLoading();
        // A null jobId picks addTeacherArrangeJob, otherwise updateTeacherArrangeJob; both take
        // the same empty query and the same body.
        addDisposable(jobId == null ? api.addTeacherArrangeJob(query, body) : api.updateTeacherArrangeJob(query, body), new BaseObserver<String>() {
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

    public void getJob(String jobId) {
        // No loading is shown while the job loads; the screen fills in when getJobSuccess arrives.
        addDisposable(apiServer.getTeacherArrangeJob(jobId), new BaseObserver<TeacherArrangeJobBean>() {
            @Override
            protected void onSuccess(TeacherArrangeJobBean data, BaseResponse<TeacherArrangeJobBean> response) {
                mView.getJobSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    /** HttpApi names the delete call addTeacherArrangeJob(jobId). */
    public void deleteJob(String jobId) {
        mView.showLoading();
        addDisposable(apiServer.addTeacherArrangeJob(jobId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.deleteSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
