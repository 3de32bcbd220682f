/*
 * Binds top-level comments into item_video_comment rows, each holding a nested RecyclerView of
 * inline replies drawn by VideoDetailsCommentListItemAdapter. Taps on a reply or on the
 * more-replies controls go to one OnChildItemClickListener with the parent row's position, plus
 * the reply's index for reply taps.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsCommentListAdapter extends BaseQuickAdapter<VideoDetailsCommentListBean, BaseViewHolder> {
    /**
     * Each bind overwrites these two fields, so they only hold the last bound row's reply adapter
     * and list.
     */
    private VideoDetailsCommentListItemAdapter itemAdapter;
    private List<VideoDetailsCommentListBean.VideoReplyCommentBean> commentBeans;

    public OnChildItemClickListener childItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener clickListener) {
        this.childItemClickListener = clickListener;
    }

    public VideoDetailsCommentListAdapter(List<VideoDetailsCommentListBean> data) {
        super(R.layout.item_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailsCommentListBean item) {
        GlideUtil.displayCircle(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserInfo().getRealName());
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getMsgContent(), 0);
        // The same 10-character minimum on addtime applies here as in the reply rows.
        helper.setText(R.id.tv_time, item.getAddtime().substring(5, 10));
        // Hides the divider under the last comment only.
        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A fresh list and adapter are built on every bind, so a recycled row never shows replies
        // from the comment it showed before.
        commentBeans = new ArrayList<>();
        itemAdapter = new VideoDetailsCommentListItemAdapter(commentBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(itemAdapter);
        if (item.getVideoReplyComment() != null) {
            commentBeans.addAll(item.getVideoReplyComment());
            itemAdapter.notifyDataSetChanged();
            // setGone shows the more controls when the total reply count is larger than the number
            // of inline replies: replyNum 5 with 2 inline replies shows them, while 2 with 2 hides
            // them.
            helper.setGone(R.id.tv_more, item.getReplyNum() > item.getVideoReplyComment().size());
            helper.setGone(R.id.iv_more, item.getReplyNum() > item.getVideoReplyComment().size());
        } else {
            helper.setGone(R.id.tv_more, false);
            helper.setGone(R.id.iv_more, false);
        }
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                // childItemClickListener has no default and must be set before any tap.
                childItemClickListener.onChildItemClicked(helper.getLayoutPosition(), childPosition);
            }

        });
        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onMoreReplyClicked(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onMoreReplyClicked(helper.getLayoutPosition());
            }
        });
    }

    public interface OnChildItemClickListener {
        void onChildItemClicked(int parentPosition, int childPosition);

        void onMoreReplyClicked(int parentPosition);
    }
}
