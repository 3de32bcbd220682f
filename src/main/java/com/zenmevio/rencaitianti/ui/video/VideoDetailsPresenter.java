/*
 * Turns each action on a video details screen (loading details, liking, collecting, following,
 * commenting, paging through comments and replies) into one network call. Each call carries a
 * string parameter map keyed by the server's field names. Each method passes the call from the
 * inherited apiServer to addDisposable along with an anonymous BaseObserver, and that observer is
 * where the result comes back. Success goes to the matching VideoDetailsView callback with both
 * the payload and the full response. Failure goes to the matching failed callback where one is
 * called, then to processError. The methods share no state beyond the view reference.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailsPresenter extends BasePresenter<VideoDetailsView> {

    /**
     * Typed reference to the same view handed to the base class, so the observers can call the
     * VideoDetailsView-specific callbacks.
     */
    private VideoDetailsView mView;

    public VideoDetailsPresenter(VideoDetailsView baseView) {
        super(baseView);
        this.mView = baseView;
    }

    /**
     * 获取视频详情
     * VideoId	是	String	视频ID
     *
     * @param videoId
     */
    public void getVideoDetails(boolean isToast, String videoId) {
        // Keys are sent exactly as written, so "VideoId" has to match the server's field name.
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        // Nothing is returned; the outcome reaches the view only through this observer's onSuccess
        // or onFailure.
        addDisposable(apiServer.getVideoDetails(apiServiceParamsMap), new BaseObserver<VideoDetailsBean>() {
            @Override
            protected void onSuccess(VideoDetailsBean mInfo, BaseResponse<VideoDetailsBean> baseResponse) {
                // Both the unwrapped payload and the whole response are passed on, so the view can
                // read response fields beyond the data object.
                mView.onDetailsSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // The view's own failure hook runs before processError; isToast picks the second
                // argument, 1 when true and 2 when false.
                mView.onDetailsFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /**
     * 添加视频点赞
     * VideoId	是	String	视频ID
     *
     * @param videoId
     */
    public void addLike(boolean isToast, String videoId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        addDisposable(apiServer.addVideoLike(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                mView.onLikeSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // A failed like reaches the view only through processError; this observer calls no
                // like-specific failure callback.
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


    /**
     * 添加视频收藏
     * VideoId	是	String	视频ID
     *
     * @param videoId
     */
    public void addCollection(boolean isToast, String videoId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        addDisposable(apiServer.addVideoCollection(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                mView.onAddCollectionSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // As with liking, a failed add-collection is reported only through processError.
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


    /**
     * 取消视频收藏
     * VideoId	是	String	视频ID
     *
     * @param videoId
     */
    public void cancelCollection(boolean isToast, String videoId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        addDisposable(apiServer.cancelVideoCollection(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                mView.onCancelCollectionSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // Unlike adding, cancelling a collection also notifies the view through
                // onCancelCollectionFailed before the shared error handling.
                mView.onCancelCollectionFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


    /**
     * 添加关注
     * FromUserId	是	String	关注人
     *
     * @param userId
     */
    public void addFollow(boolean isToast, String userId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        // The userId argument is sent under the key "FromUserId".
        apiServiceParamsMap.put("FromUserId", userId);
        addDisposable(apiServer.addFollow(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                mView.onAddFollowSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // The follow-specific failure hook runs first, then the shared error handling.
                mView.onAddFollowFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


    /**
     * 取消关注
     * FromUserId	是	String	关注人
     *
     * @param userId
     */
    public void cancelFollow(boolean isToast, String userId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("FromUserId", userId);
        addDisposable(apiServer.cancelFollow(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                mView.onCancelFollowSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onCancelFollowFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }


    /**
     * 获取视频评论列表
     * VideoId	是	String	视频ID
     *
     * @param videoId
     */
    public void getComment(boolean isToast, String videoId, int p, int pageSize) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        // Paging values become strings by concatenation, so p = 2 and pageSize = 20 are sent as
        // "2" and "20".
        apiServiceParamsMap.put("page", p + "");
        apiServiceParamsMap.put("pageSize", pageSize + "");
        addDisposable(apiServer.getVideoCommentList(apiServiceParamsMap), new BaseObserver<List<VideoDetailsCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsCommentListBean> mInfo, BaseResponse<List<VideoDetailsCommentListBean>> baseResponse) {
                // Only a non-null empty list counts as empty: it shows the empty state and
                // onCommentListSuccess is not called. A null list or any non-empty list shows
                // content and is passed on unchanged, so in the null case the view receives null.
                if (mInfo != null && mInfo.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onCommentListSuccess(mInfo, baseResponse);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onCommentListFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /**
     * 添加视频评论
     * VideoId	是	String	视频ID
     * VideoUserId	否	String	关联用户ID   如果要回复哪个用户 则需传此参数
     * MsgContent	是	String	评论内容
     * CapitalId	否	String	关联评论ID 如果足回复评论 则需传此参数
     *
     * @param videoId
     */
    public void addComment(boolean isToast, String videoId, String videoUserId, String msgContent, String capitalId) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        apiServiceParamsMap.put("VideoId", videoId);
        // "0" marks an optional field as absent: with videoUserId "0" and capitalId "15" the map
        // holds VideoId, MsgContent and CapitalId only. Both arguments must be non-null, because
        // equals is called on them directly.
        if (!videoUserId.equals("0")) {
            apiServiceParamsMap.put("VideoUserId", videoUserId);
        }
        apiServiceParamsMap.put("MsgContent", msgContent);
        if (!capitalId.equals("0")) {
            apiServiceParamsMap.put("CapitalId", capitalId);
        }
        addDisposable(apiServer.addVideoComment(apiServiceParamsMap), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String mInfo, BaseResponse<String> baseResponse) {
                // Content state is restored before the view handles the new comment.
                mView.showContent();
                mView.onAddCommentSuccess(mInfo, baseResponse);

            }

            @Override
            protected void onFailure(APIException e) {
                mView.onAddCommentFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /**
     * 获取视频二级评论列表
     * CommentId	是	String	评论ID
     *
     * @param commentId
     */
    public void getChildComment(boolean isToast, String commentId, int p, int pageSize) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        // Replies are fetched by the parent comment's id, with the same paging parameters as
        // getComment.
        apiServiceParamsMap.put("CommentId", commentId);
        apiServiceParamsMap.put("page", p + "");
        apiServiceParamsMap.put("pageSize", pageSize + "");
        addDisposable(apiServer.getVideoChildCommentList(apiServiceParamsMap), new BaseObserver<List<VideoDetailsChildCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsChildCommentListBean> mInfo, BaseResponse<List<VideoDetailsChildCommentListBean>> baseResponse) {
                // Same rule as the top-level list: only a non-null empty page shows the empty
                // state, and onChildCommentListSuccess is skipped for it.
                if (mInfo != null && mInfo.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onChildCommentListSuccess(mInfo, baseResponse);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onChildCommentListFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

}
