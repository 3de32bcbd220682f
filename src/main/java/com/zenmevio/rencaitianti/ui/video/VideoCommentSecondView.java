/*
 * The presenter's callbacks to the reply fragment: one for a page of child comments, and one for
 * the server id of a newly posted comment.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;

import java.util.List;

public interface VideoCommentSecondView extends BaseView {

    void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> data, BaseResponse<List<VideoDetailsChildCommentListBean>> response);

    void onAddCommentSuccess(String data, BaseResponse<String> response);
}
