/*
 * Callbacks for a paged list of the user's posts. They deliver a page, show an empty state, and
 * confirm likes added or removed on four kinds of post, each identified by its list position.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;

import java.util.List;

public interface MyMeTieziView extends BaseView {
    void onGetDataSuccess(List<MyTieziListBean> mDataList, BaseResponse<List<MyTieziListBean>> response);

    void showEmptyView();

    void onCancelTuCaoLikeSuccess(int position);

    void onAddTuCaoLikeSuccess(int position);

    void onAddTechLikeSuccess(int position);

    void onCancelTechLikeSuccess(int position);

    void onAddShareLikeSuccess(int position);

    void onCancelShareLikeSuccess(int currentPos);

    void onAddVideoLikeSuccess(int position);

    void onCancelVideoLikeSuccess(int currentPos);
}
