/*
 * Fetches paged replies to a comment on either a work or a skill, posts new replies of either kind
 * as JSON, and deletes a comment, reporting each outcome to the WorkReplayView. Every request goes
 * through addDisposable with a BaseObserver whose callbacks hide the loading display before
 * calling the view. A blank reply is refused locally with a toast and sends no request.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentReplayListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkReplayPresenter extends BasePresenter<WorkReplayView> {
    private WorkReplayView mView;

    public WorkReplayPresenter(WorkReplayView mView) {
        super(mView);
        this.mView = mView;
    }

    //    获取作品评论的回复列表
    public void getCommitJobCommentReplyPageList(final int page, String commentId, String commitJobId) {
        // Sends page, commentId and commitJobId; no pagesize key is added here, unlike in the
        // skill variant.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("commentId", commentId);
        params.put("commitJobId", commitJobId);
        mView.showLoading();
        addDisposable(apiServer.getCommitJobCommentReplyPageList(params), new BaseObserver<List<CommitJobCommentReplayListBean>>() {

            @Override
            protected void onSuccess(List<CommitJobCommentReplayListBean> response, BaseResponse<List<CommitJobCommentReplayListBean>> baseResponse) {
                mView.hideLoading();
                mView.onGetDataSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                // The error mode is 2 for the first page and 1 for later pages, so a failure on
                // page 1 passes 2; onFailure then lets the screen end its load-more state.
                mView.processError(e, page==1?2:1);
                mView.onFailure();
            }
        });
    }

    //    获取技能评论的回复列表
    public void getSkillCommentReplyPageList(int page, String commentId, String virtuosoId) {
        // Same flow as the work variant, but keyed by virtuosoId and asking for 20 rows per page,
        // the size WorkReplayActivity uses when it derives totalPage.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("commentId", commentId);
        params.put("virtuosoId", virtuosoId);
        params.put("pagesize", String.valueOf(20));

        mView.showLoading();
        addDisposable(apiServer.getSkillCommentReplyPageList(params), new BaseObserver<List<CommitJobCommentReplayListBean>>() {

            @Override
            protected void onSuccess(List<CommitJobCommentReplayListBean> response, BaseResponse<List<CommitJobCommentReplayListBean>> baseResponse) {
                mView.hideLoading();
                mView.onGetDataSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, page==1?2:1);
                mView.onFailure();
            }
        });
    }

    public void addCommitJobComment(String commitJobId, String capitalId, String coverUserId, String msgContent) {
        // A null or empty reply shows the toast and returns before showLoading, so no loading
        // display is left open.
        if (TextUtils.isEmpty(msgContent)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("CommitJobId", commitJobId);
        map.put("CapitalId", capitalId);
        map.put("CoverUserId", coverUserId);
        map.put("MsgContent", msgContent);
        // Gson writes the four fields as one JSON object keyed by the server field names, and that
        // string is sent as the application/json UTF-8 body.
        String objectToJSON = new Gson().toJson(map);
        Map<String, String> params1 = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        // params1 stays empty and is the map argument to addCommitJobComment; params2 is a copy of
        // it plus the JSON under an empty-string key, and is what HttpMethods.getInstance
        // receives.
        params2.putAll(params1);
        params2.put("", objectToJSON);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), objectToJSON);
        addDisposable(HttpMethods.getInstance(params2).getHttpApi().addCommitJobComment(params1, body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // The server's reply string goes to addCommentSuccess unchanged, and the reply
                // screen then reloads from page 1.
                mView.addCommentSuccess(response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Same as addCommitJobComment, except the JSON carries VirtuosoId and is posted through
     * addVirtuosoComment; success also ends in addCommentSuccess.
     */
    public void addVirtuosoComment(String virtuosoId, String capitalId, String coverUserId, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("VirtuosoId", virtuosoId);
        map.put("CapitalId", capitalId);
        map.put("CoverUserId", coverUserId);
        map.put("MsgContent", msgContent);
        String objectToJSON = new Gson().toJson(map);
        Map<String, String> params1 = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        params2.putAll(params1);
        params2.put("", objectToJSON);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), objectToJSON);
        addDisposable(HttpMethods.getInstance(params2).getHttpApi().addVirtuosoComment(params1, body), new BaseObserver<String>() {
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

    /**
     * Sends only the comment id; on success it hides the loading display and tells the view
     * nothing else.
     */
    public void deleteComment(String commentId) {
        mView.showLoading();
        addDisposable(apiServer.deleteCommitJobComment(commentId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

}
