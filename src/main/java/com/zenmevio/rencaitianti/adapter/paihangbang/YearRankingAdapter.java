/*
 * Binds NewRankingPageListBean entries to item_single_paihangbang rows. Each row shows the rank
 * from rowIndex as a medal for ranks 1 to 3 or as a number, with the avatar, name and total score.
 * A tap on the head area opens ViewOtherInfoActivity with the user's id, and the adapter holds no
 * other state.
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
import com.zenmevio.rencaitianti.bean.paihangbang.NewRankingPageListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class YearRankingAdapter extends BaseQuickAdapter<NewRankingPageListBean, BaseViewHolder> {
    private Context mContext;

    public YearRankingAdapter(Context context, List<NewRankingPageListBean> list) {
        super(R.layout.item_single_paihangbang, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRankingPageListBean item) {
        // The rank shown is the bean's rowIndex, not where the row sits in the list. For example,
        // rowIndex 2 gets the second medal, and rowIndex 20 gets the text "20".
        int position = item.getRowIndex();
        ImageView iv = helper.getView(R.id.ivPaihang);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Setting both views' visibility in every case keeps a recycled row from carrying a medal
        // or number over from its previous binding.
        switch (position) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_guanjun);
                // The top three ranks colour the score with color_F2DF5D; every other rowIndex
                // uses color_eeeeee.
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
                // Appending "" makes a String, because the int overload of setText expects a
                // resource id.
                tvNumber.setText(position + "");
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_eeeeee));
                break;
        }
        ImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtil.displayEspImage(item.getHeadUrl(), ivHead, R.mipmap.icon_head);//头像

        helper.setText(R.id.tvName, item.getRealName());//姓名
        // The score text is set after the switch, so the colour chosen by rank is already in
        // place.
        helper.setText(R.id.tvTotalNumber, item.getTotalScore());//总分

        helper.getView(R.id.llHead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's profile with the "UserId" extra. The context passed to the
                // constructor should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added.
                mContext.startActivity(new Intent(mContext, ViewOtherInfoActivity.class).putExtra("UserId", item.getUserId()));
            }
        });
    }

}
