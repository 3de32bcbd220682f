/*
 * Sends the network requests for the question-detail screen and reports each result back to the
 * TechAnswerDetailView passed to the constructor. Every method hands an apiServer call and an
 * observer to addDisposable, and the observer's onSuccess or onFailure calls the matching view
 * method. getData pages a question's answers and shows no loading indicator; it uses showContent
 * and onFailure instead. The four action methods show loading before the request and hide it in
 * both callbacks, so the indicator is cleared whether the call succeeds or fails.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.Map;

public class TechAnswerDetailPresenter extends BasePresenter<TechAnswerDetailView> {
    private TechAnswerDetailView mView;

    public TechAnswerDetailPresenter(TechAnswerDetailView baseView) {
        super(baseView);
        this.mView = baseView;
    }

    /**
     * The fixed page size of 20 matches the divisor the activity uses to turn the response's row
     * count into a page count. Changing one means changing the other.
     */
    public void getData(String technologyId, int page, boolean isResresh) {
        Map<String, String> map = new HashMap<>();
        map.put("technologyId", technologyId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getAnswerDetails(map), new BaseObserver<TechCommentPageListBean>() {
            @Override
            protected void onSuccess(TechCommentPageListBean techCommentPageListBeans, BaseResponse<TechCommentPageListBean> baseResponse) {
                // showContent runs before the data is handed over, so the view leaves any empty or
                // error state before rendering rows.
                mView.showContent();
                mView.onGetDataSuccess(techCommentPageListBeans, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // onFailure lets the view stop its refresh and load-more animations before
                // processError handles the exception. This path passes 2, where the action methods
                // pass 1.
                mView.onFailure();
                mView.processError(e, 2);

            }
        });
    }

    //删除求助
    public void deleteQuiz(String id) {
        // Deleting the whole question ends, on success, with the view closing the screen; on
        // failure only the error is reported.
        mView.showLoading();
        addDisposable(apiServer.deleteQuiz(id), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String techCommentPageListBeans, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.deleteQuizeSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //关注回答
    public void addCollection(String id) {
        mView.showLoading();
        addDisposable(apiServer.addAnswerCollection(id), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String techCommentPageListBeans, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddCollectionSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //取消关注回答
    public void cancelCollection(String id) {
        // The id sent here is the question's id, and the view flips its follow button only after
        // the server confirms.
        mView.showLoading();
        addDisposable(apiServer.cancelAnswerCollection(id), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String techCommentPageListBeans, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onCancelCollectionSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //删除回答
    public void deleteAnswer(String id) {
        mView.showLoading();
        addDisposable(apiServer.deleteAnswer(id), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String techCommentPageListBeans, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onDeleteAnswerSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
