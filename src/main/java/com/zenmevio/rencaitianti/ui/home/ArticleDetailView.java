/*
 * This is the callback that the detail presenter uses to deliver a loaded article. Loading, empty
 * and error states come from BaseView.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.ArticleDetailBean;

public interface ArticleDetailView extends BaseView {
    void getDataSuccess(ArticleDetailBean dataBean);
}
