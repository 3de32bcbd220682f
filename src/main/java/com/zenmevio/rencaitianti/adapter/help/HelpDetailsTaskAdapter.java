/*
 * A read-only list of plan tasks, each titled "任务" plus its 1-based position and showing the task
 * description.
 */
package com.zenmevio.rencaitianti.adapter.help;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;

import java.util.List;

public class HelpDetailsTaskAdapter extends BaseQuickAdapter<HelpDetailsBean.HelpingPlanDetailsListBean, BaseViewHolder> {
    public HelpDetailsTaskAdapter(@Nullable List<HelpDetailsBean.HelpingPlanDetailsListBean> data) {
        super(R.layout.item_help_details_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailsBean.HelpingPlanDetailsListBean item) {
        // The number comes from the row's position, not the item, so the first row reads "任务1" and
        // numbers shift when rows are inserted or removed.
        helper.setText(R.id.tv_title, "任务" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_content, item.getDescribe());
    }
}
