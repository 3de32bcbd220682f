/*
 * Shows plan tasks as a pickable list, titled "任务: n" from the 1-based position, with a marker
 * icon that has three looks.
 */
package com.zenmevio.rencaitianti.adapter.help;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;

import java.util.List;

public class ChooseDistributeTaskAdapter extends BaseQuickAdapter<HelpDetailsBean.HelpingPlanDetailsListBean, BaseViewHolder> {
    public ChooseDistributeTaskAdapter(@Nullable List<HelpDetailsBean.HelpingPlanDetailsListBean> data) {
        super(R.layout.item_choose_distribute_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailsBean.HelpingPlanDetailsListBean item) {

        helper.setText(R.id.tv_title, "任务: " + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_content, item.getDescribe());

        //是否可选
        helper.itemView.setEnabled(!item.isSelected());

        // Selected takes precedence over chosen: a selected row always shows icon_jinxuan, and
        // only unselected rows switch between the other two icons on isChoose.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_xuan, R.drawable.icon_jinxuan);
        } else {
            helper.setImageResource(R.id.iv_xuan, item.isChoose() ? R.drawable.icon_yixuan : R.drawable.icon_yixuan2);
        }

    }
}
