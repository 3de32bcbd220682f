/*
 * Binds MyVideoListBean items into item_video_list rows: cover image, author avatar, nickname and
 * like count, with a divider placed by position parity. VideoListAdapter uses the same row layout.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.MyVideoListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class MyVideoListAdapter extends BaseQuickAdapter<MyVideoListBean, BaseViewHolder> {
    public MyVideoListAdapter(List<MyVideoListBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoListBean item) {
        GlideUtil.displayEspImage(item.getMainPicUrl(), (ImageView)helper.getView(R.id.iv_bg),R.color.color_c7c7c7);
        // Even positions hide the left divider and show the right one, and odd positions do the
        // reverse, so position 0 shows only the right divider and position 1 only the left.
        helper.getView(R.id.divider_left).setVisibility(helper.getLayoutPosition()%2==0?View.GONE:View.VISIBLE);
        helper.getView(R.id.divider_right).setVisibility(helper.getLayoutPosition()%2==0?View.VISIBLE:View.GONE);
        GlideUtil.displayEspImage(item.getHeadUrl(), (ImageView)helper.getView(R.id.iv_head),R.mipmap.icon_head);
        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_praise,item.getLikeNum()+"");
    }
}
