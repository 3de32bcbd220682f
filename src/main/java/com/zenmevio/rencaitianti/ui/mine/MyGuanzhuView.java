/*
 * Callbacks MyGuanzhuPresenter uses to deliver a list page, report a failed list load, and confirm
 * following or unfollowing the row at a position.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;

import java.util.List;

public interface MyGuanzhuView extends BaseView {
    void onGetDataSuccess(List<MyFocusListBean> mDataList, BaseResponse<List<MyFocusListBean>> response);

    void onFailure();

    void cancelFocusSuccess(int position);

    void addFocusSuccess(int position);

}
