/*
 * Lists applications with avatar, level badge, name and an action button whose text, enabled state
 * and colors follow StatusId. Taps on the button and the avatar are registered as child clicks, so
 * they reach the child-click listener the caller sets on the adapter.
 */
package com.zenmevio.rencaitianti.adapter.me;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.MyTeacherApplyList;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.util.List;

public class MeApplyAdapter extends BaseQuickAdapter<MyTeacherApplyList, BaseViewHolder> {
    public MeApplyAdapter(List<MyTeacherApplyList> list) {
        super(R.layout.item_me_apply, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyTeacherApplyList item) {
        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);
        LevelView levelView = holder.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);
        // StatusId 2 shows 写规划, enabled, with a blue background and white text, and 1 shows 待同意.
        // Any other value, such as 3, shows 拒绝. Every value except 2 leaves the button disabled,
        // with the transport background and blue text.
        int statusId = item.StatusId;
        holder.setText(R.id.tvRealName, item.RealName)
                .addOnClickListener(R.id.btnWritePlan, R.id.ivAvatar)
                .setEnabled(R.id.btnWritePlan, statusId == 2);
        MaterialButton btnWritePlan = holder.getView(R.id.btnWritePlan);
        btnWritePlan.setText(statusId == 2 ? "写规划" : statusId == 1 ? "待同意" : "拒绝");
        btnWritePlan.setBackgroundColor(holder.itemView.getResources().getColor(statusId == 2 ? R.color.color_458CFF : R.color.transport));
        btnWritePlan.setTextColor(holder.itemView.getResources().getColor(statusId == 2 ? R.color.white : R.color.color_458CFF));
    }
}
