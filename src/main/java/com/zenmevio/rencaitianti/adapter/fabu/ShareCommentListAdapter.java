/*
 * Binds each comment row of the experience-share details list and, inside it, a nested list of
 * that comment's replies. Each row shows the commenter's avatar, name, emoji-parsed text and time,
 * then builds its own reply adapter that shows at most three replies until a footer is tapped.
 * Tapping a reply, or long-pressing a reply or the row, calls the OnReplyItemClickListener set
 * through the setter. Delete is only forwarded when the stored "UserId" matches the author or the
 * activity's mainUserId, so the adapter's context must be an ExperienceShareDetailsActivity.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.ui.FaBu.ExperienceShareDetailsActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareCommentListAdapter extends BaseQuickAdapter<ShareCommentListBean, BaseViewHolder> {
    public ShareCommentListAdapter(List<ShareCommentListBean> data) {
        super(R.layout.item_comment_list_fabu, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ShareCommentListBean item) {
        // Avatar and name both come from getUserInfo(), so every bound item needs a non-null user
        // info.
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserInfo().getNickName());
        Context context = mContext;
        View contentView = helper.getView(R.id.tv_content);
        MoonUtil.identifyFaceExpression(context, contentView, item.getMsgContent(), 0);

        helper.setText(R.id.tv_time, item.getAddtime());
        // The reply icon shows only on the row at layout position 0.
        helper.setVisible(R.id.iv_comment, helper.getLayoutPosition() == 0);

        final RecyclerView rv = helper.getView(R.id.rv);
        // A new list and reply adapter are made on every bind, so an expanded reply list is
        // collapsed again whenever the row is rebound or recycled.
        final List<ShareCommentListBean.PostShareReplyCommentBean> list = new ArrayList<>();
        final ShareCommentAnswerListAdapter answerListAdapter = new ShareCommentAnswerListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(answerListAdapter);
        if (item.getPostShareReplyComment() != null) {
            // Show only the first three replies; the footer expands to the full list
            if (item.getPostShareReplyComment().size() > 3) {
                // With 5 replies, indexes 0 to 2 are copied and a footer is added; the other two
                // appear only after the footer is tapped.
                for (int i = 0; i < 3; i++) {
                    list.add(item.getPostShareReplyComment().get(i));
                }
                answerListAdapter.notifyDataSetChanged();
                View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_comment_list, null);
                answerListAdapter.addFooterView(footer);
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first keeps the three shown replies from being duplicated;
                        // removing the footer means the list cannot be expanded twice.
                        list.clear();
                        list.addAll(item.getPostShareReplyComment());
                        answerListAdapter.removeAllFooterView();
                        answerListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Three or fewer replies are shown in full with no footer.
                list.addAll(item.getPostShareReplyComment());
                answerListAdapter.notifyDataSetChanged();
            }
        }

        answerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the item's full reply list directly, which works because
                // the shown replies are always a prefix of it in the same order; clickListener
                // must be set before any tap.
                clickListener.onReplyItemClicked(position, item.getPostShareReplyComment().get(position).getCapitalId(), item.getPostShareReplyComment().get(position).getUserId());
            }
        });

        answerListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A reply can be deleted by its own author or by the user whose id equals the
                // activity's mainUserId; anyone else only gets a toast.
                if (!(SPUtils.fetchUserString(mContext, "UserId")).equals(item.getPostShareReplyComment().get(position).getUserId())
                        && !((ExperienceShareDetailsActivity) mContext).mainUserId.equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    ToastUtils.showShort("只能删除自己的评论...");
                } else {
                    // The outer comment's layout position is passed, not the reply's index,
                    // together with the reply's id.
                    clickListener.onItemDelete(helper.getLayoutPosition(), item.getPostShareReplyComment().get(position).getId());
                }
                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The same ownership rule as for replies, checked here against the top-level
                // comment's author.
                if (!(SPUtils.fetchUserString(mContext, "UserId")).equals(item.getUserId())
                        && !((ExperienceShareDetailsActivity) mContext).mainUserId.equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    ToastUtils.showShort("只能删除自己的评论...");
                } else {
                    clickListener.onItemDelete(helper.getLayoutPosition(), item.getId());
                }
                return true;
            }
        });
    }

    /**
     * Package-private and set only through setOnReplyItemClickListener; the click handlers call it
     * without a null check.
     */
    OnReplyItemClickListener clickListener;

    public void setOnReplyItemClickListener(OnReplyItemClickListener values) {
        this.clickListener = values;
    }

    public interface OnReplyItemClickListener {
        void onReplyItemClicked(int position, String capitalId, String userId);

        void onItemDelete(int position, String commentId);
    }
}
