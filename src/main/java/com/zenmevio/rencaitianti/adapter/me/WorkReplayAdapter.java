/*
 * Binds the reply rows of a comment thread: the replier's avatar and name, the reply text, a
 * month-day time and a divider line. A reply aimed at another user gets a "回复" prefix with that
 * user's name in grey. The whole reply text is rendered through Html.fromHtml. The divider is
 * hidden on the row whose position equals size - 1, so callers report the row count through
 * setSize, which rebinds every row.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentReplayListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class WorkReplayAdapter extends BaseQuickAdapter<CommitJobCommentReplayListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Parses Addtime in this full pattern; sdf then reformats the parsed date so that only month
     * and day are shown.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    /**
     * Used only for the divider check. Until setSize is called it stays 0, so no row position
     * matches size - 1 and every divider shows.
     */
    private int size;

    public WorkReplayAdapter(Context context, List<CommitJobCommentReplayListBean> list) {
        super(R.layout.item_work_replay, list);
        this.mContext = context;
    }

    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitJobCommentReplayListBean item) {
        GlideUtil.displayEspImage(item.UserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        String replyComment = "";
        // When UserId equals CoverUserId the text has no prefix. A null CoverUserInfo also falls
        // back to the bare message.
        if (item.UserId.equals(item.CoverUserId)) {
            replyComment = item.MsgContent;
        } else {
            if (item.CoverUserInfo != null) {
                replyComment = "回复 <font color= '#999999'>" + item.CoverUserInfo.RealName + "</font>: " + item.MsgContent;
            } else {
                replyComment = item.MsgContent;
            }
        }
        // The chained calls run left to right, so if Addtime fails to parse, the name, comment and
        // divider are already set and only tvTime keeps its previous text.
        try {
            helper.setText(R.id.tvRealName, item.UserInfo.RealName)
                    .setText(R.id.tvComment, Html.fromHtml(replyComment))
                    .setVisible(R.id.line, helper.getAdapterPosition() != size - 1)
                    .setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.Addtime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
