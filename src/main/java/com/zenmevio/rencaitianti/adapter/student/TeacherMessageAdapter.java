/*
 * Shows each TeacherMsgJsonsBean in an item_grow_plan row as its Content plus a Begin–End range
 * printed as yyyy.MM.dd, and registers ivEdit for item-child clicks.
 */
package com.zenmevio.rencaitianti.adapter.student;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TeacherMessageAdapter extends BaseQuickAdapter<TeacherStudentDetailBean.TeacherMsgJsonsBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");

    public TeacherMessageAdapter(List<TeacherStudentDetailBean.TeacherMsgJsonsBean> data) {
        super(R.layout.item_grow_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentDetailBean.TeacherMsgJsonsBean item) {
        try {
            // Content and the ivEdit click are applied before either date is parsed, so a parse
            // failure still leaves the edit icon tappable while tvTime keeps the recycled text.
            helper.setText(R.id.tvContent,item.Content).addOnClickListener(R.id.ivEdit).setText(R.id.tvTime,sdf.format(simpleDateFormat.parse(item.Begin))+" - "+sdf.format(simpleDateFormat.parse(item.End)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
