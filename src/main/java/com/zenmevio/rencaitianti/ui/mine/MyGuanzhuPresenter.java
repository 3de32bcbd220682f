/*
 * Issues the network calls behind the follow list: loading one page of followed users, following a
 * user and unfollowing one. Each call goes through addDisposable with a BaseObserver whose success
 * and failure callbacks report back to the view. For the follow actions, each callback also calls
 * hideLoading to match the showLoading made before the request.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGuanzhuPresenter extends BasePresenter<MyGuanzhuView> {

    private MyGuanzhuView mView;


    public MyGuanzhuPresenter(MyGuanzhuView view) {
        super(view);
        mView = view;
    }

    /**
     * 我的关注
     */
    public void getData(int page, boolean isRefreshing) {

        Map<String, String> data = new HashMap<>();
        // Pages are 1-based and fixed at 20 rows, the same size the fragment uses to compute its
        // total page count.
        data.put("page", page + "");
        data.put("pagesize", String.valueOf(20));

        //请求接口
        addDisposable(apiServer.getMyFocusList(data), new BaseObserver<List<MyFocusListBean>>() {
            @Override
            protected void onSuccess(List<MyFocusListBean> meDataList, BaseResponse<List<MyFocusListBean>> response) {
                mView.showContent();

                // The empty state is shown only when the first page has no rows, and an empty
                // later page just appends nothing. onGetDataSuccess still runs in both cases.
                if (page == 1 && (meDataList == null || meDataList.isEmpty())) {
                    mView.showEmpty();
                }

                //加载数据
                mView.onGetDataSuccess(meDataList, response);

            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // Refresh requests pass mode 2 to processError, and load-more requests pass mode
                // 1.
                mView.processError(e, isRefreshing ? 2 : 1);

            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelFocus(int position, String userID) {

        Map<String, String> data = new HashMap<>();
        // Follow and unfollow both send the target id under the same FromUserId key.
        data.put("FromUserId", userID);

        mView.showLoading();

        addDisposable(apiServer.cancelFollow(data), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String meDataList, BaseResponse<String> response) {
                mView.hideLoading();
                // position is passed back unchanged, so the view knows which row was acted on.
                mView.cancelFocusSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();

                mView.processError(e, 1);

            }
        });

    }

    public void addFocus(int position, String userID) {
        Map<String, String> data = new HashMap<>();
        data.put("FromUserId", userID);

        mView.showLoading();

        addDisposable(apiServer.addFollow(data), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String meDataList, BaseResponse<String> response) {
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

}
