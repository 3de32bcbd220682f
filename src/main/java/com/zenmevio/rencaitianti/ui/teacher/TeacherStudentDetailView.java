/*
 * Callbacks the presenter uses to deliver a pairing's detail and its teacher's and student's work
 * lists, alongside the loading and error methods inherited from BaseView.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.adapter.teacher.WorkListByOtherUserIdBean;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.util.List;

public interface TeacherStudentDetailView extends BaseView {
    void onGetDataSuccess(TeacherStudentDetailBean data);
    void onGetWorkListTeacher(List<WorkListByOtherUserIdBean> data);
    void onGetWorkListStudent(List<WorkListByOtherUserIdBean> data);
}
