/*
 * Drives the work-detail screen: it loads a submitted job and its comments, toggles likes, posts
 * comments and runs the teacher's marking flow, reporting each result to the WorkDetailView. Each
 * request goes through addDisposable with a BaseObserver, whose onSuccess and onFailure call back
 * into the view. Most requests show the loading indicator first and hide it in both callbacks.
 * Loading the details chains into loading comment page 1. Marking takes three steps: getReadMax
 * fetches the flower limit, showReadWorkDialog asks for a count, and startReadWork checks that
 * count and submits it.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobDetailInfoBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkDetailPresenter extends BasePresenter<WorkDetailView> {

    /**
     * The same view given to the superclass, kept here so that the callbacks can call the
     * WorkDetailView methods.
     */
    private WorkDetailView mView;

    public WorkDetailPresenter(WorkDetailView view) {
        super(view);
        this.mView = view;
    }

    public void getCommitJobDetailInfo(String commitJobId) {
        // Shows no loading indicator; on success it shows the content and then requests comment
        // page 1 quietly. Its failure passes 2 to processError, where the other requests pass 1.
        addDisposable(apiServer.getCommitJobDetailInfo(commitJobId), new BaseObserver<CommitJobDetailInfoBean>() {
            @Override
            protected void onSuccess(CommitJobDetailInfoBean list, BaseResponse<CommitJobDetailInfoBean> baseResponse) {
                mView.showContent();
                mView.onGetDataSuccess(list);
                //获取评论列表
                getCommitJobCommentPageList(1, commitJobId, false);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);

            }
        });
    }

    public void addCommitJobLike(String commitJobId) {
        mView.showLoading();
        addDisposable(apiServer.addCommitJobLike(commitJobId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String list, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Mirrors addCommitJobLike, except that success calls cancelLikeSuccess.
     */
    public void cancelCommitJobLike(String commitJobId) {
        mView.showLoading();
        addDisposable(apiServer.calcelCommitJobLike(commitJobId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String list, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * isLoading decides only whether the indicator is shown, but both callbacks hide it either
     * way. A failure reports nothing else to the view.
     */
    public void getCommitJobCommentPageList(int page, String commitJobId, boolean isLoading) {
        if (isLoading) {
            mView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 rows.
        params.put("pagesize", String.valueOf(20));
        params.put("commitJobId", commitJobId);

        addDisposable(apiServer.getCommitJobCommentPageList(params), new BaseObserver<List<CommitJobCommentPageListBean>>() {
            @Override
            protected void onSuccess(List<CommitJobCommentPageListBean> list, BaseResponse<List<CommitJobCommentPageListBean>> baseResponse) {
                mView.hideLoading();
                mView.getCommentListSuccess(list, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
            }
        });

    }

    /**
     * type picks what the comment answers. 1 is the job itself, 2 is the top-level comment
     * selectBean, and 3 is the reply replyCommentsBean inside the thread headed by mainCommId. The
     * bean each case reads must be non-null.
     */
    public void addCommitJobComment(int type, CommitJobDetailInfoBean commitJobDetailInfoBean, CommitJobCommentPageListBean selectBean, String mainCommId, CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean, String MsgContent) {
        //评论内容
        if (TextUtils.isEmpty(MsgContent)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        // CapitalId and CoverUserId default to "0", which type 1 keeps.
        String commitJobId = null, CapitalId = "0", CoverUserId = "0";
        if (type == 1) {
            //评论作业
            commitJobId = commitJobDetailInfoBean.CommitId;
            CoverUserId = "0";
        } else if (type == 2) {
            //评论评论
            commitJobId = selectBean.CommitJobId;
            // Example: selectBean with Id "15" and UserId "7" is sent as CapitalId "15" and
            // CoverUserId "7".
            CapitalId = selectBean.Id;
            CoverUserId = selectBean.UserId;
        } else if (type == 3) {
            //回复评论
            commitJobId = selectBean.CommitJobId;
            CapitalId = mainCommId;
            CoverUserId = replyCommentsBean.UserId;
        } else {
            CapitalId = null;
            CoverUserId = null;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("CommitJobId", commitJobId);
        params.put("CapitalId", CapitalId);
        params.put("CoverUserId", CoverUserId);
        params.put("MsgContent", MsgContent);
        // The four fields go out as one JSON object, which is used both as the request body and as
        // the entry in the map handed to HttpMethods.
        String content = new Gson().toJson(params);

        HashMap<String, String> parameterMap = new HashMap<>();
        Map<String, String> parameterHeadersMap = new HashMap<>();
        // parameterMap is never filled, so the header map ends up holding only the JSON content
        // entry.
        parameterHeadersMap.putAll(parameterMap);
        parameterHeadersMap.put("", content);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), content);

        addDisposable(HttpMethods.getInstance(parameterHeadersMap).getHttpApi().addCommitJobComment(
                parameterMap, requestBody),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String list, BaseResponse<String> baseResponse) {
                        mView.hideLoading();
                        // Passes all inputs back, so the view can place the new comment without
                        // reloading the list.
                        mView.addCommentSuccess(list, commitJobDetailInfoBean, selectBean, mainCommId, replyCommentsBean, MsgContent);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        mView.processError(e, 1);
                    }
                });
    }

    public void getReadMax(Context context, CommitJobDetailInfoBean value) {
        mView.showLoading();
        // Fetches the teacher's per-marking flower limit before the dialog opens; the dialog shows
        // only if this succeeds.
        addDisposable(apiServer.teacherMarkingSetting(), new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer list, BaseResponse<Integer> baseResponse) {
                mView.hideLoading();
                showReadWorkDialog(context, list, value);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void showReadWorkDialog(Context context, Integer maxValue, CommitJobDetailInfoBean value) {
        // The dialog cannot be cancelled by touch or back, so only the close button or a
        // successful submit dismisses it. value.StudentUserInfo must be non-null.
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_work_read)
                .heightdp(275)
                .setImageUrl(R.id.ivAvatar, value.StudentUserInfo.HeadUrl)
                .setText(R.id.tvTip, String.format("批阅%s的作业", value.StudentUserInfo.RealName))
                .setText(R.id.tvMax, String.format("注：每次批阅送花不得>%d朵", maxValue))
                .build();
        EditText editText = (EditText) dialog.getView().findViewById(R.id.etInput);

        dialog.addChildViewOnClick(R.id.ibClose, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog dialog) {
                dialog.dismiss();
            }
        }).addChildViewOnClick(R.id.btnRead, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog dialog) {
                // The input is read and trimmed at click time, so the count is whatever is typed
                // when the button is pressed.
                startReadWork(maxValue, editText.getText().toString().trim(), value, dialog);
            }
        }).show();
    }

    /**
     * Empty and non-numeric input both give the same toast. A count above the limit is rejected:
     * with a limit of 5, "6" is refused and "5" goes through.
     */
    public void startReadWork(int maxScore, String score, CommitJobDetailInfoBean bean, CommonDialog commonDialog) {
        if (TextUtils.isEmpty(score)) {
            ToastUtils.showShort("请输入送花数量");
            return;
        }
        int count;
        try {
            count = Integer.parseInt(score);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入送花数量");
            return;
        }
        if (maxScore < count) {
            ToastUtils.showShort(String.format("每次批阅送花不得大于%d朵", maxScore));
            return;
        }
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("CommitJobId", bean.CommitId.trim());
        // bean.CommitId and bean.MarkText must be non-null, since both are trimmed.
        params.put("MarkText", bean.MarkText.trim());
        // Sends the text as typed, not the parsed count.
        params.put("Markscore", score);
        String content = new Gson().toJson(params);

        HashMap<String, String> parameterMap = new HashMap<>();
        Map<String, String> parameterHeadersMap = new HashMap<>();
        parameterHeadersMap.putAll(parameterMap);
        parameterHeadersMap.put("", content);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), content);

        addDisposable(HttpMethods.getInstance(parameterHeadersMap).getHttpApi().teacherMarkingCommitJob(parameterMap, requestBody),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String list, BaseResponse<String> baseResponse) {
                        mView.readSuccess();
                        mView.hideLoading();
                        // The dialog closes only on success, so after a failure the user can
                        // submit again.
                        commonDialog.dismiss();
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        mView.processError(e, 1);
                    }
                });
    }
}
