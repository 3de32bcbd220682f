/*
 * Binds replies under a comment into rows that show the message text and hide the divider on the
 * last row. When a reply targets another user, it builds a coloured string of the form author,
 * "回复", target, ": ", message, then time, and hands it to MoonUtil.identifyFaceExpression to
 * render into the same text view.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.List;

public class ShareCommentAnswerListAdapter extends BaseQuickAdapter<ShareCommentListBean.PostShareReplyCommentBean, BaseViewHolder> {

    public ShareCommentAnswerListAdapter(List<ShareCommentListBean.PostShareReplyCommentBean> data) {
        super(R.layout.item_comment_answer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCommentListBean.PostShareReplyCommentBean item) {
        // Plain message first; this is what stays shown when the reply has no target user.
        helper.setText(R.id.tv, item.getMsgContent());
        if (item.getCoverUserInfo() != null) {
            // In this branch both getUserInfo and getCoverUserInfo must be non-null, and every
            // span offset is derived from the lengths of these parts in order.
            SpannableString spStr = new SpannableString(item.getUserInfo().getNickName() + "回复" + item.getCoverUserInfo().getNickName() + ": " + item.getMsgContent() + " " + item.getAddtime());
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0, item.getUserInfo().getNickName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // "回复" is two characters, so it spans from the author name's length n to n+2.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    item.getUserInfo().getNickName().length(),
                    item.getUserInfo().getNickName().length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The grey range covers the target name plus the two characters of ": ", ending at
            // n+4+c. With author "Al", target "Bo" and message "hi", the ranges are grey 0–2,
            // white 2–4, grey 4–8, white 8–10, then grey from 10 to the end.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    item.getUserInfo().getNickName().length() + 2,
                    item.getUserInfo().getNickName().length() + 4 + item.getCoverUserInfo().getNickName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    item.getUserInfo().getNickName().length() + 4 + item.getCoverUserInfo().getNickName().length(),
                    item.getUserInfo().getNickName().length() + 4 + item.getCoverUserInfo().getNickName().length() + item.getMsgContent().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tail is the separating space and the time, shown grey.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    item.getUserInfo().getNickName().length() + 4 + item.getCoverUserInfo().getNickName().length() + item.getMsgContent().length(),
                    spStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tail is also drawn at 12dp, whatever the view's text size.
            spStr.setSpan(new AbsoluteSizeSpan(UIUtils.dp2px(12.0F)),
                    item.getUserInfo().getNickName().length() + 4 + item.getCoverUserInfo().getNickName().length() + item.getMsgContent().length(),
                    spStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv), spStr,
                    0);
        }
        // The divider is visible on every row except the one at the last position of the data
        // list.
        helper.setGone(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
    }
}
