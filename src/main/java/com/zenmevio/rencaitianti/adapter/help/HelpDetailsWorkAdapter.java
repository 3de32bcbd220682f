/*
 * Lists allotted tasks using the sign-up row layout. Each row shows the avatar, "name(task)", a
 * fixed "已中签" status and the task description, plus a points-application line when one applies.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class HelpDetailsWorkAdapter extends BaseQuickAdapter<HelpDetailsBean.HelpingAllotTasksListBean, BaseViewHolder> {
    public HelpDetailsWorkAdapter(@Nullable List<HelpDetailsBean.HelpingAllotTasksListBean> data) {
        super(R.layout.item_help_details_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailsBean.HelpingAllotTasksListBean item) {
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
        // A real name X and task name T give "X(T)".
        helper.setText(R.id.tv_name, String.format("%s(%s)", item.getUserInfo().getRealName(), item.getTaskName()));
        helper.setText(R.id.tv_time, "已中签").setVisible(R.id.tvWorkDes, true)
                .setText(R.id.tvWorkDes, String.format("任务描述：%s", item.getTaskDes()));

        // Text is built only when honorApply exists; value 5 with status name S gives
        // "积分申请:5(积分)-S". The line is visible only if honorApply exists and its StatusId is not 0,
        // so StatusId 0 hides it even though the text was set.
        helper.setText(R.id.tvApplyName,
                item.getHonorApply() != null ? String.format("积分申请:%s(积分)-%s",
                        item.getHonorApply().IntegralValue, item.getHonorApply().StatusName) : "")
                .setVisible(R.id.tvApplyName, item.getHonorApply() != null && item.getHonorApply().StatusId != 0);
        // The divider is hidden only on the final row, by the same position check used in the
        // sign-up list.
        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
    }
}
