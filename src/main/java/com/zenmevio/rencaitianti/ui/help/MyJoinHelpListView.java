/*
 * Callbacks that a help-list screen implements so MyJoinHelpListPresenter can report list, repost
 * and points outcomes. applyPointSuccess receives the helping id that was sent.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.MyJoinHelpListBean;

import java.util.List;

public interface MyJoinHelpListView extends BaseView {
    void onListSuccess(List<MyJoinHelpListBean> result, BaseResponse<List<MyJoinHelpListBean>> bean);
    void onListFailed();
    void onRepostSuccess(String result, BaseResponse<String> bean);
    void onRepostFailed();
    void applyPointSuccess(String helpingId);

}
