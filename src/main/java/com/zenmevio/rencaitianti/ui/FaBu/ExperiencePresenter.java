/*
 * Sends the share feed's network requests and reports each result back through ExperienceView
 * callbacks. Every request is passed to addDisposable together with a BaseObserver whose onSuccess
 * or onFailure drives the view. The user actions (follow, collect, like, delete, comment) share
 * one shape: show a loading indicator, send the request, then hide the indicator on both outcomes
 * before calling the matching success callback or processError. Loading the details also starts
 * loading the first page of comments once the details arrive. The feed and comment lists both use
 * a fixed page size of 20.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.bean.post.ShareDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperiencePresenter extends BasePresenter<ExperienceView>  {
    /**
     * The same view passed to the base class, kept here so the observers can call the
     * ExperienceView methods.
     */
    private ExperienceView mView;

    public ExperiencePresenter(ExperienceView mView) {
        super(mView);
        this.mView = mView;
    }

    //获取分享列表数据
    void getData(final int page, final boolean isRefresh) {
        // Page numbers go to the server as text, and page 1 is the only page that can trigger the
        // empty state below.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getPostSharePageList(map), new BaseObserver<List<PostShareListBean>>() {
            @Override
            protected void onSuccess(List<PostShareListBean> listBeans, BaseResponse<List<PostShareListBean>> bean) {
                mView.showContent();
                // Example: page 3 returns an empty list, so showEmpty is skipped and
                // getDataSuccess receives the empty list; only an empty or null page 1 shows the
                // empty state.
                if (page == 1 && (listBeans == null || listBeans.isEmpty())) {
                    mView.showEmpty();
                }
                // Called even after showEmpty and with a possibly null list, so the view must
                // handle both.
                mView.getDataSuccess(listBeans, bean);
            }

            @Override
            protected void onFailure(APIException e) {
                // The second argument tells processError which load failed: 2 when isRefresh is
                // true, otherwise 1; all the action methods below pass 1.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }

    //取消关注
    public void cancelFocus(final int position, String fromUserId) {
        // showLoading runs before the request, so each exit from the observer must call
        // hideLoading, as both callbacks below do.
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", fromUserId);
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                // Only the list position comes back, so the view updates its own row; the server's
                // response text is not used.
                mView.onCancelFocusSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //关注
    public void addFocus(final int position, String fromUserId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // Same key and map as cancelFocus; only the endpoint differs.
        map.put("FromUserId", fromUserId);
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                mView.onAddFocusSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //收藏
    public void addCollect(final int position, String shareId) {
        mView.showLoading();
        // The share id goes straight to the endpoint, without a parameter map.
        addDisposable(apiServer.addShareCollection(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                // A successful collect is reported through onShareSuccess, not through a callback
                // named after collecting.
                mView.onShareSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //取消收藏
    public void cancelCollect(final int position, String shareId) {
        mView.showLoading();
        addDisposable(apiServer.cancelShareCollection(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                mView.onCancelCollectSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //点赞
    public void addLike(final int position, String shareId) {
        mView.showLoading();
        addDisposable(apiServer.addShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                mView.onAddLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //取消点赞
    public void cancelLike(final int position, String shareId) {
        mView.showLoading();
        addDisposable(apiServer.cancelShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                mView.onCancelLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //删除分享
    public void deleteDynamic(final int position, String shareId) {
        mView.showLoading();
        addDisposable(apiServer.deleteShare(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                // The view removes the item by position; nothing from the response is used.
                mView.deleteShareSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //评论列表
    public void getCommentList(final int page, String shareId) {
        Map<String, String> map = new HashMap<>();
        // Comment pages use the same fixed page size as the share feed.
        map.put("shareId", shareId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getShareCommentList(map), new BaseObserver<List<ShareCommentListBean>>() {
            @Override
            protected void onSuccess(List<ShareCommentListBean> listBeans, BaseResponse<List<ShareCommentListBean>> bean) {
                // No empty-state or loading handling here; the view gets the raw list and response
                // for any page, including a null list.
                mView.onCommentListSuccess(listBeans, bean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    //获取详情
    public void getDetails(String shareId) {
        // Unlike the actions, this shows no loading indicator; showContent and showEmpty set the
        // screen state instead.
        addDisposable(apiServer.getShareDetails(shareId), new BaseObserver<ShareDetailsBean>() {
            @Override
            protected void onSuccess(ShareDetailsBean listBeans, BaseResponse<ShareDetailsBean> bean) {
                mView.showContent();
                if (listBeans == null) {
                    mView.showEmpty();
                }
                // Called even when the details are null, right after showEmpty, so the view must
                // accept a null bean.
                mView.onGetDetailDataSuccess(listBeans, bean);
                // The first comment page is requested only after the details succeed, so a failed
                // detail load sends no comment request.
                getCommentList(1, shareId);
            }

            // A failure here is reported to the view like the other loads.
            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }


    //添加评论
    public void addComment(String shareId, String coverUserId, String msgContent, String capitalId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns each value into text, so a null argument is sent as the
        // text null rather than left out.
        map.put("shareId", shareId + "");
        map.put("coverUserId", coverUserId + "");
        map.put("msgContent", msgContent + "");
        map.put("files", "");
        map.put("CapitalId", capitalId + "");
        addDisposable(apiServer.addShareComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response) {
                mView.hideLoading();
                // No data from the response is passed to the view.
                mView.addCommentSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }


    //删除评论
    public void deleteComment(String commentId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // A null id is sent as the text null, as in addComment.
        map.put("commentId", commentId + "");
        addDisposable(apiServer.deleteShareComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response) {
                mView.hideLoading();
                // The callback carries no id, so the view cannot learn from it which comment was
                // removed.
                mView.deleteCommentSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }


}
