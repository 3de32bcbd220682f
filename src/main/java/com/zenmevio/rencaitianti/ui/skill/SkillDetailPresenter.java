/*
 * Runs the skill detail screen's server calls and reports each outcome to the SkillDetailView
 * passed to the constructor, which is the only state the methods share. Every request is
 * registered through addDisposable with a BaseObserver whose onSuccess or onFailure hides any
 * loading indicator and then forwards data or the APIException to the view. It loads the detail
 * and paged comments, toggles likes and follows, posts comments whose target fields depend on the
 * reply level, and deletes the skill only after a confirmation dialog is clicked.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.skill.VirtuosoDetailBean;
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

public class SkillDetailPresenter extends BasePresenter<SkillDetailView> {
    /**
     * Kept alongside the reference given to super so callbacks can call SkillDetailView-specific
     * methods without casting.
     */
    private SkillDetailView mView;

    public SkillDetailPresenter(SkillDetailView mView) {
        super(mView);
        this.mView = mView;

    }

    //获取详情数据
    public void getDetailData(String virtuosoId) {
        // Unlike the other requests it shows no loading indicator, and on success it switches the
        // view to its content state before handing over the bean.
        addDisposable(apiServer.getVirtuosoDetail(virtuosoId), new BaseObserver<VirtuosoDetailBean>() {
            @Override
            protected void onSuccess(VirtuosoDetailBean virtuosoDetailBean, BaseResponse<VirtuosoDetailBean> baseResponse) {
                mView.showContent();
                mView.onGetDataSuccess(virtuosoDetailBean);
            }

            @Override
            protected void onFailure(APIException e) {
                // Reports errors with code 2, while every other request here uses 1; the view
                // decides what each code means.
                mView.processError(e,2);
            }
        });
    }

    public boolean isTheSameUser(String userId) {
        // Throws NullPointerException when userId is null; if UserManager returns null the result
        // is simply false.
        return userId.equals(UserManager.getUserId());
    }


    //获取评论
    public void getCommitJobCommentPageList(int loadType, String virtuosoId, boolean needLoading) {
        if (needLoading) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // loadType is sent directly as the page number, with a fixed page size, e.g. loadType 3
        // sends page "3" and pagesize "20".
        map.put("page", String.valueOf(loadType));
        map.put("pagesize", String.valueOf(20));
        map.put("virtuosoId", virtuosoId);
        addDisposable(apiServer.getVirtuosoCommentPageList(map),
                new BaseObserver<List<CommitJobCommentPageListBean>>() {
                    @Override
                    protected void onSuccess(List<CommitJobCommentPageListBean> commitJobCommentPageListBeans, BaseResponse<List<CommitJobCommentPageListBean>> baseResponse) {
                        // hideLoading runs even when needLoading was false, so the view must
                        // accept a hide without a matching show.
                        mView.hideLoading();
                        mView.getCommentListSuccess(commitJobCommentPageListBeans, baseResponse);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        // onFailure lets the view end its refresh or load-more state before the
                        // error itself is processed.
                        mView.onFailure();
                        mView.processError(e,1);
                    }
                });
    }


    public void addLike(String virtuosoId, boolean isLike) {
        mView.showLoading();
        addDisposable(apiServer.addVirtuosoLike(virtuosoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // The caller's isLike flag is passed back unchanged; the presenter does not work
                // out the new like state from the response.
                mView.onAddLikeSuccess(isLike);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });

    }


    public void deleteLike(String virtuosoId, boolean isLike) {
        mView.showLoading();
        addDisposable(apiServer.deleteVirtuosoLike(virtuosoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // Reuses onAddLikeSuccess for removal, so the view tells add from remove only by
                // the isLike value the caller supplied.
                mView.onAddLikeSuccess(isLike);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }


    /**
     * 添加评论
     *
     * @param commentType          监听事件类型，key=【1】:对内容进行评论；key=【2】对评论进行评论；key=【3]:对次级评论下的评论进行评论
     */
    public void addCommitJobComment(int commentType, VirtuosoDetailBean bean, final CommitJobCommentPageListBean
            firstCommitJobTarget, String firstCapitalIdTarget, final CommitJobCommentPageListBean.ReplyCommentsBean
                                            secondCommitJobTarget, String commentContent) {
        // Empty or null text is rejected with a toast before any loading indicator or request
        // starts.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        mView.showLoading();
        String VirtuosoId = null;
        String CoverUserId = null;

        String CapitalId = null;

        // Type 1 targets the skill itself with "0" for both reply fields; type 2 replies to a
        // top-level comment, using its Id as CapitalId and its author as CoverUserId; type 3 keeps
        // the top-level thread id passed in but addresses the author of the second-level reply.
        if (commentType == 1) {
            VirtuosoId = bean.Id;
            CoverUserId = "0";
            CapitalId = "0";
        } else if (commentType == 2) {
            VirtuosoId = firstCommitJobTarget.VirtuosoId;
            CoverUserId = firstCommitJobTarget.UserId;
            CapitalId = firstCommitJobTarget.Id;
        } else if (commentType == 3) {
            VirtuosoId = firstCommitJobTarget.VirtuosoId;
            CoverUserId = secondCommitJobTarget.UserId;
            CapitalId = firstCapitalIdTarget;
        }
        Map<String, String> map = new HashMap<>();
        map.put("CapitalId", CapitalId);
        map.put("VirtuosoId", VirtuosoId);
        map.put("CoverUserId", CoverUserId);
        map.put("MsgContent", commentContent);


        // The JSON is built once and used both in the params handed to HttpMethods.getInstance and
        // as the raw request body.
        String str = new Gson().toJson(map);
        HashMap<String, String> signMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        // signMap has no entries when copied into params and is then passed as is to
        // addVirtuosoComment.
        params.putAll(signMap);
        params.put("", str);

        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, str);
        addDisposable(HttpMethods.getInstance(params).getHttpApi()
                .addVirtuosoComment(signMap, requestBody), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // Every original target is passed back so the view can place the new comment in
                // the right thread without reloading the list.
                mView.addCommentSuccess(s, bean, firstCommitJobTarget, firstCapitalIdTarget, secondCommitJobTarget,
                        commentContent);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void showDeleteDialog(Context context, final String jobId) {
        // Nothing is deleted until the dialog's click listener fires; closing the dialog otherwise
        // sends no request.
        DialogsUtil.showDeleteSkillDialog(context, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog dialog) {
                deleteSkill(jobId, dialog);
            }
        });
    }

    //删除绝活
    private void deleteSkill(String jobId, CommonDialog dialog) {
        mView.showLoading();
        addDisposable(apiServer.deleteVirtuoso(jobId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // The dialog is dismissed only on success, so after a failure it stays open and
                // can be clicked again.
                dialog.dismiss();
                mView.deleteSkillSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }


    //添加关注
    public void addAttention(String FromUserId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // The user id is sent under the key FromUserId; success reports true so the view can show
        // the followed state.
        map.put("FromUserId", FromUserId);
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addAttentionSuccess(true);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }


    //取消关注
    public void cancelAttention(String FromUserId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", FromUserId);
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // Shares addAttentionSuccess with addAttention, with false meaning the follow was
                // removed.
                mView.addAttentionSuccess(false);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }

}
