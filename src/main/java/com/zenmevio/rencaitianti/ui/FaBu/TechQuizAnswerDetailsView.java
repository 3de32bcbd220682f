/*
 * Callbacks through which TechQuizAnswerDetailsPresenter delivers request outcomes to the screen.
 * Each success method matches one presenter request, while loading, content and error display come
 * from BaseView.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.AnswerLikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.post.TechAnswerCommentListBean;
import com.zenmevio.rencaitianti.bean.post.TechQuizAnswerDetailsBean;

import java.util.List;

public interface TechQuizAnswerDetailsView extends BaseView {
    void onGetDetailsSuccess(TechQuizAnswerDetailsBean result);

    /**
     * Receives the whole BaseResponse along with the list, so the implementer can read more than
     * the items.
     */
    void onGetCommentListSuccess(List<TechAnswerCommentListBean> result, BaseResponse<List<TechAnswerCommentListBean>> response);

    /**
     * Called only when the comment-list request fails, just before processError.
     */
    void onFailure();

    void addLikeSuccess();

    void cancelLikeSuccess();

    void deleteAnswerSuccess();

    void addCommentSuccess();

    /**
     * After this returns, the presenter starts loading comment page 1.
     */
    void likeListSuccess(List<AnswerLikeUserPageListBean> result, BaseResponse<List<AnswerLikeUserPageListBean>> response);

    void cancelFocusSuccess();

    void xuanShangSuccess();

    void addFocusSuccess();
}
