/*
 * Callbacks the application list presenter uses to hand back a page of rows, report a failed list
 * load, and pass relation detail for opening the plan screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyTeacherApplyList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.util.List;

public interface MineApplyPageListView extends BaseView {
    /**
     * The response travels with the rows because the receiver reads the total row count from it.
     */
    void onGetDataSuccess(List<MyTeacherApplyList> data, BaseResponse<List<MyTeacherApplyList>> response);

    void onFailure();

    void toGrowPlanActivity(TeacherStudentDetailBean data);
}
