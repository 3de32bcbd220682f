/*
 * Callbacks that MyFansPresenter uses to report follow and unfollow results by row position, to
 * deliver a page of fans with its response, and to signal a failed load.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;

import java.util.List;

public interface MyFansView extends BaseView {

    void cancelFocusSuccess(int position);

    void addFocusSuccess(int position);

    void onGetDataSuccess(List<MyFocusListBean> li, BaseResponse<List<MyFocusListBean>> resp);

    void onFailure();
}
