/*
 * Binds each TotalRankingPageListBean to a ranking row. The row shows the rank, avatar, name, like
 * and follow counts with icons that reflect the current state, a level badge and the total score.
 * The rank comes from the bean's rowIndex, not from the adapter position. Like and follow taps are
 * handed to an optional OnAttentionLikeClickListener, which must do the work and update the bean.
 * A tap on the head area opens ViewOtherInfoActivity for that user.
 */
package com.zenmevio.rencaitianti.adapter.paihangbang;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class PaihangbangAdapter extends BaseQuickAdapter<TotalRankingPageListBean, BaseViewHolder> {
    private OnAttentionLikeClickListener onAttentionLikeClickListener;
    private Context mContext;

    public void setOnAttentionLikeClickListener(OnAttentionLikeClickListener onAttentionLikeClickListener) {
        this.onAttentionLikeClickListener = onAttentionLikeClickListener;
    }

    public PaihangbangAdapter(Context context, List<TotalRankingPageListBean> list) {
        super(R.layout.item_paihangbang, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalRankingPageListBean item) {
        // The displayed rank is the bean's rowIndex. For example, rowIndex 2 shows the second
        // medal icon, while rowIndex 9 hides the icon and shows the text "9".
        int position = item.getRowIndex();
        ImageView iv = helper.getView(R.id.ivPaihang);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        // Every branch sets both visibilities and the score colour. Without that, a recycled view
        // that showed a medal would keep it when rebound to rank 4 or lower.
        switch (position) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_guanjun);
                // Ranks 1 to 3 draw the score in color_F2DF5D; every other value, including 0 or a
                // negative rowIndex, falls to the default branch and uses color_eeeeee.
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
                // Appending "" turns the int into its decimal text, because TextView.setText with
                // a bare int treats it as a string resource id.
                tvNumber.setText(position + "");
                helper.setTextColor(R.id.tvTotalNumber, mContext.getResources().getColor(R.color.color_eeeeee));
                break;
        }
        ImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtil.displayEspImage(item.getHeadUrl(), ivHead, R.mipmap.icon_head);//头像

        helper.setText(R.id.tvName, item.getRealName());//姓名
        // The counts are converted to text for the same reason as the rank number.
        helper.setText(R.id.tvZanNumber, item.getLikeNum() + "");//点赞数量
        helper.setText(R.id.tvFollowNum, item.getAttentionNum() + "");//关注数量
        helper.setText(R.id.tvTotalNumber, item.getTotalScore());//总分

        ImageView ivZan = helper.getView(R.id.ivZan);//点赞图片
        LinearLayout llDianZan = helper.getView(R.id.llDianZan);//点赞
        // The icons follow the bean's flags, so after a like or follow the caller must change the
        // bean and refresh the row before the icon updates.
        ivZan.setImageResource(item.isIsLike() ? R.drawable.icon_zan : R.drawable.icon_unlike);

        LinearLayout llFollow = helper.getView(R.id.llFollow);//关注
        ImageView ivAttention = helper.getView(R.id.ivAttention);//关注图片
        ivAttention.setImageResource(item.isIsAttention() ? R.drawable.icon_guanzhu : R.drawable.icon_guanzhu2);

        int levelId = item.getLevelId();//用户等级
        ImageView ivLevel = helper.getView(R.id.ivLevel);//用户等级图片
        // Levels 1 to 7 each map to their own badge; any other value, such as 0 or 8, falls back
        // to the level 1 badge.
        switch (levelId) {
            case 1:
                ivLevel.setImageResource(R.drawable.icon_level1_paihangbang);
                break;
            case 2:
                ivLevel.setImageResource(R.drawable.icon_level2_paihangbang);
                break;
            case 3:
                ivLevel.setImageResource(R.drawable.icon_level3_paihangbang);
                break;
            case 4:
                ivLevel.setImageResource(R.drawable.icon_level4_paihangbang);
                break;
            case 5:
                ivLevel.setImageResource(R.drawable.icon_level5_paihangbang);
                break;
            case 6:
                ivLevel.setImageResource(R.drawable.icon_level6_paihangbang);
                break;
            case 7:
                ivLevel.setImageResource(R.drawable.icon_level7_paihangbang);
                break;
            default:
                ivLevel.setImageResource(R.drawable.icon_level1_paihangbang);
                break;
        }
        llDianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttentionLikeClickListener != null) {
                    // The index reported is the layout position minus one, so it equals the data
                    // index only when exactly one row sits before the data. The item itself is
                    // passed as well.
                    onAttentionLikeClickListener.onDianZan(helper.getLayoutPosition() - 1, item);
                }
            }
        });
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttentionLikeClickListener != null) {
                    // Follow taps use the same position offset and null check as like taps.
                    onAttentionLikeClickListener.onFollow(helper.getLayoutPosition() - 1, item);
                }
            }
        });
        helper.getView(R.id.llHead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the user's id under the "UserId" extra. No FLAG_ACTIVITY_NEW_TASK is
                // added, so the context given to the constructor needs to be an Activity.
                mContext.startActivity(new Intent(mContext, ViewOtherInfoActivity.class).putExtra("UserId", item.getUserId()));
            }
        });
    }

    /**
     * The callbacks for the like and follow areas of a row. Both receive the offset position and
     * the bound bean.
     */
    public interface OnAttentionLikeClickListener {
        void onDianZan(int position, TotalRankingPageListBean item);

        void onFollow(int position, TotalRankingPageListBean item);
    }

}
