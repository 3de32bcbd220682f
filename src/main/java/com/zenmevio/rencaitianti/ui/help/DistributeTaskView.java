/*
 * Callbacks DistributeTaskPresenter uses to hand the details response and a successful
 * distribution back to the screen.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;

public interface DistributeTaskView extends BaseView {
    void onDetailsSuccess(HelpDetailsBean response, BaseResponse<HelpDetailsBean> baseResponse);

    void distributeSuccess(String response);
}
