/*
 * Declares the callbacks WorkDetailPresenter uses to report results to the work-detail screen. The
 * loading, content and error calls the presenter also makes come from BaseView.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobDetailInfoBean;

import java.util.List;

public interface WorkDetailView extends BaseView {
    /**
     * 获取数据成功
     */
    void onGetDataSuccess(CommitJobDetailInfoBean info);

    /**
     * 点赞成功
     */
    void addLikeSuccess();

    /**
     * 取消点赞成功
     */
    void cancelLikeSuccess();

    /**
     * 获取评论列表
     */
    void getCommentListSuccess(List<CommitJobCommentPageListBean> list, BaseResponse<List<CommitJobCommentPageListBean>> baseResponse);

    /**
     * 评论成功
     */
    void addCommentSuccess(String list, CommitJobDetailInfoBean commitJobDetailInfoBean, CommitJobCommentPageListBean selectBean, String mainCommId, CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean, String MsgContent);

    /**
     * Called after a marking submit succeeds, before the loading indicator is hidden and the
     * dialog is dismissed.
     */
    void readSuccess();
}
