/*
 * Binds reply beans into item_video_comment_second rows with the replier's avatar, name, content
 * passed through MoonUtil.identifyFaceExpression, and a shortened time.
 */
package com.zenmevio.rencaitianti.adapter.video;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.emoji.MoonUtil;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class VideoCommentSecondAdapter extends BaseQuickAdapter<VideoDetailsChildCommentListBean.VideoCommentReplyListBean, BaseViewHolder> {
    public VideoCommentSecondAdapter(List<VideoDetailsChildCommentListBean.VideoCommentReplyListBean> data) {
        super(R.layout.item_video_comment_second, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailsChildCommentListBean.VideoCommentReplyListBean item) {
        // Appending "" turns a null URL or name into the text "null" instead of passing null on.
        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl() + "", (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
        helper.setText(R.id.tv_name, item.getUserInfo().getRealName() + "");
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getMsgContent(), 0);
        // Keeps characters 5 to 9 of the time string, so addtime must be at least 10 characters
        // long or substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getAddtime().substring(5, 10));
    }
}
