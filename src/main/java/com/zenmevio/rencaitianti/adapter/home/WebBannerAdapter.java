/*
 * Shows four ranking pages in a banner carousel, each page displaying up to three users with an
 * avatar and a name. Callers hand in four separate lists through the setters; each setter swaps in
 * its list and refreshes every page. onBindViewHolder uses the page position to pick a title and
 * one of four bind methods. Each bind method fills the three slots from the first entries of its
 * list. A tap anywhere on a page reports that page's position to the registered
 * OnBannerItemClickListener.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.banner.BannerLayout;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.RankViewHolder> {

    private Context context;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Four independent data sources, one per page: mUserInfo feeds page 0, singleList page 1,
     * totalList page 2 and progressList page 3. Only the first three entries of each are ever
     * read.
     */
    private List<HomePageBean.UserInfosBean> mUserInfo;
    private List<SingleRankingPageListBean> singleList;
    private List<TotalRankingPageListBean> totalList;
    private List<ProgressRankingPageListBean> progressList;

    /**
     * Each setter replaces the stored reference rather than copying entries, then calls
     * notifyDataSetChanged so all four pages rebind, not just the page that owns the list.
     */
    public void setUserInfo(List<HomePageBean.UserInfosBean> userInfos) {
        this.mUserInfo = userInfos;
        notifyDataSetChanged();
    }

    public void setSingleList(List<SingleRankingPageListBean> singleRankingPageListBeans) {
        this.singleList = singleRankingPageListBeans;
        notifyDataSetChanged();
    }

    public void setTotalList(List<TotalRankingPageListBean> totalRankingPageListBeans) {
        this.totalList = totalRankingPageListBeans;
        notifyDataSetChanged();
    }

    public void setProgressList(List<ProgressRankingPageListBean> progressRankingPageListBeans) {
        this.progressList = progressRankingPageListBeans;
        notifyDataSetChanged();
    }


    /**
     * The lists start empty so that a bind before any setter runs falls through every size check
     * and leaves the page blank instead of failing.
     */
    public WebBannerAdapter(Context context) {
        this.context = context;
        mUserInfo = new ArrayList<>();
        singleList = new ArrayList<>();
        totalList = new ArrayList<>();
        progressList = new ArrayList<>();
    }

    /**
     * Optional; when it is left unset, taps on a page do nothing.
     */
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener itemClickListener) {
        this.onBannerItemClickListener = itemClickListener;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false attaches the inflated page to the RecyclerView later rather than adding it
        // to viewGroup here.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_home_rank,
                        viewGroup, false);
        return new RankViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RankViewHolder rankViewHolder, final int i) {
        // Holders are recycled between pages, so all three avatar and name slots are cleared
        // first. For example, a holder that last showed three entries from totalList and is
        // rebound to page 3 with a one-entry progressList keeps only slot one filled, with no
        // names left over from the previous page.
        rankViewHolder.ivOne.setImageDrawable(null);
        rankViewHolder.ivTwo.setImageDrawable(null);
        rankViewHolder.ivTh.setImageDrawable(null);
        rankViewHolder.tvName1.setText("");
        rankViewHolder.tvName2.setText("");
        rankViewHolder.tvName3.setText("");
        // The position alone picks the title and data source; positions 0 to 3 match the fixed
        // count from getItemCount.
        switch (i) {
            case 0:
                rankViewHolder.tvTitle.setText("人才天梯本季度排行榜");
                bingYearData(rankViewHolder);
                break;
            case 1:
                rankViewHolder.tvTitle.setText("人才天梯单项技能排行榜");
                bindSingleData(rankViewHolder);
                break;
            case 2:
                rankViewHolder.tvTitle.setText("人才天梯排行榜");
                bindRankTotal(rankViewHolder);
                break;
            case 3:
                rankViewHolder.tvTitle.setText("人才天梯进步排行榜");
                bindProgress(rankViewHolder);
                break;
        }
        //首页排行榜的点击事件
        rankViewHolder.clRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the page is bound, so one
                // registered after binding still receives taps; it gets the page position (0 to
                // 3), not an index into any list.
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onRankClick(i);
                }
            }
        });
    }

    /**
     * Fills slots in order from progressList and stops at its size. Size 2 fills slots one and
     * two, and slot three stays cleared from onBindViewHolder. Size 0 matches no branch, and sizes
     * above 3 show only the first three entries.
     */
    private void bindProgress(RankViewHolder rankViewHolder) {
        if (progressList.size() >= 3) {
            GlideUtil.displayEspImage(progressList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(progressList.get(0).getRealName());
            GlideUtil.displayEspImage(progressList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(progressList.get(1).getRealName());
            GlideUtil.displayEspImage(progressList.get(2).getHeadUrl(), rankViewHolder.ivTh, R.mipmap.icon_head);
            rankViewHolder.tvName3.setText(progressList.get(2).getRealName());
        } else if (progressList.size() == 2) {
            GlideUtil.displayEspImage(progressList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(progressList.get(0).getRealName());
            GlideUtil.displayEspImage(progressList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(progressList.get(1).getRealName());
        } else if (progressList.size() == 1) {
            GlideUtil.displayEspImage(progressList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(progressList.get(0).getRealName());
        }
    }

    /**
     * Same slot-filling rule as bindProgress, applied to totalList for page 2.
     */
    private void bindRankTotal(RankViewHolder rankViewHolder) {
        if (totalList.size() >= 3) {
            GlideUtil.displayEspImage(totalList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(totalList.get(0).getRealName());
            GlideUtil.displayEspImage(totalList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(totalList.get(1).getRealName());
            GlideUtil.displayEspImage(totalList.get(2).getHeadUrl(), rankViewHolder.ivTh, R.mipmap.icon_head);
            rankViewHolder.tvName3.setText(totalList.get(2).getRealName());
        } else if (totalList.size() == 2) {
            GlideUtil.displayEspImage(totalList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(totalList.get(0).getRealName());
            GlideUtil.displayEspImage(totalList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(totalList.get(1).getRealName());
        } else if (totalList.size() == 1) {
            GlideUtil.displayEspImage(totalList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(totalList.get(0).getRealName());
        }
    }

    /**
     * Same slot-filling rule, applied to singleList for page 1.
     */
    private void bindSingleData(RankViewHolder rankViewHolder) {
        if (singleList.size() >= 3) {
            GlideUtil.displayEspImage(singleList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(singleList.get(0).getRealName());
            GlideUtil.displayEspImage(singleList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(singleList.get(1).getRealName());
            GlideUtil.displayEspImage(singleList.get(2).getHeadUrl(), rankViewHolder.ivTh, R.mipmap.icon_head);
            rankViewHolder.tvName3.setText(singleList.get(2).getRealName());
        } else if (singleList.size() == 2) {
            GlideUtil.displayEspImage(singleList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(singleList.get(0).getRealName());
            GlideUtil.displayEspImage(singleList.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(singleList.get(1).getRealName());
        } else if (singleList.size() == 1) {
            GlideUtil.displayEspImage(singleList.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(singleList.get(0).getRealName());
        }
    }

    /**
     * Same slot-filling rule, applied to mUserInfo for page 0, the page whose title is set in case
     * 0.
     */
    private void bingYearData(RankViewHolder rankViewHolder) {
        if (mUserInfo.size() >= 3) {
            GlideUtil.displayEspImage(mUserInfo.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(mUserInfo.get(0).getRealName());
            GlideUtil.displayEspImage(mUserInfo.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(mUserInfo.get(1).getRealName());
            GlideUtil.displayEspImage(mUserInfo.get(2).getHeadUrl(), rankViewHolder.ivTh, R.mipmap.icon_head);
            rankViewHolder.tvName3.setText(mUserInfo.get(2).getRealName());
        } else if (mUserInfo.size() == 2) {
            GlideUtil.displayEspImage(mUserInfo.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(mUserInfo.get(0).getRealName());
            GlideUtil.displayEspImage(mUserInfo.get(1).getHeadUrl(), rankViewHolder.ivTwo, R.mipmap.icon_head);
            rankViewHolder.tvName2.setText(mUserInfo.get(1).getRealName());
        } else if (mUserInfo.size() == 1) {
            GlideUtil.displayEspImage(mUserInfo.get(0).getHeadUrl(), rankViewHolder.ivOne, R.mipmap.icon_head);
            rankViewHolder.tvName1.setText(mUserInfo.get(0).getRealName());
        }
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at 4 whatever the list sizes are, so every page is always
        // present and shows blank slots when its list is empty.
        return 4;
    }

    /**
     * Caches the page's views once per holder so binds don't repeat findViewById; clRank is the
     * whole tappable page area, and ivOne/ivTwo/ivTh pair with tvName1/tvName2/tvName3 by slot.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        private ShapedImageView ivOne, ivTwo, ivTh;
        private TextView tvName1, tvName2, tvName3;
        private ConstraintLayout clRank;
        private TextView tvTitle;

        public RankViewHolder(View itemView) {
            super(itemView);
            clRank = itemView.findViewById(R.id.clRank);
            ivOne = itemView.findViewById(R.id.ivOne);
            ivTwo = itemView.findViewById(R.id.ivTwo);
            ivTh = itemView.findViewById(R.id.ivTh);
            tvName1 = itemView.findViewById(R.id.tvName1);
            tvName2 = itemView.findViewById(R.id.tvName2);
            tvName3 = itemView.findViewById(R.id.tvName3);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
