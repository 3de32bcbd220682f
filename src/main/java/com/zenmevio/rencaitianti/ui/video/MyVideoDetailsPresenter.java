/*
 * Sends the video detail screen's network requests and reports each outcome to a
 * MyVideoDetailsView. Each method builds a string-to-string parameter map, hands the matching
 * apiServer call to addDisposable together with a BaseObserver, and that observer's onSuccess or
 * onFailure calls back the view. Every failure path calls processError, passing 1 when toast is
 * true and 2 otherwise; most also call a matching on…Failed method first. The two list requests
 * turn an empty page into the empty state instead of a success callback.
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

/**
 * Typed on MyVideoDetailsView so the inherited apiServer and addDisposable serve this screen's
 * view.
 */
public class MyVideoDetailsPresenter extends BasePresenter<MyVideoDetailsView> {
    /**
     * The same view object passed to super, kept here so each observer can call it directly.
     */
    private MyVideoDetailsView mView;

    public MyVideoDetailsPresenter(MyVideoDetailsView view) {
        super(view);
        this.mView = view;
    }

    /**
     * 获取视频详情
     *
     * @param toast   标志是不是Toast
     * @param videoId 视频ID
     */
    public void getVideoDetails(final boolean toast, String videoId) {
        // Map keys are the request's field names; the id is sent as given, and a null id would be
        // stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.getVideoDetails(map), new BaseObserver<VideoDetailsBean>() {
            @Override
            protected void onSuccess(VideoDetailsBean data, BaseResponse<VideoDetailsBean> baseResponse) {
                // showContent runs before the null check, so a null body shows content and then
                // the empty state; onDetailsSuccess is still called with that null data, so the
                // view must accept null.
                mView.showContent();
                if (data == null) {
                    mView.showEmpty();
                }
                mView.onDetailsSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onDetailsFailed();
                // toast true becomes 1 and false becomes 2; what each value does is decided inside
                // processError.
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }


    /**
     * 点赞
     *
     * @param toast   标志是不是Toast
     * @param videoId 视频ID
     */
    public void addLike(final boolean toast, String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.addVideoLike(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                // Both the raw String body and the full response are passed on, leaving any
                // reading of the message to the view.
                mView.onLikeSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param toast   标志是不是Toast
     * @param videoId 视频ID
     */
    public void addCollection(final boolean toast, String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.addVideoCollection(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.onAddCollectionSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }


    /**
     * 取消收藏
     *
     * @param toast   标志是不是Toast
     * @param videoId 视频ID
     */
    public void cancelCollection(final boolean toast, String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.cancelVideoCollection(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.onCancelCollectionSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // onCancelCollectionFailed runs before processError, so the view's own failure
                // handling happens before the error is processed.
                mView.onCancelCollectionFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }


    /**
     * 添加关注
     *
     * @param toast  标志是不是Toast
     * @param userId 用户ID
     */
    public void addFollow(final boolean toast, String userId) {
        Map<String, String> map = new HashMap<>();
        // The user id is sent under FromUserId rather than VideoId; cancelFollow uses the same
        // key.
        map.put("FromUserId", userId);
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.onAddFollowSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onAddFollowFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param toast  标志是不是Toast
     * @param userId 用户ID
     */
    public void cancelFollow(final boolean toast, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.onCancelFollowSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onCancelFollowFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param toast     标志是不是Toast
     * @param videoId   视频ID
     * @param page      页码
     * @param pageSize  每页条数
     */
    public void getComment(final boolean toast, String videoId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        // Numbers become strings by concatenation: page 2 with pageSize 10 puts "2" and "10" in
        // the map.
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        addDisposable(apiServer.getVideoCommentList(map), new BaseObserver<List<VideoDetailsCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsCommentListBean> data, BaseResponse<List<VideoDetailsCommentListBean>> baseResponse) {
                // An empty list shows the empty state and skips onCommentListSuccess, e.g. a page
                // 3 that returns [] only triggers showEmpty; a null list fails the first test and
                // falls to the else branch, so onCommentListSuccess can receive null.
                if (data != null && data.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onCommentListSuccess(data, baseResponse);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onCommentListFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * 添加评论[所有评论方法都是该方法]
     *
     * @param toast         标志是不是Toast
     * @param videoId       视频ID
     * @param videoUserId   视频用户id
     * @param msgContent    评论内容
     * @param capitalId     就是评论ID 即是被that对象评论时ID
     */
    public void addComment(final boolean toast, String videoId, String videoUserId,
                                    String msgContent, String capitalId) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoId", videoId);
        // videoUserId and capitalId must not be null, since equals is called on them. The value
        // "0" leaves its key out: with videoUserId "0" and capitalId "57" the map holds VideoId,
        // MsgContent and CapitalId only.
        if (!videoUserId.equals("0")) {//如果是 0 的话就不添加这个字段
            map.put("VideoUserId", videoUserId);//视频用户id
        }
        map.put("MsgContent", msgContent);
        if (!capitalId.equals("0")) {//如果是 0 的话就不添加这个字段
            map.put("CapitalId", capitalId);//评论id，就是评论ID 即是被that对象评论时ID
        }
        addDisposable(apiServer.addVideoComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                // There is no check on the body here: any success shows content and forwards the
                // String data.
                mView.showContent();
                mView.onAddCommentSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onAddCommentFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * 获取评论的子评论列表
     *
     * @param toast     标志是不是Toast
     * @param commentId  评论id
     * @param page      页码
     * @param pageSize  每页条数
     */
    public void getChildComment(final boolean toast, String commentId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // Replies are requested by CommentId instead of VideoId, with the same page and pageSize
        // strings as getComment.
        map.put("CommentId", commentId);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        addDisposable(apiServer.getVideoChildCommentList(map), new BaseObserver<List<VideoDetailsChildCommentListBean>>() {
            @Override
            protected void onSuccess(List<VideoDetailsChildCommentListBean> data, BaseResponse<List<VideoDetailsChildCommentListBean>> baseResponse) {
                // Same branching as getComment: [] gives only showEmpty, while null or a non-empty
                // list goes to onChildCommentListSuccess.
                if (data != null && data.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onChildCommentListSuccess(data,baseResponse);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onChildCommentListFailed();
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }


}
