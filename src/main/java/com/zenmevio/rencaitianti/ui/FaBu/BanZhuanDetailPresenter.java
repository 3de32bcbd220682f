/*
 * Loads one post's details and its comments, and sends likes, deletion, comments and follow
 * changes for it, reporting each outcome to BanZhuanDetailView. Every request goes through
 * addDisposable with a BaseObserver whose success or failure callback calls the view. getDetails
 * chains into getCommentList for page 1 only after a successful detail load, so the first comment
 * page is not fetched when details fail. The action requests wrap the call in showLoading and
 * hideLoading and report failures to processError with 1, while the detail load uses 2.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.bean.post.GrooveDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanZhuanDetailPresenter extends BasePresenter<BanZhuanDetailView> {
    /**
     * The same view given to the base constructor; every callback reports through it.
     */
    private BanZhuanDetailView mView;

    public BanZhuanDetailPresenter(BanZhuanDetailView view) {
        super(view);
        this.mView = view;
    }

    public void getDetails(final String id) {
        addDisposable(apiServer.getGrooveDetails(id), new BaseObserver<GrooveDetailsBean>() {
            @Override
            protected void onSuccess(GrooveDetailsBean bean, BaseResponse<GrooveDetailsBean> baseResponse) {
                // A null body still shows the content state first and then the empty state, and
                // getDataDetail is called with null too, so the view has to handle a null bean.
                mView.showContent();
                if (bean == null) {
                    mView.showEmpty();
                }
                mView.getDataDetail(bean, baseResponse);
                // 获取评论列表
                getCommentList(id, 1);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });

    }

    /**
     * Fetches 20 comments per page, with pages counted from 1 as getDetails uses them. Failures
     * are ignored and no loading indicator is shown, so a failed page leaves the view untouched.
     */
    public void getCommentList(String grooveId, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("grooveId", "" + grooveId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getGrooveCommentList(map), new BaseObserver<List<GrooveCommentListBean>>() {
            @Override
            protected void onSuccess(List<GrooveCommentListBean> bean, BaseResponse<List<GrooveCommentListBean>> baseResponse) {
                mView.onGetCommentListSuccess(bean, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {

            }
        });

    }

    public void cancelLike(String capitalId) {
        // Shows loading before the request, and both outcomes hide it before reporting; the other
        // action requests below follow the same pattern.
        mView.showLoading();
        addDisposable(apiServer.cancelGrooveLike(capitalId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void addLike(String capitalId) {
        mView.showLoading();
        addDisposable(apiServer.addGrooveLike(capitalId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Reports only onDeleteSuccess; the view decides what happens next.
     */
    public void deleteDynamic(String capitalId) {
        mView.showLoading();
        addDisposable(apiServer.deleteGroove(capitalId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onDeleteSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * A missing coverUserId or capitalId is sent as "0", and files is always sent empty. For
     * example, addComment("7", null, "hi", "") sends grooveId 7, coverUserId 0, msgContent hi and
     * CapitalId 0.
     */
    public void addComment(String dynamicId, String coverUserId, String msgContent, String capitalId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("grooveId", dynamicId);
        map.put("coverUserId", TextUtils.isEmpty(coverUserId) ? "0" : coverUserId);
        map.put("msgContent", msgContent);
        map.put("files", "");
        map.put("CapitalId", TextUtils.isEmpty(capitalId) ? "0" : capitalId);

        addDisposable(apiServer.addGrooveComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddCommentSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * The user id is sent under the key FromUserId, the same key addFocus uses.
     */
    public void cancelFocus(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);
        mView.showLoading();
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelFocusSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void addFocus(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", userId);
        mView.showLoading();
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addFocusSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
