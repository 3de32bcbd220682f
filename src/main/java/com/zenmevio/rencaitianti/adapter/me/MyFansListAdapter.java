/*
 * Renders each fan row on the item_my_focus layout with avatar, nickname and add time, and styles
 * the follow button from the bean's follow-state code. A tap on that button is not acted on here.
 * It forwards the row's layout position and current state to the listener given to
 * setOnFocusedClickListener, and the host chooses the follow or unfollow action.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class MyFansListAdapter extends BaseQuickAdapter<MyFocusListBean, BaseViewHolder> {


    public MyFansListAdapter(List<MyFocusListBean> dataList) {
        super(R.layout.item_my_focus, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyFocusListBean item) {

        GlideUtil.displayEspImage(item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getAddTime());
        TextView tvFocus = helper.getView(R.id.tv_focus);

        // Codes 1 (followed) and 3 (mutual) share grey text on shape_focused. Code 2 uses white
        // text on shape_focus with a "+ follow" label. Any other code matches no case, so the
        // recycled view keeps whatever text and styling it last had.
        switch (item.getIsAttention()) {
            case 1:// 已关注
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                tvFocus.setText("已关注");
                break;
            case 2:// 未关注

                tvFocus.setTextColor(Color.WHITE);
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                tvFocus.setText("+ 关注");
                break;
            case 3:// 互相关注
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                tvFocus.setText("互相关注");
                break;

        }

        // A fresh listener is attached on every bind so the captured item matches this row. The
        // position is read at click time via getLayoutPosition, so it reflects inserts or removals
        // made since binding.
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFocusedClicked(helper.getLayoutPosition(), item.getIsAttention());
            }
        });
    }


    /**
     * Read directly inside the click handler with no null check, so it must be set before any
     * follow button can be tapped.
     */
    OnFocusedClickedListener listener;

    public void setOnFocusedClickListener(OnFocusedClickedListener listener) {

        this.listener = listener;
    }

    /**
     * Receives the tapped row's position and its isAttention code (1, 2 or 3 as styled above) as
     * it was at tap time.
     */
    public interface OnFocusedClickedListener {

        void onFocusedClicked(int position, int isAttention);
    }
}
