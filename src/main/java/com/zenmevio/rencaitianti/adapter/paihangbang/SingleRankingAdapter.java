/*
 * Binds SingleRankingPageListBean entries to item_single_paihangbang rows. Each row shows the rank
 * from rowIndex, either as a medal for ranks 1 to 3 or as a number, with the avatar, name and
 * total score. Tapping the head area opens ViewOtherInfoActivity for that user. No callbacks or
 * selection state are kept.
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
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class SingleRankingAdapter extends BaseQuickAdapter<SingleRankingPageListBean, BaseViewHolder> {
    private Context mContext;

    public SingleRankingAdapter(Context context, List<SingleRankingPageListBean> list) {
        super(R.layout.item_single_paihangbang, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleRankingPageListBean item) {
        // rowIndex sets the displayed rank. For example, 1 shows the first-place icon, while 5
        // hides the icon and writes "5".
        int position = item.getRowIndex();
        ImageView iv = helper.getView(R.id.ivPaihang);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Both visibilities and the score colour are set in every branch, because rows are
        // recycled between ranks.
        switch (position) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_guanjun);
                // Ranks 1 to 3 get color_F2DF5D for the score; the default branch uses
                // color_eeeeee for every other value, including 0.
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
                // Converted to a String first, because setText with a bare int would be treated as
                // a resource id.
                tvNumber.setText(position + "");
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_eeeeee));
                break;
        }
        ImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtil.displayEspImage(item.getHeadUrl(), ivHead, R.mipmap.icon_head);//头像

        helper.setText(R.id.tvName, item.getRealName());//姓名
        // The total score is bound after the switch, so the colour chosen there applies to it.
        helper.setText(R.id.tvTotalNumber, item.getTotalScore());//总分

        helper.getView(R.id.llHead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the user's id as the "UserId" extra. No new-task flag is set, so the
                // context needs to be an Activity.
                mContext.startActivity(new Intent(mContext, ViewOtherInfoActivity.class).putExtra("UserId", item.getUserId()));
            }
        });
    }

}
