/*
 * Callbacks a VideoCommentFirstPresenter uses to report comment-list loads and comment posts,
 * alongside the BaseView methods it also calls, such as showEmpty, showContent and processError.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;

import java.util.List;

public interface VideoCommentFirstView extends BaseView {
    void onCommentListSuccess(List<VideoDetailsCommentListBean> mList, BaseResponse<List<VideoDetailsCommentListBean>> response);
    void onCommentListFailed();
    void onAddCommentSuccess(String s, BaseResponse<String> response);
    void onAddCommentFailed();
}
