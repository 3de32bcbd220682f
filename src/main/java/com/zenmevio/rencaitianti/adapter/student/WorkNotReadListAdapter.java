/*
 * Binds each MyWorkListBean to an item_my_work_list row with avatar, name, title, work text,
 * submit date, level badge and score. Unlike MyWorkListAdapter, the visibility of tvStatus and
 * tv_score follows each item's own StatusId, the score is shown with a leading "+", and the avatar
 * and root view are registered for item-child clicks.
 */
package com.zenmevio.rencaitianti.adapter.student;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 封装学员作业列表数据
 */
public class WorkNotReadListAdapter extends BaseQuickAdapter<MyWorkListBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public WorkNotReadListAdapter(List<MyWorkListBean> data) {
        super(R.layout.item_my_work_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkListBean item) {
        GlideUtil.displayEspImage(item.HeadUrl, helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        // The badge is filled before the try, so it is set even when AddTime fails to parse.
        LevelView levelView=helper.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);
        try {
            // StatusId 1 shows tvStatus, 2 shows tv_score, and anything else hides both; for
            // example, StatusId 2 with Markscore 5 shows "+5". In this chain tvTime is set before
            // tvContent, so a failed AddTime parse leaves tvContent as well as tvTime with the
            // recycled row's text.
            helper.setText(R.id.tvRealName, item.RealName)
                    .setVisible(R.id.tvStatus, item.StatusId == 1)
                    .setVisible(R.id.tv_score, item.StatusId == 2)
                    .addOnClickListener(R.id.ivAvatar,R.id.rootView)
                    .setText(R.id.tv_score,"+"+item.Markscore)
                    .setText(R.id.tvTitle, item.TeacherJobTitle)
                    .setText(R.id.tvTime, String.format("提交时间: %s", sdf.format(simpleDateFormat.parse(item.AddTime)))
                    ).setText(R.id.tvContent, item.StudentJobtext);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
