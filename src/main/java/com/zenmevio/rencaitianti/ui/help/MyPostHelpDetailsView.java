/*
 * Callbacks that MyPostHelpDetailsPresenter calls on the details screen after each request.
 * Loading, content, empty and error states come from BaseView. Deleting and applying for points
 * have no failure callbacks here, so their errors reach the view only through processError.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;

public interface MyPostHelpDetailsView extends BaseView {
    // 获取详情成功
    void onDetailsSuccess(HelpDetailsBean bean, BaseResponse<HelpDetailsBean> response);

    // 获取详情失败
    void onDetailsFailed();

    // 再次发布成功
    void onRepostSuccess(String bean, BaseResponse<String> response);

    // 再次发布失败
    void onRepostFailed();

    // 删除成功
    void onDeleteSuccess(String bean, BaseResponse<String> response);

    // 申请积分成功
    void applyPointSuccess(String helpingId);
}
