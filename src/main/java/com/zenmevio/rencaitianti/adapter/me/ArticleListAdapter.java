/*
 * Binds a list of articles to three row layouts. getItemViewType picks a layout from whether the
 * item has an image and from its position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. For the two layouts with a time line, AddTime is parsed twice: once
 * to print a dotted date after the source, and once to choose the title prefix. That prefix is a
 * New tag if the article's day equals the day held in calendar, else a 推荐 tag if IsRecommend is
 * set, else no tag. The date formats and both calendars are shared by every bind, and row taps go
 * to the listener set through setOnNewsItemClickListener.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.ArticleListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ArticleListBean> mData;
    private OnNewsItemClickListener onNewsItemClickListener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than TYPE_ONE or TYPE_TWO falls to the no-picture layout.
     */
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;
    private final int TYPE_NO_PIC = 3;
    /**
     * Input pattern for AddTime; sdfResult prints the same date with dots, and sdfTemp is used to
     * drop the time of day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdfResult = new SimpleDateFormat("yyyy.MM.dd");
    private SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Filled with the current time once, when the adapter is constructed, and not reset in this
     * class, so it is the reference day every item is compared against.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Reused by each bind to hold the item's date at midnight before comparing; every bind
     * overwrites it.
     */
    private Calendar calendarResult = Calendar.getInstance();


    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    public ArticleListAdapter(Context context, List<ArticleListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * The three layouts map one-to-one to the three holder classes, and onBindViewHolder relies on
     * that by testing the holder class rather than the view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_one, parent, false);
            holder = new AViewHold1(view);
        } else if (viewType == TYPE_TWO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_two, parent, false);
            holder = new AViewHold2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_no_pic, parent, false);
            holder = new AViewHoldNoPic(view);
        }
        return holder;
    }

    // Whether the given date falls on the same day as the adapter's reference date
    private boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof AViewHold1) {
            // getItemViewType returns TYPE_ONE only for items with a non-empty Image, so this
            // check normally passes.
            if (!TextUtils.isEmpty(mData.get(position).Image)) {
                GlideUtil.displayEspImage(mData.get(position).Image, ((AViewHold1) holder).ivNews);
            } else {
                ((AViewHold1) holder).ivNews.setVisibility(View.GONE);
            }
            String takeTime = mData.get(position).AddTime;
            try {
                // The second parse goes through sdfTemp so the time of day is cut off, and
                // re-parsing that string yields midnight of the same day. A ParseException skips
                // the time and title updates below, so the row keeps whatever text the holder had.
                String result = sdfResult.format(sdf.parse(takeTime));
                String temp = sdfTemp.format(sdf.parse(takeTime));
                Date date = sdfTemp.parse(temp);
                calendarResult.setTime(date);
                ((AViewHold1) holder).tvTime.setText(mData.get(position).Source + " " + result);
                // The last argument to getSpannableString equals the tag's character count: 3 for
                // New and 2 for 推荐. New takes precedence, so a recommended article added on the
                // reference day shows New, not 推荐.
                if (isSameDay(calendarResult, calendar)) {
                    ((AViewHold1) holder).tvTitle.setText(CommonUtils.getSpannableString("New", mData.get(position).ArticleTitle, "#5687EE", 0.75f, 3));
                } else {
                    if (mData.get(position).IsRecommend) {
                        ((AViewHold1) holder).tvTitle.setText(CommonUtils.getSpannableString("推荐", mData.get(position).ArticleTitle, "#5687EE", 0.75f, 2));
                    } else {
                        ((AViewHold1) holder).tvTitle.setText(mData.get(position).ArticleTitle);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Same time and title logic as the first layout, without the image.
        if (holder instanceof AViewHoldNoPic) {
            String takeTime = mData.get(position).AddTime;
            try {
                String result = sdfResult.format(sdf.parse(takeTime));
                String temp = sdfTemp.format(sdf.parse(takeTime));
                Date date = sdfTemp.parse(temp);
                calendarResult.setTime(date);
                ((AViewHoldNoPic) holder).tvTime.setText(mData.get(position).Source + " " + result);
                if (isSameDay(calendarResult, calendar)) {
                    ((AViewHoldNoPic) holder).tvTitle.setText(CommonUtils.getSpannableString("New", mData.get(position).ArticleTitle,"#5687EE",0.75f,3));
                } else {
                    if (mData.get(position).IsRecommend) {
                        ((AViewHoldNoPic) holder).tvTitle.setText(CommonUtils.getSpannableString("推荐", mData.get(position).ArticleTitle, "#5687EE", 0.75f, 2));
                    } else {
                        ((AViewHoldNoPic) holder).tvTitle.setText(mData.get(position).ArticleTitle);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
        // The large-picture layout shows only the image and the plain title, with no time and no
        // New or 推荐 tag.
        if (holder instanceof AViewHold2) {
            if (!TextUtils.isEmpty(mData.get(position).Image)) {
                GlideUtil.displayEspImage(mData.get(position).Image, ((AViewHold2) holder).ivNews);
            } else {
                ((AViewHold2) holder).ivNews.setVisibility(View.GONE);
            }
            ((AViewHold2) holder).tvTitle.setText(mData.get(position).ArticleTitle);
        }
        // A new listener is set on every bind and reports the position captured at bind time,
        // which is why the lint warning on position is suppressed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onNewsItemClick(position, mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the other methods, which call mData.get directly, are
        // only reached when mData is set.
        return mData == null ? 0 : mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: items with images at positions 0, 1, 2, 3 and 6 get TYPE_ONE, TYPE_ONE,
        // TYPE_ONE, TYPE_TWO and TYPE_TWO. Position 0 never uses the large layout, and an item
        // without an image is TYPE_NO_PIC at any position.
        ArticleListBean statusListBean = mData.get(position);
        //大图
        if (!TextUtils.isEmpty(statusListBean.Image) && position != 0 && position % 3 == 0) {
            return TYPE_TWO;
        }
        //左图右文
        if (!TextUtils.isEmpty(statusListBean.Image)) {
            return TYPE_ONE;
        }
        return TYPE_NO_PIC;
    }

    public class AViewHold1 extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private ImageView ivNews;

        public AViewHold1(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivNews = itemView.findViewById(R.id.ivNews);
        }
    }

    public class AViewHold2 extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivNews;

        public AViewHold2(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivNews = itemView.findViewById(R.id.ivNews);
        }
    }

    public class AViewHoldNoPic extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime;

        public AViewHoldNoPic(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    /**
     * Receives the bound position and the item of a tapped row.
     */
    public interface OnNewsItemClickListener {
        void onNewsItemClick(int position, ArticleListBean articleListBean);
    }
}
