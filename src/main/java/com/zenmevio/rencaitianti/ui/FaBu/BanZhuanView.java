/*
 * Callbacks the presenter makes on its view; each int argument is the adapter position the action
 * started from.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;

import java.util.List;

public interface BanZhuanView extends BaseView {
    /**
     * Receives the page's beans together with the full response, whose current page and row count
     * drive paging.
     */
    void getDataSuccess(List<PostGrooveListBean> userList, BaseResponse<List<PostGrooveListBean>> baseResponse);

    void onFailure();

    void onCancelSuccess(int position);

    void onAddFollowSuccess(int position);

    void addLikeSuccess(int position);

    void cancelLikeSuccess(int position);

    void onDeleteSuccess(int position);
}
