/*
 * Binds each growth plan entry to a list row: its content, an edit button whose clicks go to the
 * adapter's child-click listener, and a begin–end range turned from full timestamps into dotted
 * dates.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GrowPlanAdapter extends BaseQuickAdapter<TeacherStudentDetailBean.StudentPlanJsonsBean, BaseViewHolder> {
    /**
     * Reads the server's yyyy-MM-dd HH:mm:ss strings; sdf below prints only yyyy.MM.dd, so the
     * time of day is dropped.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public GrowPlanAdapter(List<TeacherStudentDetailBean.StudentPlanJsonsBean> list) {
        super(R.layout.item_grow_plan, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentDetailBean.StudentPlanJsonsBean item) {

        try {
            // The content and the edit listener are applied before either date is parsed, so a
            // ParseException leaves them set and only tvTime keeps its earlier text.
            helper.setText(R.id.tvContent, item.Content).addOnClickListener(R.id.ivEdit)
                    .setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.Begin)) + " - " + sdf.format(simpleDateFormat.parse(item.End)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
