/*
 * Binds plan entries to the teacher-student detail row, showing the content and a month-level
 * range: Begin and End are read as yyyy-MM and printed as yyyy.MM.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<TeacherStudentDetailBean.StudentPlanJsonsBean, BaseViewHolder> {
    /**
     * DateFormat.parse(String) may stop before the end of its input, so longer strings that start
     * with yyyy-MM, such as full timestamps, also parse here and lose everything after the month.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");

    public StudentAdapter(List<TeacherStudentDetailBean.StudentPlanJsonsBean> data) {
        super(R.layout.item_teacher_student_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentDetailBean.StudentPlanJsonsBean item) {
        try {
            helper.setText(R.id.tvContent, item.Content)
                    .setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.Begin)) + " - " + sdf.format(simpleDateFormat.parse(item.End)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
