/*
 * Renders each reply under a groove comment as one line of styled text. The line holds the
 * replier's name, the word 回复, the replied-to name, the message and the time, each coloured by its
 * own span, with the time also drawn smaller. A divider separates rows and is hidden on the last
 * one.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.List;

public class GrooveCommentAnswerListAdapter extends BaseQuickAdapter<GrooveCommentListBean.PostGrooveReplyCommentBean, BaseViewHolder> {


    public GrooveCommentAnswerListAdapter( List<GrooveCommentListBean.PostGrooveReplyCommentBean> data) {
        super(R.layout.item_comment_answer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrooveCommentListBean.PostGrooveReplyCommentBean item) {
        // The plain message is set first, so a row whose user or replied-to user is missing still
        // shows its message. Such a row returns before any styling.
        helper.setText(R.id.tv,item.getMsgContent());
        if (item.getUserInfo()==null||item.getCoverUserInfo()==null){
            return;
        }
        // The span offsets assume 回复 and ": " are two characters each. Example with names Li and
        // Wang and message hi: Li spans 0-2 in grey, 回复 2-4 in white, "Wang: " 4-10 in grey, hi
        // 10-12 in white, and the space plus time from 12 to the end in grey at 12dp.
        SpannableString spannableString=new SpannableString(item.getUserInfo().getRealName()+"回复"+item.getCoverUserInfo().getRealName()+": "+item.getMsgContent()+" "+item.getAddtime());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,item.getUserInfo().getRealName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),item.getUserInfo().getRealName().length(),item.getUserInfo().getRealName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),item.getUserInfo().getRealName().length()+2,item.getUserInfo().getRealName().length()+4+item.getCoverUserInfo().getRealName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),item.getUserInfo().getRealName().length()+4+item.getCoverUserInfo().getRealName().length(),item.getUserInfo().getRealName().length()+4+item.getCoverUserInfo().getRealName().length()+item.getMsgContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),item.getUserInfo().getRealName().length()+4+item.getCoverUserInfo().getRealName().length()+item.getMsgContent().length(),spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.dp2px(12)),item.getUserInfo().getRealName().length()+4+item.getCoverUserInfo().getRealName().length()+item.getMsgContent().length(),spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MoonUtil.identifyFaceExpression(mContext,helper.getView(R.id.tv),spannableString,0);
        // setGone keeps the divider visible on every row except the last, by comparing the layout
        // position with the size of mData.
        helper.setGone(R.id.divider,helper.getLayoutPosition()!=mData.size()-1);
    }
}
