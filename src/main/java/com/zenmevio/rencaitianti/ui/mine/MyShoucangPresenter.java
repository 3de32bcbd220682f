/*
 * Sends the list and like requests for MyShoucangFragment and reports each outcome through
 * MyShoucangView. Each like or unlike call shows a loading indicator, registers its request
 * through addDisposable with a BaseObserver, and hides the indicator in both the success and
 * failure branch. It then calls back with the row position it was given. getData requests twenty
 * rows per page and flags an empty first page before handing the rows on.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyShoucangListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShoucangPresenter extends BasePresenter<MyShoucangView> {

    private MyShoucangView mView;

    public MyShoucangPresenter(MyShoucangView view) {
        super(view);
        this.mView = view;
    }

    /**
     * 说说点赞
     */
    public void addShareLike(int position, String shareId) {
        // Shown before the request is registered; both observer branches hide it again, whichever
        // way the request ends.
        mView.showLoading();
        addDisposable(apiServer.addShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // position is captured from the method argument, so the fragment updates the row
                // that started this request even when several are in flight.
                mView.onAddShareLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                // All like and unlike calls pass 1 as processError's second argument; only getData
                // varies it.
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 吐槽点赞
     */
    public void addTuCaoLike(int position, String grooveId) {
        mView.showLoading();
        // The groove id is passed directly, as with the share calls, while the video and tech
        // calls wrap their id in a one-entry map.
        addDisposable(apiServer.addGrooveLike(grooveId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddTuCaoLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 视频点赞
     */
    public void addVideoLike(int position, String videoId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.addVideoLike(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddVideoLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 技术答疑  点赞
     *
     * @param technologyId 技术ID
     */
    public void addTechLike(int position, String technologyId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("technologyId", technologyId);
        addDisposable(apiServer.addLike(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddTechLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }



    /**
     * 说说取消点赞
     */
    public void cancelShareLike(int position,String shareId) {
        mView.showLoading();
        addDisposable(apiServer.cancelShareLike(shareId), new BaseObserver<String>() {

            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelShareLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);

            }
        });
    }


    /**
     * 技术答疑取消点赞
     *
     * @param technologyId 技术问题ID
     */
    public void cancelTechLike(int position,String technologyId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("technologyId", technologyId);
        addDisposable(apiServer.unLike(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelTechLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 视频取消点赞
     *
     */
    public void cancelVideoLike(int position,String videoId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("VideoId", videoId);
        addDisposable(apiServer.addVideoLike(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelVideoLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 吐槽取消点赞
     *
     */
    public void cancelTuCaoLike(int position,String grooveId) {
        mView.showLoading();
        addDisposable(apiServer.cancelGrooveLike(grooveId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelTuCaoLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);

            }
        });
    }

    /**
     * Page number and a fixed pageSize of 20 are both sent as strings; the fragment's totalPage
     * arithmetic relies on this same size.
     */
    public void getData(int page, boolean isRefreshing) {
        Map<String,String> request = new HashMap<>();
        request.put("page",""+page);
        request.put("pageSize", String.valueOf(20));

        addDisposable(apiServer.getMyShoucangList(request), new BaseObserver<List<MyShoucangListBean>>() {
            @Override
            protected void onSuccess(List<MyShoucangListBean> data, BaseResponse<List<MyShoucangListBean>> baseResponse) {
                // An empty or null first page also triggers showEmptyView, but onGetDataSuccess is
                // still called, so the fragment stops its indicators and, on a refresh, clears the
                // old rows.
                mView.showContent();
                if (page==1){
                    if (data==null||data.isEmpty()){
                        //没有数据展示  空布局
                        mView.showEmptyView();
                    }
                }
                mView.onGetDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // The indicators are stopped before the error is reported; the second argument is
                // 2 when the failed load was a refresh and 1 for a load-more.
                mView.onFailure();
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });

    }

}
