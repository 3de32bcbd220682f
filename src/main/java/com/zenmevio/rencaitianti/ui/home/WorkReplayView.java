/*
 * Callbacks that WorkReplayPresenter uses to hand over a fetched page of replies with its
 * response, signal a failed fetch, and confirm a posted reply.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentReplayListBean;

import java.util.List;

public interface WorkReplayView extends BaseView{
//    定义View接口,注意继承自BaseView接口。


    void onGetDataSuccess(List<CommitJobCommentReplayListBean> response, BaseResponse<List<CommitJobCommentReplayListBean>> baseResponse);

    //    获取数据失败
    void onFailure();


    //添加回复成功
    void addCommentSuccess(String msgContent);
}
