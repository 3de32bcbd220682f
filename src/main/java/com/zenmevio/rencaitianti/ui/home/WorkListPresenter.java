/*
 * Builds and sends the work list screen's requests (a paged fetch of works, like, unlike and
 * posting a comment) and reports each outcome to the WorkListView. Each call registers its request
 * with addDisposable under a BaseObserver, whose onSuccess or onFailure then calls the view. The
 * like, unlike and comment calls open the loading display first and close it in both callbacks,
 * while the list fetch never opens it.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkListPresenter extends BasePresenter<WorkListView> {
    /**
     * The view that every callback reports to, fixed in the constructor.
     */
    private WorkListView mView;

    public WorkListPresenter(WorkListView mView) {
        super(mView);
        this.mView = mView;
    }

    //    获取作品列表
    public void getDataList(final int page, String keyword, String teacherUserId, String studentUserId, final boolean showLoading) {
        // keyword, page and a page size of 20 are always sent; each user id is added only when it
        // is non-null and non-empty, so a blank id sends no key at all.
        final Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(teacherUserId)) {
            params.put("teacherUserId", teacherUserId);
        }
        if (!TextUtils.isEmpty(studentUserId)) {
            params.put("studentUserId", studentUserId);
        }
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(20));
        addDisposable(apiServer.getCommitJobPageList(params), new BaseObserver<List<CommitJobPageListBean>>() {

            @Override
            protected void onSuccess(List<CommitJobPageListBean> response, BaseResponse<List<CommitJobPageListBean>> baseResponse) {
                // showContent runs first, so an empty first page ends on the empty state while an
                // empty later page leaves the shown content in place; getDataSuccess is called
                // either way, even with a null list.
                mView.showContent();
                if (page == 1 && (response == null || response.isEmpty())) {
                    mView.showEmpty();
                }
                mView.getDataSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.getDataFailure();
                // The error mode is 2 when the caller wanted a loading display and 1 otherwise,
                // passed after getDataFailure has already run.
                mView.processError(e, showLoading ? 2 : 1);
            }
        });
    }

    //    加入喜欢
    public void addCommitJobLike(String commitJobId, final int position) {
        // position is never sent to the server; it is handed back to addLikeSuccess untouched.
        mView.showLoading();
        addDisposable(apiServer.addCommitJobLike(commitJobId), new BaseObserver<String>() {

            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //    取消喜欢
    public void cancelCommitJobLike(String commitJobId, final int position) {
        mView.showLoading();
        // Same flow as addCommitJobLike, but it calls calcelCommitJobLike and ends in
        // cancelLikeSuccess.
        addDisposable(apiServer.calcelCommitJobLike(commitJobId), new BaseObserver<String>() {

            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }


    //    添加评论
    public void addComment(String commitJobId, String capitalId, String coverUserId, String msgContent) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("CommitJobId", commitJobId);
        map.put("CapitalId", capitalId);
        map.put("CoverUserId", coverUserId);
        map.put("MsgContent", msgContent);
        // Gson writes the four fields as one JSON object, which becomes the body sent as
        // application/json in UTF-8; because a HashMap is used, the key order in the JSON is not
        // fixed.
        String objectToJSON = new Gson().toJson(map);
        Map<String, String> params1 = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        // params1 stays empty and is the map argument to addCommitJobComment; params2 copies it,
        // adds the JSON under an empty-string key, and is what HttpMethods.getInstance receives.
        params2.putAll(params1);
        params2.put("", objectToJSON);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), objectToJSON);
        addDisposable(HttpMethods.getInstance(params2).getHttpApi().addCommitJobComment(params1, body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addCommentSuccess(response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

}
