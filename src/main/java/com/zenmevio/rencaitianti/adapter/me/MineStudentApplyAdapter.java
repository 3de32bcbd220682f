/*
 * Binds each apprentice application row to the item_student_apply_list layout, showing avatar,
 * level badge and real name. StatusId then drives the text, colours, enabled state and visibility
 * of the agree and refuse buttons. Clicks on the refuse button, agree button and avatar are only
 * registered here. The host receives them through the base adapter's child-click callback and
 * decides what to do.
 */
package com.zenmevio.rencaitianti.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.StudentApplyListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.util.List;

public class MineStudentApplyAdapter extends BaseQuickAdapter<StudentApplyListBean, BaseViewHolder> {

    public MineStudentApplyAdapter(List<StudentApplyListBean> dataList) {
        super(R.layout.item_student_apply_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentApplyListBean item) {

        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);

        LevelView levelView = holder.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);

        // StatusId 1 means the application is pending. Only then is the agree button enabled,
        // filled with color_458CFF and given white text, with the refuse button shown. Any other
        // value gives a disabled button with the transport background and color_458CFF text. It
        // reads "agreed" for 2, and every other value, for example 3, falls through to "refused".
        int statusId = item.StatusId;
        MaterialButton button = holder.getView(R.id.btnAgreen);
        button.setText(statusId == 1 ? "同意" : (statusId == 2 ? "已同意" : "已拒绝"));
        button.setBackgroundColor(holder.itemView.getResources().getColor(statusId == 1 ? R.color.color_458CFF : R.color.transport));
        button.setTextColor(holder.itemView.getResources().getColor(statusId == 1 ? R.color.white : R.color.color_458CFF));

        holder
                .addOnClickListener(R.id.btnRefuse)
                .addOnClickListener(R.id.btnAgreen)
                .addOnClickListener(R.id.ivAvatar)
                .setEnabled(R.id.btnAgreen, statusId == 1)
                .setText(R.id.tvStatus, "徒弟")
                .setVisible(R.id.btnRefuse, statusId == 1)
                .setText(R.id.tvRealName, item.RealName);
    }
}
