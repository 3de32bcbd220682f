/*
 * Draws one inline reply: avatar, replier name, and one spannable line made of a prefix, the
 * replied-to name, the message and a short time, passed to MoonUtil.identifyFaceExpression.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class VideoDetailsCommentListItemAdapter extends BaseQuickAdapter<VideoDetailsCommentListBean.VideoReplyCommentBean, BaseViewHolder> {

    public VideoDetailsCommentListItemAdapter(List<VideoDetailsCommentListBean.VideoReplyCommentBean> data) {
        super(R.layout.item_video_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailsCommentListBean.VideoReplyCommentBean item) {
        GlideUtil.displayCircle(item.getUserInfo().getHeadUrl() + "", (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserInfo().getRealName() + "");
        String realName = item.getCoverUserInfo().getRealName();
        String msgContent = ":  " + item.getMsgContent();
        String time = "   " + item.getAddtime().substring(5, 10);
        String text = "回复" + realName + msgContent + time;
        SpannableString ss = new SpannableString(text);
        // Two span objects are needed because one span instance can only be attached to a single
        // range of a Spannable.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // The two-character prefix is why the offsets start at 2. For example, realName "abc" and
        // message "hi" give msgContent ":  hi" (5 characters) and a time of 8 characters, so text
        // has length 18. Gray then covers [2,5) for the name and [10,18) for the time, and the
        // prefix and message keep the default color.
        ss.setSpan(foregroundColorSpan, 2, 2 + realName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan2, 2 + realName.length() + msgContent.length(), text.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), ss, 0);
    }
}
