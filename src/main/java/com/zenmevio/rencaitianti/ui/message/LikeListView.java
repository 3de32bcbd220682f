package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.message.MessageLikeListBean;

import java.util.List;

/**
 * @Description 赞列表
 */

public interface LikeListView extends BaseView {

    /**
     * One page of likes; response carries the total row count used for paging.
     */
    void onGetDataSuccess(List<MessageLikeListBean> data, BaseResponse<List<MessageLikeListBean>> response);
}
