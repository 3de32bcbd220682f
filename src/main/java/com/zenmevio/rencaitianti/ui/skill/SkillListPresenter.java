/*
 * Talks to the server for a skill list screen: it fetches 20-row pages of skill entries, toggles
 * likes and follows, deletes a skill after a confirm dialog and posts a comment. Each action
 * builds its request, hands the observable to addDisposable with a BaseObserver, and reports back
 * through the shared mView callbacks. Actions that show a loading indicator call showLoading first
 * and hideLoading in both the success and the failure branch, so the two calls must stay paired.
 * Failures go to processError with code 1, except a failed refresh of the list, which uses 2.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.skill.SkillPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SkillListPresenter extends BasePresenter<SkillListView> {

    /**
     * Same view as the one handed to the superclass; every callback below reports through it.
     */
    private SkillListView mView;

    public SkillListPresenter(SkillListView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Leaves userId and skillId out of the query when they are null or empty, and sends skillId as
     * relationId. Page size is fixed at 20, so any page count built on this reply must divide by
     * the same number.
     */
    public void getDataList(int page, String userId, String skillId, boolean isRefreshing) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(skillId)) {
            map.put("relationId", skillId);
        }
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(20));

        addDisposable(apiServer.getVirtuosoPageList(map),
                new BaseObserver<List<SkillPageListBean>>() {
                    @Override
                    protected void onSuccess(List<SkillPageListBean> data, BaseResponse<List<SkillPageListBean>> response) {

                        // The content state is shown first, and showEmpty follows it for a null or
                        // empty page. The data is still forwarded even when it is null, so
                        // onGetDataSuccess must cope with null as well as an empty list.
                        mView.showContent();
                        if (data == null || data.isEmpty()) {
                            mView.showEmpty();
                        }
                        mView.onGetDataSuccess(data, response);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.onFailure();
                        // A failed pull-to-refresh reports code 2; a failed load-more reports 1.
                        int error = isRefreshing ? 2 : 1;
                        mView.processError(e, error);
                    }
                });
    }

    /**
     * 添加点赞
     */
    public void addLike(String virtuosoId, int position, boolean isLike) {
        // position and isLike pass through unchanged, so the view can update the matching row once
        // the server accepts.
        mView.showLoading();
        addDisposable(apiServer.addVirtuosoLike(virtuosoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddLikeSuccess(position, isLike);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 取消点赞
     */
    public void deleteLike(String virtuosoId, int position, boolean isLike) {
        // Works like addLike but calls the delete endpoint, and reports success through the same
        // onAddLikeSuccess callback with the caller's isLike value.
        mView.showLoading();
        addDisposable(apiServer.deleteVirtuosoLike(virtuosoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddLikeSuccess(position, isLike);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Nothing is sent until the user confirms in the dialog; that click then starts deleteSkill
     * with the same id and row position.
     */
    public void showDeleteDialog(Context context, String id, int position) {
        DialogsUtil.showDeleteSkillDialog(context, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog dialog) {
                deleteSkill(id, position, dialog);
            }
        });
    }

    /**
     * The dialog is dismissed only on success, so after a failure it stays open and the user can
     * confirm again.
     */
    private void deleteSkill(String virtuosoId, int position, CommonDialog dialog) {
        mView.showLoading();
        addDisposable(apiServer.deleteVirtuoso(virtuosoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                dialog.dismiss();
                mView.deleteSkillSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 添加关注
     */
    public void addAttention(SkillPageListBean bean, int position) {
        // Shows no loading indicator; success calls addAttentionSuccess with true, and failure
        // calls attentionFailure for the row before the error is shown.
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", bean.UserId);
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.addAttentionSuccess(bean, position, true);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.attentionFailure(position);
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelAttention(SkillPageListBean bean, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", bean.UserId);

        // Mirrors addAttention against the cancel endpoint and reports false on success; on
        // failure the error is shown before attentionFailure runs.
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.addAttentionSuccess(bean, position, false);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
                mView.attentionFailure(position);
            }
        });
    }

    public void addCommitJobComment(String id, String commentData) {
        // A null or empty comment is rejected with a toast before any request or loading indicator
        // starts, so this path needs no hideLoading.
        if (TextUtils.isEmpty(commentData)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }

        mView.showLoading();
        // CapitalId and CoverUserId are always sent as the string 0 beside the skill id and the
        // text; Gson turns the map into one JSON object, which becomes the request body.
        Map mapPost = new HashMap();
        mapPost.put("CapitalId", "0");
        mapPost.put("VirtuosoId", id);
        mapPost.put("CoverUserId", "0");
        mapPost.put("MsgContent", commentData);

        String requestJson = new Gson().toJson(mapPost);

        HashMap<String, String> headers = new HashMap<>();
        Map map = new HashMap<>();
        map.putAll(headers);
        String key = "";
        map.put(key, requestJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestJson);

        // The call goes through the HttpMethods client built from map rather than apiServer, with
        // the empty headers map and the JSON body.
        addDisposable(HttpMethods.getInstance(map).getHttpApi().addVirtuosoComment(headers, body),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data, BaseResponse<String> response) {
                        mView.hideLoading();
                        mView.addCommentSuccess();
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        mView.processError(e, 1);
                    }
                });
    }
}
