/*
 * Callbacks that MyPostHelpListPresenter calls on the list screen. onDeleteSuccess also receives
 * the IsStauts flag that was sent, and deletion has no failure callback of its own here.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;

import java.util.List;

public interface MyPostHelpListView extends BaseView
{
    // 获取数据成功
    void onListSuccess(List<MyPostHelpListBean> bean, BaseResponse<List<MyPostHelpListBean>> pageResponse);

    // 获取数据失败
    void onListFailed();

    void onDeleteSuccess(boolean IsStauts, String bean, BaseResponse<String> response);
}
