/*
 * The callback through which the detail presenter delivers a fetched relation detail; loading and
 * error states come from BaseView.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

public interface MineTeacherDetailView extends BaseView {
    void onGetDataSuccess(TeacherStudentDetailBean data);
}
