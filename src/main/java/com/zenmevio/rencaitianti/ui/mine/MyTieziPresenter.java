/*
 * Fetches pages of posts and sends like and unlike requests, and reports each result to the
 * MyMeTieziView it was built with. getData asks for 20 rows per page and hands the result to
 * onGetDataSuccess, or to processError on failure. Every like and unlike method shows the loading
 * indicator and sends one request. It hides the indicator on both success and failure, and on
 * success it calls the matching view callback with the position it was given. A failure in any of
 * these calls reaches processError with code 1.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTieziPresenter extends BasePresenter<MyMeTieziView> {

    /**
     * Same view that is passed to the base class, kept here for the callbacks.
     */
    private MyMeTieziView mView;

    public MyTieziPresenter(MyMeTieziView view) {
        super(view);
        this.mView = view;
    }

    public void getData(final int page, boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // page is sent unchanged: the fragment passes 1 on a refresh and its advanced counter on
        // load-more. The pageSize of 20 is the divisor the fragment uses to compute totalPage.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));

        addDisposable(apiServer.getMyTieziList(params), new BaseObserver<List<MyTieziListBean>>() {
            @Override
            protected void onSuccess(List<MyTieziListBean> data, BaseResponse<List<MyTieziListBean>> response) {
                // Only an empty or null first page brings up the empty view, not an empty later
                // page. showContent and onGetDataSuccess run in both cases.
                if(page == 1 && (data == null || data.isEmpty()))
                    mView.showEmptyView();
                mView.showContent();
                mView.onGetDataSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                // The error code follows the request mode: 1 for a refresh, 2 for a load-more.
                mView.processError(e, isRefresh ? 1 : 2);
            }
        });
    }


    /**
     * 添加吐槽点赞
     */
    public void addTuCaoLike(final int currPosition, String tucaoId) {
        // The ID goes straight to the API call. currPosition is captured so the callback updates
        // the row that was tapped.
        mView.showLoading();
        addDisposable(apiServer.addGrooveLike(tucaoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddTuCaoLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 添加分享点赞
     */
    public void addShareLike(final int currPosition, String shareId) {
        // As in addTuCaoLike, the share ID goes straight to the API call.
        mView.showLoading();
        addDisposable(apiServer.addShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddShareLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 添加投身研究点赞
     */
    public void addTechLike(final int currPosition, String technologyId) {
        mView.showLoading();
        // Unlike the TuCao and share calls, the ID is sent in a map under the key technologyId.
        Map<String, String> params = new HashMap<>();
        params.put("technologyId", technologyId);
        addDisposable(apiServer.addLike(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddTechLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 添加视频点赞
     */
    public void addVideoLike(final int currPosition, String videoId) {
        mView.showLoading();
        // The ID is sent in a map under the key VideoId, with a capital V.
        Map<String, String> params = new HashMap<>();
        params.put("VideoId", videoId);
        addDisposable(apiServer.addVideoLike(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onAddVideoLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }


    /**
     * 取消吐槽点赞
     */
    public void cancelTuCaoLike(final int currPosition, String tucaoId) {
        // Counterpart of addTuCaoLike; on success the fragment lowers the count and clears the
        // liked flag.
        mView.showLoading();
        addDisposable(apiServer.cancelGrooveLike(tucaoId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onCancelTuCaoLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 取消分享点赞
     */
    public void cancelShareLike(final int currPosition, String shareId) {
        // Counterpart of addShareLike; the share ID goes straight to the cancel call.
        mView.showLoading();
        addDisposable(apiServer.cancelShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onCancelShareLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 取消投身研究点赞
     */
    public void cancelTechLike(final int currPosition, String techId) {
        mView.showLoading();
        // The ID is sent under technologyId, the same key addTechLike uses.
        Map<String, String> params = new HashMap<>();
        params.put("technologyId", techId);
        addDisposable(apiServer.unLike(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onCancelTechLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 取消视频点赞
     */
    public void cancelVideoLike(final int currPosition, String techId) {
        mView.showLoading();
        // The ID is sent in a map under VideoId. Success is reported through
        // onCancelVideoLikeSuccess, which lowers the count and clears the liked flag.
        Map<String, String> params = new HashMap<>();
        params.put("VideoId", techId);
        addDisposable(apiServer.addVideoLike(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.onCancelVideoLikeSuccess(currPosition);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
