/*
 * Fetches pages of the user's posts and toggles likes for PostView, running each request through
 * addDisposable with a BaseObserver. Results and errors go only to the view; the presenter keeps
 * no list state of its own.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostPresenter extends BasePresenter<PostView> {
    private PostView mView;

    public PostPresenter(PostView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Builds the query map with the page as text and a fixed page size of 20, which PostFragment
     * relies on when it computes its page count; VisitUserId is added only when userId is
     * non-empty.
     */
    public void getDataList(int page, String userId, boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(userId)) {
            map.put("VisitUserId", userId + "");
        }
        addDisposable(apiServer.getMyTieziList(map), new BaseObserver<List<MyTieziListBean>>() {
            @Override
            protected void onSuccess(List<MyTieziListBean> list, BaseResponse<List<MyTieziListBean>> baseResponse) {
                mView.showContent();
                // The empty view is shown only for an empty first page; onGetDataSuccess is still
                // called afterwards with the null or empty list.
                if (page == 1 && (list == null || list.isEmpty())) {
                    mView.showViewEmpty();
                }
                mView.onGetDataSuccess(list, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // processError gets 2 for a refresh and 1 for a load-more, chosen from the
                // isRefresh flag captured when the request was made.
                mView.processError(e, isRefresh ? 2 : 1);
            }

        });
    }

    /**
     * Shows loading before the request and hides it on both success and failure; position is only
     * echoed back to onAddLikeSuccess so that the view can update that row.
     */
    public void addLike(int position, String shareId, int otherType) {
        mView.showLoading();
        // each post is liked in its own section: 1 板砖, 2 技术问答, others 经验分享 (as MyTieziFragment routes them)
        addDisposable(otherType == 1 ? apiServer.addGrooveLike(shareId) : otherType == 2
                ? apiServer.addLike(Collections.singletonMap("technologyId", shareId)) : apiServer.addShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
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

    /**
     * Routes by otherType in the same way as addLike but calls the matching cancel endpoints, and
     * reports success through onCancelLikeSuccess.
     */
    public void cancelLike(int position, String shareId, int otherType) {
        mView.showLoading();
        addDisposable(otherType == 1 ? apiServer.cancelGrooveLike(shareId) : otherType == 2
                ? apiServer.unLike(Collections.singletonMap("technologyId", shareId)) : apiServer.cancelShareLike(shareId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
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
}
