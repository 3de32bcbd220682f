/*
 * Shows each StudentPlanJsonsBean as its Content plus a date range. Begin and End are read as
 * yyyy-MM-dd HH:mm:ss and printed as yyyy.MM.dd joined by " - ".
 */
package com.zenmevio.rencaitianti.adapter.student;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class StudentPlanListAdapter extends BaseQuickAdapter<TeacherStudentDetailBean.StudentPlanJsonsBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
    public StudentPlanListAdapter( List<TeacherStudentDetailBean.StudentPlanJsonsBean> data) {
        super(R.layout.item_teacher_student_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentDetailBean.StudentPlanJsonsBean item) {
        try {
            // Both dates are parsed before tvTime is set. If either one fails, tvContent is
            // already set and tvTime keeps the recycled row's text.
            helper.setText(R.id.tvContent,item.Content).setText(R.id.tvTime,sdf.format(simpleDateFormat.parse(item.Begin))+" - "+sdf.format(simpleDateFormat.parse(item.End)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
