/*
 * Binds rows of interactions on the user's content, such as likes, replies and comments. Each row
 * shows the sender, the message, the time with a verb suffix chosen by BusinessTypeId, and a quote
 * line. When PostInfo is present, the quote reads "@author: post title" in white and grey spans.
 * Otherwise it falls back to JpushTitle in grey. As in the comment adapter, divider1 marks every
 * row but the last and divider2 only the last.
 */
package com.zenmevio.rencaitianti.adapter.message;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.message.MessageLikeListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class MessageLikeListAdapter extends BaseQuickAdapter<MessageLikeListBean, BaseViewHolder> {

    public MessageLikeListAdapter(List<MessageLikeListBean> list) {
        super(R.layout.item_comment_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLikeListBean item) {
        int BusinessTypeId = item.BusinessTypeId;
        // With no SendUserInfo, the avatar and name views are not set in this bind.
        if (item.SendUserInfo != null) {
            GlideUtil.displayEspImage(item.SendUserInfo.HeadUrl, (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
            helper.setText(R.id.tv_name, item.SendUserInfo.RealName);
        }
        String content = "";
        // Types 2, 9, 10 and 11 give " 赞了你", 3 gives " 吐槽了你", and 4 and 6 give " 回答了你". Type 1
        // gives a single space, and any other value falls to " 评论了你".
        switch (BusinessTypeId) {
            case 1:
                content = " ";
                break;
            case 2:
                content = " 赞了你";
                break;
            case 3:
                content = " 吐槽了你";
                break;
            case 4:
            case 6:
                content = " 回答了你";
                break;
            case 9:
                content = " 赞了你";
                break;
            case 10:
                content = " 赞了你";
                break;
            case 11:
                content = " 赞了你";
                break;
            default:
                content = " 评论了你";
                break;
        }

        // The suffix is appended right after the formatted time, so it reads as one phrase in
        // tv_time.
        helper.setText(R.id.tv_content, item.MsgContent)
                .setText(R.id.tv_time, CommonUtils.getStandardDate(mContext, item.PostTime) + content)
                .setVisible(R.id.divider1, helper.getLayoutPosition() != mData.size() - 1)
                .setVisible(R.id.divider2, helper.getLayoutPosition() == mData.size() - 1);

        if (item.PostInfo != null) {
            String userName = "";
            if (item.PostInfo.UserInfo != null) {
                userName = item.PostInfo.UserInfo.RealName;
            }
            // With no UserInfo the name is empty, so the text starts "@: " and the white span
            // covers only indices 0 to 2, "@:".
            SpannableString spannableString = new SpannableString("@" + userName + ": " + item.PostInfo.PostTitle);
            //一个改变字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, userName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //另一个改变字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), userName.length() + 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv, spannableString);
        } else {
            // This branch sets the view's text colour; the other branch colours the text through
            // spans.
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_999999))
                    .setText(R.id.tv, item.JpushTitle);
        }
    }
}
