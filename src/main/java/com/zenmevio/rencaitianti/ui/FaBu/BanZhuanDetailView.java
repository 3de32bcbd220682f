/*
 * Callbacks that BanZhuanDetailPresenter uses to report successful results to the detail screen;
 * failures and the loading, content and empty states reach it through methods inherited from
 * BaseView.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.bean.post.GrooveDetailsBean;

import java.util.List;

public interface BanZhuanDetailView extends BaseView {
    /**
     * Receives the detail bean, which can be null, along with the full response.
     */
    void getDataDetail(GrooveDetailsBean data, BaseResponse<GrooveDetailsBean> dataBaseResponse);

    /**
     * 取消点赞成功
     */
    void cancelLikeSuccess();

    /**
     * 点赞成功
     */
    void addLikeSuccess();
    /**
     * 删除成功
     */
    void onDeleteSuccess();
    /**
     * 获取评论成功
     */
    void onGetCommentListSuccess(List<GrooveCommentListBean> data, BaseResponse<List<GrooveCommentListBean>> dataBaseResponse);
    /**
     * 添加评论成功
     */
    void onAddCommentSuccess();

    /**
     * 取消关注成功
     */
    void cancelFocusSuccess();
    /**
     * 关注成功
     */
    void addFocusSuccess();
}
