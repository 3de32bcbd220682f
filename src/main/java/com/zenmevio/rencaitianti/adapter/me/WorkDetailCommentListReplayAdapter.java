/*
 * Renders one reply as avatar, name and a single styled text that joins the message and its
 * relative time. The time is drawn grey at 12dp. When the reply targets a different user, a "回复
 * name: " prefix is added and the name is greyed too. The row's root view is registered for
 * item-child clicks, which the parent comment adapter handles.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class WorkDetailCommentListReplayAdapter extends BaseQuickAdapter<CommitJobCommentPageListBean.ReplyCommentsBean, BaseViewHolder> {
    private Context mContext;

    public WorkDetailCommentListReplayAdapter(Context context, List<CommitJobCommentPageListBean.ReplyCommentsBean> data) {
        super(R.layout.item_work_detail_comment_list_replay, data);
        mContext = context;
    }

    /**
     * Kept as a field across binds; each branch below replaces it with a new string.
     */
    private SpannableString spannableString;

    @Override
    protected void convert(BaseViewHolder helper, CommitJobCommentPageListBean.ReplyCommentsBean item) {
        // A missing UserInfo gives an empty URL, so only the icon_head placeholder shows, and "--"
        // as the name.
        GlideUtil.displayEspImage(item.UserInfo == null ? "" : item.UserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        helper.setText(R.id.tvRealName, item.UserInfo == null ? "--" : item.UserInfo.RealName);

        Log.e("ReplyLog", "userid:" + item.UserId + " coverId:" + item.CoverUserId);
        // UserId must be non-null here; when it equals CoverUserId the reply has no "回复" prefix.
        if (item.UserId.equals(item.CoverUserId)) {
            String  msg= item.MsgContent+"    "+CommonUtils.getStandardDate(mContext, item.Addtime);
            spannableString = new SpannableString(msg);
            // The size span starts right after the message; with a 2-character message it covers
            // index 2 to the end, which is the four spaces plus the date. The true flag makes 12 a
            // dp value.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), item.MsgContent.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), item.MsgContent.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (item.CoverUserInfo != null){
            String tv = "回复 " + item.CoverUserInfo.RealName + ": " + item.MsgContent;
                    String msg = tv +"    "+ CommonUtils.getStandardDate(mContext, item.Addtime) ;
            spannableString = new SpannableString(msg);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), tv.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span runs from index 2 to 3 + name length; for the name "Li" that is [2, 5),
            // covering the space before the name and the name itself.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, 3 + item.CoverUserInfo.RealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), tv.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        helper.addOnClickListener(R.id.rootView)
                .setText(R.id.tvComment, spannableString);



    }
}
