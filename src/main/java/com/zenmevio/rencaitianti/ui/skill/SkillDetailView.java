/*
 * Declares the callbacks SkillDetailPresenter calls once its requests finish, added to the loading
 * and error methods inherited from BaseView. The presenter invokes each one only after hiding the
 * loading indicator, or after showing content in the case of the detail load.
 */
package com.zenmevio.rencaitianti.ui.skill;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.skill.VirtuosoDetailBean;

import java.util.List;

public interface SkillDetailView extends BaseView {

    void onGetDataSuccess(VirtuosoDetailBean bean);

    void onFailure();

    void getCommentListSuccess(List<CommitJobCommentPageListBean> commentList, BaseResponse<List<CommitJobCommentPageListBean>> baseResponse);

    void onAddLikeSuccess(boolean isLike);

    /**
     * Receives the server's result string together with the same targets and text that were given
     * to addCommitJobComment.
     */
    void addCommentSuccess(String str, VirtuosoDetailBean bean,
                           CommitJobCommentPageListBean firstCommitJob, String capitalId,
                           CommitJobCommentPageListBean.ReplyCommentsBean secondCommitJobs, String content);

    void deleteSkillSuccess();

    void addAttentionSuccess(boolean isAdd);
}
