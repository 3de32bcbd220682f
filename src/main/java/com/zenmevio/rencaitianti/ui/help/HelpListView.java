/*
 * Callbacks a help-list screen receives from HelpListPresenter: page load success or failure, and
 * sign-up success, with the row position, or failure.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.HelpListBean;

import java.util.List;

public interface HelpListView extends BaseView {
    void onListFailed();

    void onListSuccess(List<HelpListBean> response, BaseResponse<List<HelpListBean>> responseData);

    void onRepostFailed();

    void onRepostSuccess(String response, int pos, BaseResponse<String> responseData);

}
