/*
 * Callbacks through which VideoCommentListPresenter reports the outcome of a video-details
 * request, on top of BaseView, which supplies processError.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;

public interface VideoCommentListView extends BaseView {
    void onDetailsSuccess(VideoDetailsBean bean, BaseResponse<VideoDetailsBean> response);
    void onDetailsFailed();
}
