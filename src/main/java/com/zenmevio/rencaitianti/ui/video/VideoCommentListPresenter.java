/*
 * Fetches one video's details by id and passes the result to a VideoCommentListView. Success goes
 * to onDetailsSuccess. Failure goes first to onDetailsFailed and then to processError, where
 * isToast selects error mode 1 and false selects mode 2.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.Map;

public class VideoCommentListPresenter extends BasePresenter<VideoCommentListView> {
    private VideoCommentListView mView;

    public VideoCommentListPresenter(VideoCommentListView view) {
        super(view);
        mView = view;
    }

    public void getVideoDetails(boolean isToast, String videoId) {
        Map<String, String> map = new HashMap<>();
        // Uses the same "VideoId" key as the comment requests.
        map.put("VideoId", videoId);
        addDisposable(apiServer.getVideoDetails(map), new BaseObserver<VideoDetailsBean>() {
            @Override
            protected void onSuccess(VideoDetailsBean bean, BaseResponse<VideoDetailsBean> response) {
                mView.onDetailsSuccess(bean, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onDetailsFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }
}
