/*
 * Binds each MyWorkListBean to an item_my_work_list row: the avatar is loaded through GlideUtil
 * with icon_head as fallback, then name, title, work text, score, submit date and a LevelView
 * badge are filled in. The statusId given to the constructor applies to every row alike: 1 shows
 * tvStatus, 2 shows tv_score, and any other value hides both.
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyWorkListAdapter extends BaseQuickAdapter<MyWorkListBean, BaseViewHolder> {
    private int statusId;
    private Context context;
    /**
     * AddTime is read in this full timestamp pattern and reprinted with sdf as yyyy.MM.dd, so the
     * time of day is dropped.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public MyWorkListAdapter(Context context, int statusId, List<MyWorkListBean> data) {
        super(R.layout.item_my_work_list, data);
        this.context = context;
        this.statusId = statusId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkListBean item) {
        GlideUtil.displayEspImage(item.HeadUrl,helper.getView(R.id.ivAvatar),R.mipmap.icon_head);
        try {
            // The chained calls run left to right, and the parse argument of the last call is
            // evaluated only after the earlier calls. If AddTime fails to parse, name, title,
            // content, visibility and score are already set, and only tvTime keeps the recycled
            // row's text.
            helper.setText(R.id.tvRealName, item.RealName)
                    .setText(R.id.tvTitle, item.TeacherJobTitle)
                    .setText(R.id.tvContent, item.StudentJobtext)
                    .setVisible(R.id.tvStatus, statusId == 1)
                    .setVisible(R.id.tv_score, statusId == 2)
                    .setText(R.id.tv_score,String.valueOf(item.Markscore))
                    .setText(R.id.tvTime, String.format("提交时间：%s", sdf.format(simpleDateFormat.parse(item.AddTime))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The level badge is filled outside the try, so it is set even when the date parse fails.
        LevelView levelView=helper.getView(R.id.levelView);
        levelView.setLevelId(item.LevelId);
        levelView.setLevelName(item.LevelName);
    }
}
