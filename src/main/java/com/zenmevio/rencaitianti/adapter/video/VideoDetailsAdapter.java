/*
 * Binds VideoInfoListBean items into item_video_details rows that show the author, counters, title
 * and like, collect and follow state. Each button tap is forwarded to one OnClickListener together
 * with the row's current position. Binding a row registers a preload task for its video URL, and
 * detaching the row removes that task again, so preloading follows the rows RecyclerView has
 * attached. Each item view is also tagged with the adapter, and the most recently bound comment
 * counter is kept in a static field.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.video.VideoDetailsActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.PreloadManager;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;

import java.util.List;

public class VideoDetailsAdapter extends BaseQuickAdapter<VideoInfoListBean, BaseViewHolder> {
    /**
     * Receives all button taps and has no default, so it must be set before the user can tap, or
     * the click handlers throw NullPointerException.
     */
    public OnClickListener clickListener;

    /**
     * Static, so every instance shares it, and each bind overwrites it: it points at the last
     * bound row's comment counter, not necessarily the row on screen.
     */
    public static TextView tvComment;

    public void setOnclickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public VideoDetailsAdapter(List<VideoInfoListBean> data) {
        super(R.layout.item_video_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoListBean item) {
        //将自己 绑定到ItemView上
        helper.itemView.setTag(this);
        //添加该视频的预加载任务
        PreloadManager.getInstance(mContext).addPreloadTask(item.getVideoFileUrl(), helper.getLayoutPosition());
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head2));
        helper.setText(R.id.tv_praise, item.getLikeNum() + "");
        helper.setText(R.id.tv_collect, item.getCollectNum() + "");
        tvComment = (TextView) helper.getView(R.id.tv_comment);
        helper.setText(R.id.tv_comment, item.getCommentNum() + "");
        // Icons and the follow label are picked from the bean's flags on every bind, so a change
        // to isLike, isCollection or isAttention only shows after a rebind unless the listener
        // updates the passed views itself.
        helper.setImageResource(R.id.iv_praise, item.isIsLike() ? R.drawable.icon_dianzan : R.drawable.icon_dianzan2);
        helper.setImageResource(R.id.iv_collect, item.isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        helper.setBackgroundRes(R.id.tv_attention, item.isIsAttention() ? R.drawable.shape_attentioned : R.drawable.shape_attention);
        helper.setText(R.id.tv_attention, item.isIsAttention() ? "已关注" : "+ 关注");
        SpannableFoldTextView tvMess = helper.getView(R.id.tv_content);
        tvMess.setText(item.getVideoTitle());
        helper.setText(R.id.tv_name, item.getUserInfo().getRealName());
        // Each handler reads getLayoutPosition and the item's flag at tap time and passes the icon
        // and counter views, so the listener can update them in place.
        helper.getView(R.id.iv_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLike(helper.getLayoutPosition(), item.isIsLike(), (ImageView) helper.getView(R.id.iv_praise), (TextView) helper.getView(R.id.tv_praise));
            }
        });

        helper.getView(R.id.iv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onCollected(helper.getLayoutPosition(), item.isIsCollection(), (ImageView) helper.getView(R.id.iv_collect), (TextView) helper.getView(R.id.tv_collect));
            }
        });

        helper.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which callback fires depends on the captured item's current isAttention value,
                // so every tap repeats the same call until that flag changes.
                if (item.isIsAttention()) {
                    clickListener.onCancelFollow((TextView) helper.getView(R.id.tv_attention), helper.getLayoutPosition());
                } else {
                    clickListener.onAddFollow((TextView) helper.getView(R.id.tv_attention), helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onComment(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_say).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCommentSay(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.iv_head2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the author's profile needs a VideoDetailsActivity context; with any
                // other context the tap does nothing.
                if (mContext instanceof VideoDetailsActivity) {
                    ViewOtherInfoActivity.startActivity((VideoDetailsActivity) mContext, item.getUserId());
                }
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Looks up the bean by the holder's layout position, which must still index mData, and
        // cancels preloading for the same URL that convert registered.
        VideoInfoListBean item = mData.get(holder.getLayoutPosition());
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(item.getVideoFileUrl());

    }

    public interface OnClickListener {
        void onAddFollow(TextView textView, int position);

        void onCancelFollow(TextView textView, int position);

        void onCollected(int position, boolean isCollected, ImageView imageView, TextView textView);

        void onLike(int position, boolean isLiked, ImageView imageView, TextView textView);

        void onComment(int position);

        void onCommentSay(int position);
    }
}
