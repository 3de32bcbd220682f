/*
 * Lists the callbacks TechAnswerDetailPresenter makes on the question-detail screen: one for a
 * loaded answer page, one for a failed page load, and one per successful action. Errors otherwise
 * go through the inherited processError.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;

public interface TechAnswerDetailView extends BaseView {

    void onGetDataSuccess(TechCommentPageListBean techCommentPageListBeans, BaseResponse<TechCommentPageListBean> baseResponse);

    void onFailure();

    void deleteQuizeSuccess();  //删除求助成功
    void onAddCollectionSuccess();  //关注成功
    void onCancelCollectionSuccess();  //取消关注回答
    void onDeleteAnswerSuccess();  //删除答案成功
}
