/*
 * Callbacks through which VideoDetailsPresenter reports results to the screen, one success and one
 * failure method per request type. Each success method receives the unwrapped payload plus the
 * full BaseResponse. The failure methods take no arguments because the error itself goes to
 * processError.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;

import java.util.List;

public interface VideoDetailsView extends BaseView {

    void onDetailsSuccess(VideoDetailsBean mInfo, BaseResponse<VideoDetailsBean> baseResponse);
    void onDetailsFailed();

    void onLikeSuccess(String mInfo, BaseResponse<String> baseResponse);
    /**
     * The presenter's like and add-collection observers call neither onLikeFailed nor
     * onAddCollectionFailed; those paths report only through processError.
     */
    void onLikeFailed();

    void onAddCollectionSuccess(String mInfo, BaseResponse<String> baseResponse);
    void onAddCollectionFailed();

    void onCancelCollectionSuccess(String mInfo, BaseResponse<String> baseResponse);
    void onCancelCollectionFailed();

    void onAddFollowSuccess(String mInfo, BaseResponse<String> baseResponse);
    void onAddFollowFailed();

    void onCancelFollowSuccess(String mInfo, BaseResponse<String> baseResponse);
    void onCancelFollowFailed();

    /**
     * Not called for a non-null empty page, where the presenter calls showEmpty instead; a null
     * list is passed through.
     */
    void onCommentListSuccess(List<VideoDetailsCommentListBean> mList, BaseResponse<List<VideoDetailsCommentListBean>> baseResponse);
    void onCommentListFailed();

    void onAddCommentSuccess(String mInfo, BaseResponse<String> baseResponse);
    void onAddCommentFailed();

    void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> mList, BaseResponse<List<VideoDetailsChildCommentListBean>> baseResponse);
    void onChildCommentListFailed();
}
