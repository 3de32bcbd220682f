/*
 * Lists assignments as item_student_work_list rows showing JobTitle, the assign date and a
 * tvDetail link. The tvDetail text depends on how many submissions are waiting to be read.
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 封装老师布置的作业
 * 布置作业列表
 */
public class TeacherHomeWorkListAdapter extends BaseQuickAdapter<TeachersHomeWork, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * This adapter prints dates with dashes (yyyy-MM-dd), not with dots.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Context context;

    public TeacherHomeWorkListAdapter(Context context, List<TeachersHomeWork> data) {
        super(R.layout.item_student_work_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachersHomeWork item) {
        try {
            // UnReadOverNum 0 shows the fixed text "暂时未有批阅的作业". Any other count is formatted with
            // %d; for example, 3 gives "3个徒弟提交作业". If AddTime fails to parse, the click and the
            // other texts are already applied and tvTime keeps its old text.
            helper.addOnClickListener(R.id.tvDetail).
                    setText(R.id.tvDetail, item.UnReadOverNum == 0 ? "暂时未有批阅的作业" : String.format("%d个徒弟提交作业", item.UnReadOverNum))
                    .setText(R.id.tvContent, item.JobTitle)
                    .setText(R.id.tvTime, String.format("布置时间: %s", sdf.format(simpleDateFormat.parse(item.AddTime))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
