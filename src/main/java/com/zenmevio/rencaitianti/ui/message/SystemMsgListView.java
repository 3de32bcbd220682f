package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.message.SystemMsgListBean;

import java.util.List;

/**
 * @Description 系统消息
 */

public interface SystemMsgListView extends BaseView {

    /**
     * Called with one page of system messages. response carries the total row count used for
     * paging.
     */
    void onGetDataSuccess(List<SystemMsgListBean> data, BaseResponse<List<SystemMsgListBean>> response);
}
