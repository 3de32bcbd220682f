/*
 * Lists sign-ups on a help detail page: avatar with a default head image, real name, and sign-up
 * time.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class HelpDetailsPersonAdapter extends BaseQuickAdapter<HelpDetailsBean.HelpingSignUpListBean, BaseViewHolder> {
    public HelpDetailsPersonAdapter(@Nullable List<HelpDetailsBean.HelpingSignUpListBean> data) {
        super(R.layout.item_help_details_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailsBean.HelpingSignUpListBean item) {
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
        helper.setText(R.id.tv_name, item.getUserInfo().getRealName());

        // The raw addTime is passed through CommonUtils.getSimpleTime before the "报名时间: " prefix
        // is added.
        helper.setText(R.id.tv_time, String.format("报名时间: %s", CommonUtils.getSimpleTime(item.getAddTime())));
        // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it and
        // position 2 does not, so a row that becomes last must be rebound for this to update.
        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
    }
}
