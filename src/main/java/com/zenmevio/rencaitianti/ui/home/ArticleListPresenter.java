/*
 * Builds the query for one page of the article list and reports the outcome to an ArticleListView.
 * Empty filters are left out of the query, and the page size is fixed at 20. ArticleListActivity's
 * page count assumes that same size of 20.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.ArticleListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListPresenter extends BasePresenter<ArticleListView> {

    private ArticleListView mView;

    public ArticleListPresenter(ArticleListView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getPageList(String ArticleTitle, String ArticleType, final int page) {
        Map<String, String> map = new HashMap<>();
        // A null or empty title or type is omitted from the map instead of being sent as an empty
        // value.
        if (!TextUtils.isEmpty(ArticleTitle)) map.put("ArticleTitle", ArticleTitle);
        if (!TextUtils.isEmpty(ArticleType)) map.put("ArticleType", ArticleType);
        map.put("page", String.valueOf(page));
        // This page size must match the divisor of 20 used when ArticleListActivity computes
        // totalPage.
        map.put("pagesize", String.valueOf(20));
        addDisposable(apiServer.getArticleList(map), new BaseObserver<List<ArticleListBean>>() {
            @Override
            protected void onSuccess(List<ArticleListBean> data, BaseResponse<List<ArticleListBean>> response) {
                // Only an empty first page shows the empty state. An empty later page still goes
                // to getDataSuccess, so the existing rows stay and page advances.
                if (page == 1 && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.getDataSuccess(data, response);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                // A failure reports only through getDataFailure, with no processError call.
                mView.getDataFailure();
            }
        });
    }

}
