package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;

import java.util.List;

/**
 * Callbacks that WorkListPresenter uses to report a fetched page of works, a failed fetch, like or
 * unlike success for a list position, and a posted comment.
 */
public interface WorkListView extends BaseView{
//    定义View接口,注意继承自BaseView接口。


//    呈现数据
    void getDataSuccess(List<CommitJobPageListBean> list, BaseResponse<List<CommitJobPageListBean>> response);

    //    获取数据失败
    void getDataFailure();

    //    添加喜欢成功
    void addLikeSuccess(int position);

    //    取消喜欢成功
    void cancelLikeSuccess(int position);

    //评论成功
    void addCommentSuccess(String response);

}
