/*
 * Lists student submissions as rows with avatar, name, work text, a status label, submit date and
 * level badge. The status text and its colour are both chosen from StatusId, and the root view and
 * avatar are registered for item-child clicks.
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 封装老师的布置的作业
 * 布置此此作业时, 观察作业的完成情况
 */
public class TeacherHomeWorkDetailAdapter extends BaseQuickAdapter<TeacherSelectCommitJobPageListBean, BaseViewHolder> {
    /**
     * context is used to resolve the status colour on every bind, so it must be non-null.
     */
    private Context context;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public TeacherHomeWorkDetailAdapter(Context context, List<TeacherSelectCommitJobPageListBean> data) {
        super(R.layout.item_teacher_home_work_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelectCommitJobPageListBean item) {
        GlideUtil.displayEspImage(item.HeadUrl, helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        try {
            // StatusId 0 shows "未提交作业" and 1 shows "待批阅", both in 458CFF. Any other value shows
            // "+" followed by Markscore in F2DF5D; for example, Markscore 8 gives "+8". tvTime
            // comes last in the chain, so a failed AddTime parse leaves only that view unchanged.
            helper.setText(R.id.tvRealName, item.RealName).addOnClickListener(R.id.rootView,R.id.ivAvatar)
                    .setText(R.id.tvContent, item.StudentJobtext)
                    .setText(R.id.tvStatus, item.StatusId == 0 ?
                            "未提交作业" : (item.StatusId == 1 ? "待批阅" : String.format("+%s", item.Markscore)))
                    .setTextColor(R.id.tvStatus, context.getResources().getColor(item.StatusId == 0 || item.StatusId == 1 ? R.color.color_458CFF : R.color.color_F2DF5D))
                    .setText(R.id.tvTime, String.format("提交时间：%s", sdf.format(simpleDateFormat.parse(item.AddTime))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The badge is set outside the try, so it is filled even if the date parse fails.
        LevelView levelView=helper.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);
    }
}
