/*
 * Lists signed-up users with avatar, nickname and level name, plus a short summary of the tasks
 * given to each. Tapping an avatar opens that user's profile through ViewOtherInfoActivity.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class DistributeTaskAdapter extends BaseQuickAdapter<HelpDetailsBean.HelpingSignUpListBean, BaseViewHolder> {
    public DistributeTaskAdapter(@Nullable List<HelpDetailsBean.HelpingSignUpListBean> data) {
        super(R.layout.item_distribute_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailsBean.HelpingSignUpListBean item) {
        GlideUtil.displayCircle(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserInfo().getNickName());
        helper.setText(R.id.tv_cup, item.getUserInfo().getLevelName());

        // The prompt is chosen by ids, but the label in the other branch is built from names, so
        // the two lists are read together.
        if (item.getIds().isEmpty()) {
            helper.setText(R.id.tv_task, "选择任务");
        } else {
            String taskName = "";
            // Only the first two names are joined, each followed by a comma; names [A, B, C]
            // builds "A,B,".
            for (int i = 0; i < item.getNames().size(); i++) {
                if (i < 2) {
                    taskName += item.getNames().get(i) + ",";
                }
            }
            // Drops the trailing comma, so "A,B," becomes "A,B".
            if (taskName.endsWith(",")) {
                taskName = taskName.substring(0, taskName.length() - 1);
            }
            // With two or more names the total count is appended: [A, B, C] shows "A,B等3个任务" and
            // [A, B] shows "A,B等2个任务". A single name shows just "A".
            helper.setText(R.id.tv_task, item.getNames().size() >= 2 ? taskName + "等" + item.getNames().size() + "个任务" : taskName);
        }

        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by its layout position at tap time, not captured from the
                // bind, so the profile opened matches what the row holds when it is tapped.
                HelpDetailsBean.HelpingSignUpListBean stu = mData.get(helper.getLayoutPosition());
                ViewOtherInfoActivity.startActivity(mContext, stu.getUserId());
            }
        });
    }
}
