/*
 * Callbacks through which ExperiencePresenter reports results to a screen: paged share lists, a
 * share's details, comment lists, and the success of follow, comment, collect, like and delete
 * actions. Position arguments carry the row the action started from, so the view can update just
 * that row.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.bean.post.ShareDetailsBean;

import java.util.List;

public interface ExperienceView extends BaseView {
    void getDataSuccess(List<PostShareListBean> data, BaseResponse<List<PostShareListBean>> response);

    void onGetDetailDataSuccess(ShareDetailsBean data, BaseResponse<ShareDetailsBean> response);

    void onCommentListSuccess(List<ShareCommentListBean> data, BaseResponse<List<ShareCommentListBean>> response);

    void onAddFocusSuccess(int position);

    void onCancelFocusSuccess(int position);

    void addCommentSuccess();

    void deleteCommentSuccess();

    /**
     * Reports a successful collect. ExperienceShareFragment answers it by raising the collection
     * count.
     */
    void onShareSuccess(int position);

    void onCancelCollectSuccess(int pos);

    void onAddLikeSuccess(int pos);

    void onCancelLikeSuccess(int pos);

    void deleteShareSuccess(int pos);
}
