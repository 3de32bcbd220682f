/*
 * Binds first-level comments: avatar, name, emoji-parsed text, relative time and reply count. Up
 * to two replies are shown inline through a nested WorkDetailCommentListReplayAdapter built on
 * each bind. A tap on a reply's root view goes to OnReplayChildClickListener with the parent
 * position, the reply index and both beans. Taps on the reply count and on the row itself go to
 * the item-child click listener.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailCommentListAdapter extends BaseQuickAdapter<CommitJobCommentPageListBean, BaseViewHolder> {
    private Context mContext;

    public WorkDetailCommentListAdapter(Context context, List<CommitJobCommentPageListBean> data) {
        super(R.layout.item_work_detail_comment_list, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommitJobCommentPageListBean item) {
        // Avatar and name are set only when UserInfo exists, with icon_head as the avatar
        // placeholder.
        if (item.UserInfo != null) {
            GlideUtil.displayEspImage(item.UserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
            helper.setText(R.id.tvRealName, item.UserInfo.RealName);
        }
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tvComment), item.MsgContent, 0);
        // The label shows ReplyNum but is visible only when more than two replies are loaded,
        // since only two are shown inline; the nested list is hidden when there are none.
        helper.setText(R.id.tvReplyNum, String.format("共%d条回复", item.ReplyNum))
                .setVisible(R.id.tvReplyNum, item.ReplyComments != null && item.ReplyComments.size() > 2)
                .setVisible(R.id.rvComment, item.ReplyComments != null && !item.ReplyComments.isEmpty())
                .addOnClickListener(R.id.tvReplyNum, R.id.rootView)
                .setText(R.id.tvTime, CommonUtils.getStandardDate(mContext, item.Addtime));

        final List<CommitJobCommentPageListBean.ReplyCommentsBean> replayList = new ArrayList<>();
        // appendNum is min(size, 2), or 0 when the list is null; 5 replies give 2, 1 reply gives
        // 1.
        int appendNum = item.ReplyComments == null ? 0 : item.ReplyComments.size() <= 2 ? item.ReplyComments.size() : 2;
        for (int i = 0; i < appendNum; i++) {
            replayList.add(item.ReplyComments.get(i));
        }
        RecyclerView rvComment = helper.getView(R.id.rvComment);
        WorkDetailCommentListReplayAdapter replayAdapter = new WorkDetailCommentListReplayAdapter(mContext, replayList);
        replayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View viewRoot, int position) {
                if (viewRoot.getId() == R.id.rootView) {
                    if (onChildItemCLickListener != null) {
                        // The reply index matches item.ReplyComments because replayList holds that
                        // list's first entries in order; the parent position is read when the tap
                        // happens.
                        onChildItemCLickListener.onCommentChildClick(helper.getLayoutPosition(), position, item, replayList.get(position));
                    }
                }
            }
        });
        rvComment.setAdapter(replayAdapter);
    }

    /**
     * Optional, since it is checked for null before each call.
     */
    private OnReplayChildClickListener onChildItemCLickListener;

    public void setOnReplayChildClickListener(OnReplayChildClickListener replayChildClickListener) {
        onChildItemCLickListener = replayChildClickListener;
    }

    public interface OnReplayChildClickListener {
        /**
         * 回复点击监听事件
         */
        void onCommentChildClick(int parentPosition, int position, CommitJobCommentPageListBean firstLevelBean,
                                 CommitJobCommentPageListBean.ReplyCommentsBean replyBean);
    }
}
