/*
 * Binds each answer comment into a row of item_comment_list_fabu: avatar, nickname, message text
 * and time, with the comment icon shown only on the first row. BaseQuickAdapter calls convert once
 * for each row it shows.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.TechAnswerCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class AnswerCommentListAdapter extends BaseQuickAdapter<TechAnswerCommentListBean, BaseViewHolder> {

    public AnswerCommentListAdapter(List<TechAnswerCommentListBean> data) {
        super(R.layout.item_comment_list_fabu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechAnswerCommentListBean item) {
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(),(ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getUserInfo().getNickName());
        // The message text goes through MoonUtil.identifyFaceExpression with the tv_content view
        // instead of a plain setText.
        MoonUtil.identifyFaceExpression(mContext,helper.getView(R.id.tv_content),item.getMsgContent(),0);
        helper.setText(R.id.tv_time,item.getAddtime());
        helper.setVisible(R.id.iv_comment,helper.getLayoutPosition()==0);

    }
}
