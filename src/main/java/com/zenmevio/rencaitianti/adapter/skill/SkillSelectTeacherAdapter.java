/*
 * Binds each selectable teacher row through BaseQuickAdapter's convert callback, using
 * item_skill_select_teacher for every row: avatar, name and a check icon.
 */
package com.zenmevio.rencaitianti.adapter.skill;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.util.List;

public class SkillSelectTeacherAdapter extends BaseQuickAdapter<StudyTeacherListBean, BaseViewHolder> {

    public SkillSelectTeacherAdapter(@Nullable List<StudyTeacherListBean> data) {
        super(R.layout.item_skill_select_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTeacherListBean item) {
        ShapedImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.displayEspImage(item.HeadUrl, ivAvatar, R.mipmap.icon_head);

        // The check icon only mirrors isSelected; nothing here changes the flag, so the icon
        // updates only when the row is rebound after the bean changes.
        helper.setText(R.id.tvName, item.RealName)
                .setImageResource(R.id.ivCheck, item.isSelected? R.drawable.ic_icon_selected: R.drawable.ic_icon_not_select);
    }
}
