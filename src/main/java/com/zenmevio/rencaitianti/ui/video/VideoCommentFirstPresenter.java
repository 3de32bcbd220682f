/*
 * Loads one page of a video's comments and posts new comments, reporting each outcome to a
 * VideoCommentFirstView. Both methods build a string map of request parameters, pass the API call
 * to addDisposable with a BaseObserver, and send the result to the view's success or failure
 * callbacks. isToast picks the error display mode passed to processError: 1 when true, 2 when
 * false.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentFirstPresenter extends BasePresenter<VideoCommentFirstView> {
    private VideoCommentFirstView mView;

    public VideoCommentFirstPresenter(VideoCommentFirstView view) {
        super(view);
        mView = view;
    }

    public void getComment(boolean isToast, String VideoId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", VideoId);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");

        addDisposable(apiServer.getVideoCommentList(map), new BaseObserver<List<VideoDetailsCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsCommentListBean> list, BaseResponse<List<VideoDetailsCommentListBean>> response) {
                // Only a list that is non-null and empty shows the empty state. Any other result,
                // including null, switches the view to its content state and is forwarded to
                // onCommentListSuccess.
                if(list != null && list.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onCommentListSuccess(list, response);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onCommentListFailed();
                // The failure callback runs before processError, so the view can reset its own
                // list state before the shared error handling shows anything.
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    public void addComment(boolean isToast, String VideoId, String VideoUserId, String MsgContent,String CapitalId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", VideoId);
        // The value "0" for VideoUserId or CapitalId means the field is left out of the request
        // entirely rather than sent as zero.
        if(!VideoUserId.equals("0")) {
            map.put("VideoUserId", VideoUserId);
        }
        map.put("MsgContent", MsgContent);
        if(!CapitalId.equals("0")) {
            map.put("CapitalId", CapitalId);
        }

        addDisposable(apiServer.addVideoComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> response) {
                // A successful post also switches the view back to its content state, for example
                // after an empty list was shown.
                mView.showContent();
                mView.onAddCommentSuccess(s, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onAddCommentFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }
}
