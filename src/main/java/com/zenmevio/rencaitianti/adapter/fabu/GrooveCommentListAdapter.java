/*
 * Binds each top-level groove comment into a row and builds, inside it, a nested list of its
 * replies using GrooveCommentAnswerListAdapter. When there are more than three replies, the rest
 * stay hidden behind a footer that expands the full list on tap. Taps and long presses are
 * reported through the OnReplyItemClickListener, which must be set before any such event. Deletion
 * is reported when the stored UserId matches the author or the post owner's mainUserId, which is
 * read from the hosting BanzhuanDetailsActivity.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.ui.FaBu.BanzhuanDetailsActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GrooveCommentListAdapter extends BaseQuickAdapter<GrooveCommentListBean, BaseViewHolder> {

    public GrooveCommentListAdapter(List<GrooveCommentListBean> data) {
        super(R.layout.item_comment_list_fabu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrooveCommentListBean item) {
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(),(ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getUserInfo().getNickName());
        MoonUtil.identifyFaceExpression(mContext,helper.getView(R.id.tv_content),item.getMsgContent(),0);
        helper.setText(R.id.tv_time,item.getAddtime());
        // The comment icon is visible only on the first row; setVisible makes other rows' icons
        // INVISIBLE, so their space is kept.
        helper.setVisible(R.id.iv_comment,helper.getLayoutPosition()==0);

        //回复列表 适配器
        final RecyclerView rv = helper.getView(R.id.rv);
        // A fresh list and adapter are built on every bind, so a recycled row never keeps an
        // earlier comment's replies or expanded state. list is the nested adapter's backing data
        // and is filled after setAdapter, so each fill is followed by notifyDataSetChanged.
        List<GrooveCommentListBean.PostGrooveReplyCommentBean> list=new ArrayList<>();
        GrooveCommentAnswerListAdapter answerAdapter=new GrooveCommentAnswerListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(answerAdapter);
        if (item.getPostGrooveReplyComment()!=null){
           // Exactly three replies take the else branch and all show. With five, rows 0-2 show
           // with the footer, and tapping the footer swaps in all five and removes the footer.
           if (item.getPostGrooveReplyComment().size()>3){
               for (int i=0;i<3;i++){
                   list.add(item.getPostGrooveReplyComment().get(i));
               }
               answerAdapter.notifyDataSetChanged();
               //如果3条以上数据 则显示加载更多布局
               View footView = LayoutInflater.from(mContext).inflate(R.layout.footer_comment_list, null);
               answerAdapter.addFooterView(footView);
               footView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       list.clear();
                       list.addAll(item.getPostGrooveReplyComment());
                       answerAdapter.removeAllFooterView();
                       answerAdapter.notifyDataSetChanged();
                   }
               });
           }else {
               list.addAll(item.getPostGrooveReplyComment());
               answerAdapter.notifyDataSetChanged();
           }

        }
        //二级评论
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The nested position indexes the full reply list directly. This holds because
                    // the shown list is always a prefix of that list or all of it. capitalId is
                    // reported as fatherId.
                    clickListener.onReplyItemClicked(position,item.getPostGrooveReplyComment().get(position).getCapitalId(),item.getPostGrooveReplyComment().get(position).getUserId());
            }
        });

        //二级评论删除
        answerAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            //只能删除自己的评论   但是帖子主人也可删除全部评论
                if (!SPUtils.fetchUserString(mContext,"UserId").equals(item.getPostGrooveReplyComment().get(position).getUserId())) {
                    if (!((BanzhuanDetailsActivity) mContext).mainUserId.equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    ToastUtils.showShort("只能删除自己的评论...");
                    }else {
                        // Reports the parent comment's row position and the reply's id.
                        clickListener.onItemDelete(helper.getLayoutPosition(),item.getPostGrooveReplyComment().get(position).getId());
                    }
                }else {
                    clickListener.onItemDelete(helper.getLayoutPosition(),item.getPostGrooveReplyComment().get(position).getId());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        //一级评论长按删除
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //只能删除自己的评论   但是帖子主人也可删除全部评论
                if (!SPUtils.fetchUserString(mContext,"UserId").equals(item.getUserId())) {
                    if (!((BanzhuanDetailsActivity) mContext).mainUserId.equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                        ToastUtils.showShort("只能删除自己的评论...");
                    }else {
                        // Reports the comment's row position and its id converted to a String.
                        clickListener.onItemDelete(helper.getLayoutPosition(),""+item.getId());
                    }
                }else {
                    clickListener.onItemDelete(helper.getLayoutPosition(),""+item.getId());
                }                return true;
            }
        });


    }


    /**
     * Receives reply taps and delete requests; it stays null until setOnReplyItemClickListener is
     * called.
     */
    OnReplyItemClickListener clickListener;

    public void setOnReplyItemClickListener(OnReplyItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The callbacks only report what was chosen; the adapter itself neither removes the comment
     * nor refreshes the list.
     */
    public interface OnReplyItemClickListener {

        //回复
        void onReplyItemClicked(int position , String fatherId,String userId);

        //删除评论
        void onItemDelete(int position , String id);

    }
}
