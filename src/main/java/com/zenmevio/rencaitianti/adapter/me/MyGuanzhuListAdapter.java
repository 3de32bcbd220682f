/*
 * Renders each MyFocusListBean row on the item_my_focus layout with avatar, nickname and add time,
 * and styles the follow button from the follow-state code. A tap on that button only forwards the
 * row's layout position and current state to the listener given to setOnFocusedClickListener. The
 * host decides whether to follow or unfollow and must refresh the row itself.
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

public class MyGuanzhuListAdapter extends BaseQuickAdapter<MyFocusListBean, BaseViewHolder> {


    public MyGuanzhuListAdapter(List<MyFocusListBean> dataList) {
        super(R.layout.item_my_focus, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyFocusListBean item) {

        GlideUtil.displayEspImage(item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getAddTime());
        TextView tvFocus = helper.getView(R.id.tv_focus);

        // Followed (1) and mutual (3) look identical apart from the label: grey text on
        // shape_focused. Not followed (2) shows white "+ follow" on shape_focus. An unmatched code
        // skips styling, so a recycled view keeps its previous state.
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

        // Rebinding replaces the listener so the captured item is this row's bean.
        // getLayoutPosition is evaluated when tapped, not when bound.
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFocusedClicked(helper.getLayoutPosition(), item.getIsAttention());
            }
        });
    }


    /**
     * Dereferenced on every follow-button tap without a null check, so setOnFocusedClickListener
     * has to run before the list becomes clickable.
     */
    OnFocusedClickedListener listener;

    public void setOnFocusedClickListener(OnFocusedClickedListener listener) {

        this.listener = listener;
    }

    /**
     * Gets the row position and the isAttention code the row showed when tapped.
     */
    public interface OnFocusedClickedListener {

        void onFocusedClicked(int position, int isAttention);
    }
}
