/*
 * Callbacks, on top of BaseView, that HelpDetailsPresenter uses to deliver a help request's
 * details and the result of reposting it.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;

public interface HelpDetailsView extends BaseView {
    void onDetailsSuccess(HelpDetailsBean response, BaseResponse<HelpDetailsBean> baseResponse);

    void onRepostSuccess(String response, BaseResponse<String> baseResponse);
}
