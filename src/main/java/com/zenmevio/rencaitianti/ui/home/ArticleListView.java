/*
 * Callbacks for the list presenter. getDataSuccess receives one page of rows plus the whole
 * response, whose row count drives paging, and getDataFailure reports a failed request.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.ArticleListBean;

import java.util.List;

public interface ArticleListView extends BaseView {
    void getDataSuccess(List<ArticleListBean> dataBean, BaseResponse<List<ArticleListBean>> response);
    void getDataFailure();
}
