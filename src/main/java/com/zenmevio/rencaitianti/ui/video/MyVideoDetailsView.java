/*
 * Declares the callbacks MyVideoDetailsPresenter uses to hand results back to the video detail
 * screen, alongside BaseView's showContent, showEmpty and processError. Success callbacks get the
 * unwrapped data together with its full BaseResponse; failure callbacks take no arguments.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;

import java.util.List;

public interface MyVideoDetailsView extends BaseView {
    /**
     * data can be null; in that case the presenter has already called showEmpty before this.
     */
    void onDetailsSuccess(VideoDetailsBean data, BaseResponse<VideoDetailsBean> baseResponse);

    void onDetailsFailed();

    void onLikeSuccess(String data, BaseResponse<String> baseResponse);

    void onLikeFailed();

    void onAddCollectionSuccess(String data, BaseResponse<String> baseResponse);

    void onAddCollectionFailed();

    void onCancelCollectionSuccess(String data, BaseResponse<String> baseResponse);

    void onCancelCollectionFailed();

    void onAddFollowSuccess(String data, BaseResponse<String> baseResponse);

    void onAddFollowFailed();

    void onCancelFollowSuccess(String data, BaseResponse<String> baseResponse);

    void onCancelFollowFailed();

    /**
     * getComment never calls this with an empty list, but it can pass null.
     */
    void onCommentListSuccess(List<VideoDetailsCommentListBean> data, BaseResponse<List<VideoDetailsCommentListBean>> baseResponse);

    void onCommentListFailed();

    void onAddCommentSuccess(String data, BaseResponse<String> baseResponse);

    void onAddCommentFailed();

    /**
     * Same contract as onCommentListSuccess: never an empty list from getChildComment, but
     * possibly null.
     */
    void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> data,
                              BaseResponse<List<VideoDetailsChildCommentListBean>> baseResponse);

    void onChildCommentListFailed();
}
