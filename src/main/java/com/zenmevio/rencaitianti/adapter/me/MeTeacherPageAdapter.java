/*
 * Lists entries with avatar, level badge, name, the first teacher message and the first student
 * plan. Defaults are written first and replaced only when the lists hold data, so a recycled row
 * never keeps another item's text.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.util.List;

public class MeTeacherPageAdapter extends BaseQuickAdapter<TeacherPageList, BaseViewHolder> {
    public MeTeacherPageAdapter(List<TeacherPageList> list) {
        super(R.layout.item_me_teacher_page_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherPageList item) {
        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);
        LevelView levelView = holder.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);
        holder.addOnClickListener(R.id.tvDetail)
                .setText(R.id.tvContent, "师父还未提交寄语")
                .setText(R.id.tvContentApp, "你还未提交规划")
                .setText(R.id.tvRealName, item.RealName);
        // Only the first message is shown, and an empty Content falls back to the default.
        if (item.TeacherMsgJsons != null && !item.TeacherMsgJsons.isEmpty()) {
            holder.setText(R.id.tvContent, !TextUtils.isEmpty(item.TeacherMsgJsons.get(0).Content) ? item.TeacherMsgJsons.get(0).Content : "师父还未提交寄语");
        }

        // With no plan, the detail link reads 去写规划. Otherwise the row shows the first plan's
        // Content as is, even if empty, and the link reads 查看详情.
        boolean noPlan = item.StudentPlanJsons == null || item.StudentPlanJsons.isEmpty();
        holder.setText(R.id.tvContentApp, noPlan ? "你还未提交规划" : item.StudentPlanJsons.get(0).Content)
                .setText(R.id.tvDetail, noPlan ? "去写规划" : "查看详情");

    }
}
