/*
 * Shows each VideoClassifyBean as a single text item whose selected state follows the bean's
 * isChecked flag.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoClassifyBean;

import java.util.List;

public class VideoClassifyAdapter extends BaseQuickAdapter<VideoClassifyBean, BaseViewHolder> {
    public VideoClassifyAdapter(List<VideoClassifyBean> data) {
        super(R.layout.item_tech, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoClassifyBean item) {
        TextView textView = helper.getView(R.id.tvApply);
        // The selected state is copied from isChecked on each bind, so after the flag changes the
        // row has to be rebound, for example through notifyItemChanged, before it looks different.
        textView.setSelected(item.isChecked);
        textView.setText(item.CategoryName);
    }
}
