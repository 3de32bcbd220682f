/*
 * Binds rows of comments the user received: the sender's avatar and name, the comment, and the
 * time followed by "评论了你". Each row also shows a quote line "@name: comment" in two colours. The
 * name in that quote is the current user's stored realName from SPUtils, not the sender's. Exactly
 * one of two dividers shows per row: divider1 on all rows but the last, divider2 only on the last.
 */
package com.zenmevio.rencaitianti.adapter.message;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.message.MessageCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.util.List;

public class MessageCommentListAdapter extends BaseQuickAdapter<MessageCommentListBean, BaseViewHolder> {

    public MessageCommentListAdapter(List<MessageCommentListBean> list) {
        super(R.layout.item_comment_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCommentListBean item) {
        GlideUtil.displayEspImage(item.getSendUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
        helper.setText(R.id.tv_name, item.getSendUserInfo().getRealName());
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getMsgContent(), 0);
        helper.setText(R.id.tv_time, CommonUtils.getStandardDate(mContext, item.getPostTime()) + " 评论了你");

        String realName = SPUtils.fetchUserString(App.getApplication(), "realName");
        // realName must be non-null, since its length sets both span bounds below.
        SpannableString spannableString = new SpannableString("@" + realName + ": " + item.getMsgContent());
        //一个改变字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, realName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //另一个改变字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), realName.length() + 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv), spannableString, 0);

        // Layout position is compared with mData.size() - 1, so the last row shows divider2 and
        // every other row shows divider1.
        helper.setVisible(R.id.divider1, helper.getLayoutPosition() != mData.size() - 1);
        helper.setVisible(R.id.divider2, helper.getLayoutPosition() == mData.size() - 1);
    }
}
