/*
 * Sends the fans-list, follow and unfollow requests for MyFansView and reports the results back to
 * it. Each call builds a string map of parameters, subscribes through addDisposable and answers
 * through view callbacks. Follow and unfollow wrap the request in showLoading and hideLoading and
 * return the row position unchanged. getData leaves the loading indicators to the view.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansPresenter extends BasePresenter<MyFansView> {
    private MyFansView mView;

    public MyFansPresenter(MyFansView view) {
        super(view);
        mView = view;
    }

    /**
     * Sends the given user id as FromUserId. On success the view gets back the same position it
     * passed in; on failure it gets processError with code 1.
     */
    public void cancelFocus(final int position, String userId) {
        final Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);

        mView.showLoading();
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> resp) {
                mView.hideLoading();
                mView.cancelFocusSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Same parameters and callbacks as cancelFocus, but calls addFollow.
     */
    public void addFocus(final int position, String userId) {
        final Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);

        mView.showLoading();
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> resp) {
                mView.hideLoading();
                mView.addFocusSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Requests one page of 20 fans for the user id stored under UserId. The page is sent as a
     * decimal string; for example, 3 becomes "3".
     */
    void getData(final int page, final boolean isRefreshing, Context context) {

        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", SPUtils.fetchUserString(context, "UserId"));
        map.put("page", page + "");
        map.put("pagesize", String.valueOf(20));

        addDisposable(apiServer.getMyFansList(map), new BaseObserver<List<MyFocusListBean>>() {
            @Override
            protected void onSuccess(List<MyFocusListBean> data, BaseResponse<List<MyFocusListBean>> resp) {
                mView.showContent();
                // The empty state is shown only for a null or empty first page, and the view's
                // onGetDataSuccess still runs afterwards.
                if (page == 1) {
                    if (data == null || data.isEmpty())
                        mView.showEmpty();
                }
                mView.onGetDataSuccess(data, resp);
            }

            @Override
            protected void onFailure(APIException e) {
                // The failure code is 2 for a refresh and 1 for load-more. onFailure then lets the
                // view stop its indicators.
                mView.processError(e, isRefreshing ? 2 : 1);
                mView.onFailure();
            }

        });
    }
}
