/*
 * Callback the comment list presenter uses to deliver a non-empty page, or any page after the
 * first, together with its response.
 */
package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.message.MessageCommentListBean;

import java.util.List;

/**
 * @Description 评论列表
 */

public interface CommentListView extends BaseView {

    void onGetDataSuccess(List<MessageCommentListBean> data, BaseResponse<List<MessageCommentListBean>> response);
}
