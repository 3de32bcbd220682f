/*
 * Carries the fragment's requests to the API and reports results back to the view. Each method
 * subscribes through addDisposable with a BaseObserver whose onSuccess or onFailure calls the
 * view. The page fetch asks for 20 rows and also drives the empty state; the five row actions show
 * a loading indicator, hide it when the call ends, and hand back the position they were given.
 * That position is fixed when the action starts, so the callback names the row as it was at that
 * moment.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanZhuanPresenter extends BasePresenter<BanZhuanView> {
    /**
     * A typed reference to the same view given to the superclass, used by every callback here.
     */
    private BanZhuanView mView;

    public BanZhuanPresenter(BanZhuanView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * isRefresh only chooses the code passed to processError on failure.
     */
    public void getData(final int page, final boolean isRefresh) {
        addDisposable(apiServer.getPostGroovePageList(page, 20), new BaseObserver<List<PostGrooveListBean>>() {
            @Override
            protected void onSuccess(List<PostGrooveListBean> userList, BaseResponse<List<PostGrooveListBean>> baseResponse) {
                mView.showContent();
                // showEmpty runs after showContent, so an empty first page ends in the empty
                // state; an empty later page does not.
                if (page == 1 && (userList == null || userList.isEmpty())) {
                    mView.showEmpty();
                }
                // Called even for an empty page, so the fragment still clears old rows and
                // finishes its spinners.
                mView.getDataSuccess(userList, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // A refresh passes 2 and a load-more 1; the row actions always pass 1.
                mView.processError(e, isRefresh ? 2 : 1);
                mView.onFailure();
            }
        });
    }

    public void cancelFocus(final int position, String userId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        // Follow and unfollow both send the target user's id under the key FromUserId.
        map.put("FromUserId", userId);
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String emptyResponse, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void addFocus(final int position, String userId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String emptyResponse, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddFollowSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void addLike(final int position, String grooveId) {
        mView.showLoading();
        // Like, unlike and delete pass the groove id straight to the API call, with no request
        // map.
        addDisposable(apiServer.addGrooveLike(grooveId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String emptyResponse, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void cancelLike(final int position, String grooveId) {
        mView.showLoading();
        addDisposable(apiServer.cancelGrooveLike(grooveId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String emptyResponse, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelLikeSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void deleteDynamic(final int position, String grooveId) {
        mView.showLoading();
        addDisposable(apiServer.deleteGroove(grooveId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String emptyResponse, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onDeleteSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
