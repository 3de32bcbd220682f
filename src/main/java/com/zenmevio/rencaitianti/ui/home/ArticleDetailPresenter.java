/*
 * Loads one article's detail for an ArticleDetailView. getDetail shows the loading state and
 * requests the article from the API. On success it either hands the bean to the view or shows the
 * empty state, and on failure it passes the exception to the view's processError. The view is
 * passed to the base presenter and is also kept in mView for the callbacks.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.ArticleDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> {

    private ArticleDetailView mView;

    public ArticleDetailPresenter(ArticleDetailView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getDetail(String articleId) {
        mView.showLoading();
        addDisposable(apiServer.getArticleDetail(articleId), new BaseObserver<ArticleDetailBean>() {
            @Override
            protected void onSuccess(ArticleDetailBean bean, BaseResponse<ArticleDetailBean> response) {
                // A successful reply with a null bean has no article to show, so the empty state
                // is used instead of content.
                if (bean != null) {
                    mView.showContent();
                    mView.getDataSuccess(bean);
                } else {
                    mView.showEmpty();
                }
                // hideLoading runs on both branches, so loading ends whether or not a bean
                // arrived.
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                // The failure path also hides loading before the error is reported, so both
                // outcomes clear the loading state.
                mView.hideLoading();
                mView.processError(e, 2);
            }
        });
    }

}
