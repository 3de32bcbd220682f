/*
 * Callbacks MyVideoListPresenter invokes on its view for a page request, on top of those BaseView
 * declares.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyVideoListBean;

import java.util.List;

public interface MyVideoListView extends BaseView {
    void onListSuccess(List<MyVideoListBean> list, BaseResponse<List<MyVideoListBean>> baseResponse);
    void onListFailed();
    void showEmptyView();
}
