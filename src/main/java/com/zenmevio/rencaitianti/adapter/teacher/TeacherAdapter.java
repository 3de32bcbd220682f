/*
 * Binds teacher message entries to the detail row, showing the content and a begin–end range
 * printed as yyyy.MM.dd. Both date-only and full timestamp inputs are accepted.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherStudentDetailBean.TeacherMsgJsonsBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public TeacherAdapter(List<TeacherStudentDetailBean.TeacherMsgJsonsBean> list) {
        super(R.layout.item_teacher_student_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentDetailBean.TeacherMsgJsonsBean item) {

        // The length test matches the 10 characters of yyyy-MM-dd. Any other length passes through
        // unchanged and must already fit yyyy-MM-dd HH:mm:ss; if it doesn't, the ParseException
        // leaves tvTime as it was, after tvContent has already been set.
        try {
            // Date-only values (yyyy-MM-dd) are padded with a midnight time before parsing
            helper.setText(R.id.tvContent, item.Content)
                    .setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.Begin.length() == 10 ? (item.Begin + " 00:00:00") : item.Begin)) + " - " + sdf.format(simpleDateFormat.parse(item.End.length() == 10 ? (item.End + " 00:00:00") : item.End)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
