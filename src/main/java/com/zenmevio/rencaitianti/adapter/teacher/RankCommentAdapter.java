/*
 * Binds comment rows under a ranking entry: the commenter's avatar and name, the message text
 * passed through MoonUtil.identifyFaceExpression, and the posting time cut down to month and day.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.RankMsgPageListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RankCommentAdapter extends BaseQuickAdapter<RankMsgPageListBean, BaseViewHolder> {
    private Context context;
    /**
     * Input format of AddTime; sdf below shortens it to MM-dd, dropping the year and the time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

    public RankCommentAdapter(Context context, List<RankMsgPageListBean> list) {
        super(R.layout.item_rank_msg, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankMsgPageListBean item) {
        GlideUtil.displayEspImage(item.UserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        // Uses the base adapter's mContext, not the context field, and writes the processed MsgTxt
        // into tvComment.
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tvComment), item.MsgTxt, 0);
        try {
            // The name is set before AddTime is parsed, so a parse failure leaves only tvTime
            // showing its recycled text.
            helper.setText(R.id.tvRealName, item.UserInfo.RealName).setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.AddTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
