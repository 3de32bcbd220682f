/*
 * Binds ProgressRankingPageListBean entries to item_single_paihangbang rows. Each row shows the
 * rank from rowIndex as a medal for ranks 1 to 3 or as a number otherwise, plus the avatar, the
 * name and the entry's previous ranking. A tap on the head area opens ViewOtherInfoActivity with
 * the user's id. These rows have no like or follow actions.
 */
package com.zenmevio.rencaitianti.adapter.paihangbang;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class ProgressRankingAdapter extends BaseQuickAdapter<ProgressRankingPageListBean, BaseViewHolder> {
    private Context mContext;

    public ProgressRankingAdapter(Context context, List<ProgressRankingPageListBean> list) {
        super(R.layout.item_single_paihangbang, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressRankingPageListBean item) {
        // The rank comes from rowIndex, not from the adapter position. For example, rowIndex 3
        // shows the third medal, and rowIndex 12 shows "12" as text.
        int position = item.getRowIndex();
        ImageView iv = helper.getView(R.id.ivPaihang);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Each case resets both the medal and the number visibility so a reused row cannot show
        // both, or keep an old medal.
        switch (position) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_guanjun);
                // The colour chosen here tints the field that is filled below with the previous
                // ranking, so the top three are highlighted in color_F2DF5D.
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_F2DF5D));
                break;
            case 2:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_yajun);
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_F2DF5D));
                break;
            case 3:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_jijun);
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_F2DF5D));
                break;
            default:
                iv.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);
                // The int is turned into text first, because a bare int passed to setText is
                // looked up as a resource id.
                tvNumber.setText(position + "");
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_eeeeee));
                break;
        }
        ImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtil.displayEspImage(item.getHeadUrl(), ivHead, R.mipmap.icon_head);//头像

        helper.setText(R.id.tvName, item.getRealName());//姓名
        // The field that holds the score in the other lists holds the previous ranking here, also
        // turned into text by appending "".
        helper.setText(R.id.tvTotalNumber, item.getLastRanking() + "");//上次排名

        helper.getView(R.id.llHead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen and passes the user id under "UserId". The
                // constructor's context must be able to start an activity without
                // FLAG_ACTIVITY_NEW_TASK.
                mContext.startActivity(new Intent(mContext, ViewOtherInfoActivity.class).putExtra("UserId", item.getUserId()));
            }
        });
    }

}
