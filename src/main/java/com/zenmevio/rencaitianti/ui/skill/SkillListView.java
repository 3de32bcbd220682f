/*
 * Callbacks that SkillListPresenter uses to hand results back to the skill list screen, on top of
 * the loading and error methods it inherits from BaseView.
 */
package com.zenmevio.rencaitianti.ui.skill;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.skill.SkillPageListBean;

import java.util.List;

public interface SkillListView extends BaseView {
    void onGetDataSuccess(List<SkillPageListBean> data, BaseResponse<List<SkillPageListBean>> response);

    void onFailure();

    void toPostSkillList();

    /**
     * Called after both a like and an unlike succeed, with the caller's position and flag.
     */
    void onAddLikeSuccess(int position, boolean isLike);

    void deleteSkillSuccess(int position);

    void addAttentionSuccess(SkillPageListBean data, int position, boolean isLike);

    void attentionFailure(int position);

    void addCommentSuccess();
}
