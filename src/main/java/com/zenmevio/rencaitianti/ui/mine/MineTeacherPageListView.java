/*
 * Callbacks the presenter uses to deliver list pages, a failure, the teacher empty view and one
 * record's detail to the screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.util.List;

public interface MineTeacherPageListView extends BaseView {
    /**
     * resp is passed along for its row count, which drives paging.
     */
    void onGetDataSuccess(List<TeacherPageList> list, BaseResponse<List<TeacherPageList>> resp);

    void onFailure();

    void showEmptyView();

    void onTeacherDetail(TeacherStudentDetailBean data);
}
