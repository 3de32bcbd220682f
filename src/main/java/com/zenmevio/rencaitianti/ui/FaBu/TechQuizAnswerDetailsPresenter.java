/*
 * Sends the network requests for the answer-details screen and reports each result back through
 * TechQuizAnswerDetailsView. Every method builds its parameters and registers the call through
 * addDisposable, using a BaseObserver whose onSuccess or onFailure hands the outcome to the view.
 * User actions (like, unlike, delete, comment, follow, unfollow, adopt) put showLoading before the
 * call and hideLoading on both outcomes, so the indicator always closes. The data loads (details,
 * comments, likes) show no loading indicator. getLikeList chains into getCommentList, so the
 * comments are only fetched after the like list succeeds.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.AnswerLikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.post.TechAnswerCommentListBean;
import com.zenmevio.rencaitianti.bean.post.TechQuizAnswerDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechQuizAnswerDetailsPresenter extends BasePresenter<TechQuizAnswerDetailsView> {

    /**
     * Keeps the view typed as TechQuizAnswerDetailsView, so the callbacks can call this screen's
     * own success methods directly.
     */
    private TechQuizAnswerDetailsView mView;

    public TechQuizAnswerDetailsPresenter(TechQuizAnswerDetailsView view) {
        super(view);
        this.mView = view;
    }

    public void getDetails(String answerId) {
        addDisposable(apiServer.getAnswer(answerId), new BaseObserver<TechQuizAnswerDetailsBean>() {
            @Override
            protected void onSuccess(TechQuizAnswerDetailsBean bean, BaseResponse<TechQuizAnswerDetailsBean> baseResponse) {
                // showContent runs before the bean is handed over, so the content state is already
                // visible when onGetDetailsSuccess fills it in.
                mView.showContent();
                mView.onGetDetailsSuccess(bean);
            }

            @Override
            protected void onFailure(APIException e) {
                // Details, like, unlike and delete failures pass 2 to processError, while the
                // other requests pass 1.
                mView.processError(e, 2);
            }
        });
    }

    public void getCommentList(String answerId, int page) {
        Map<String, String> map = new HashMap<>();
        // The string concatenation turns a null answerId into the text "null" instead of throwing,
        // and the same happens with the other "" + values in this class.
        map.put("answerId", "" + answerId);
        map.put("page", "" + page);
        // Page size is fixed at 20, and pages start at 1, as getLikeList's call with 1 shows.
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getAnswerCommentPageList(map), new BaseObserver<List<TechAnswerCommentListBean>>() {
            @Override
            protected void onSuccess(List<TechAnswerCommentListBean> bean, BaseResponse<List<TechAnswerCommentListBean>> baseResponse) {
                mView.onGetCommentListSuccess(bean, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // Failure first calls the view's onFailure, then processError. No other request in
                // this class calls onFailure.
                mView.onFailure();
                mView.processError(e, 1);
            }
        });
    }

    public void addLike(String answerId) {
        // Adding a like, removing a like and deleting an answer take only the answer id as a path
        // or query value, so none of them builds a map.
        mView.showLoading();
        addDisposable(apiServer.addAnswerLike(answerId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 2);
            }
        });
    }

    public void cancelLike(String answerId) {
        mView.showLoading();
        addDisposable(apiServer.cancelAnswerLike(answerId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.cancelLikeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 2);
            }
        });
    }

    public void deleteAnswer(String answerId) {
        mView.showLoading();
        addDisposable(apiServer.deleteAnswer(answerId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.deleteAnswerSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 2);
            }
        });
    }

    public void addComment(String answerId, String coverUserId, String msgContent, String files) {
        Map<String, String> map = new HashMap<>();
        // All four values are concatenated onto "", so a null coverUserId or files is sent as
        // "null" rather than being left out.
        map.put("answerId", "" + answerId);
        map.put("coverUserId", "" + coverUserId);
        map.put("msgContent", "" + msgContent);
        map.put("files", "" + files);
        mView.showLoading();
        addDisposable(apiServer.addAnswerComment(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.addCommentSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void getLikeList(String answerId) {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", "" + answerId);
        // Always asks for the first 20 likers, so the list never pages past that.
        map.put("page", "1");
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getAnswerLikeUserPageList(map), new BaseObserver<List<AnswerLikeUserPageListBean>>() {
            @Override
            protected void onSuccess(List<AnswerLikeUserPageListBean> bean, BaseResponse<List<AnswerLikeUserPageListBean>> baseResponse) {
                mView.likeListSuccess(bean, baseResponse);
                // Comment page 1 loads only after the likes arrive. A failed like request leaves
                // the comment list unrequested, and its error goes through processError with 1.
                getCommentList(answerId, 1);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    public void cancelFocus(String fromUserId) {
        Map<String, String> map = new HashMap<>();
        // Uses the key "FromUserId", capitalised unlike the other requests, and stores the id
        // without concatenation, so a null id stays null in the map.
        map.put("FromUserId", fromUserId);
        mView.showLoading();
        addDisposable(apiServer.cancelFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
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

    public void addFocus(String fromUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("FromUserId", fromUserId);
        mView.showLoading();
        addDisposable(apiServer.addFollow(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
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

    /**
     * Sends the question id, the answer id and the gold amount as raw strings to adoptAnswer, and
     * reports only success or the error. No result value is passed on.
     */
    public void xuanShang(String technologyId, String answerId, String goldValue) {
        Map<String, String> map = new HashMap<>();
        map.put("technologyId", technologyId);
        map.put("answerId", answerId);
        map.put("goldValue", goldValue);
        mView.showLoading();
        addDisposable(apiServer.adoptAnswer(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.xuanShangSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

}
