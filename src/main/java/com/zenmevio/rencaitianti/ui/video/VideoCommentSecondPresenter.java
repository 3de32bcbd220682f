/*
 * Builds request maps from view arguments and routes the server results back to the view. Reply
 * pages go to onChildCommentListSuccess, or to showEmpty when the list is empty. Posted comments
 * go to onAddCommentSuccess, and both calls report failures through processError.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentSecondPresenter extends BasePresenter<VideoCommentSecondView> {

    private VideoCommentSecondView mView;

    public VideoCommentSecondPresenter(VideoCommentSecondView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Page and pageSize are sent as decimal strings under page and pageSize, with the comment id
     * under CommentId.
     */
    public void getChildComment(boolean isToast, String detailCommentId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("CommentId", detailCommentId);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        addDisposable(apiServer.getVideoChildCommentList(map), new BaseObserver<List<VideoDetailsChildCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsChildCommentListBean> data, BaseResponse<List<VideoDetailsChildCommentListBean>> response) {
                // An empty list shows the empty state and returns without calling the view; a null
                // list still goes on to onChildCommentListSuccess.
                if (data != null && data.isEmpty()) {
                    mView.showEmpty();
                    return;
                }
                mView.showContent();
                mView.onChildCommentListSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                // isToast chooses error mode 1 when true and 2 when false.
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    public void addComment(boolean isToast, String VideoId, String ParentId, String MsgContent, String capitalId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", VideoId);
        // "0" means no target, so the key is left out; the ParentId argument is sent under
        // VideoUserId.
        if (!ParentId.equals("0")) {
            map.put("VideoUserId", ParentId);
        }
        map.put("MsgContent", MsgContent);
        if (!capitalId.equals("0")) {
            map.put("CapitalId", capitalId);
        }
        addDisposable(apiServer.addVideoComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.showContent();
                mView.onAddCommentSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


}
