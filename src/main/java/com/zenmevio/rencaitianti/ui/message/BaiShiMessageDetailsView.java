/*
 * Callbacks from the presenter to the details screen: one when the application loads, and one when
 * agree or refuse succeeds.
 */
package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.message.RelationApplyBean;

/**
 * @Description 拜师消息详情
 */

public interface BaiShiMessageDetailsView extends BaseView {

    void onDetailSuccess(RelationApplyBean bean, BaseResponse<RelationApplyBean> response);

    /**
     * applyStatus is the status that was sent, 2 or 3.
     */
    void onAgreeRefuseSuccess(String baishiId, int applyStatus);
}
