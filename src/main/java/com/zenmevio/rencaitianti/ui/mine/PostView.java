/*
 * Callbacks that PostPresenter uses to give the fragment post pages, the empty state, failures and
 * like changes by row position.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;

import java.util.List;

public interface PostView extends BaseView {
    void showViewEmpty();

    void onGetDataSuccess(List<MyTieziListBean> list, BaseResponse<List<MyTieziListBean>> response);

    void onFailure();

    void onAddLikeSuccess(int position);

    void onCancelLikeSuccess(int position);
}
