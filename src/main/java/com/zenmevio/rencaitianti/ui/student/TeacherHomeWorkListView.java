/*
 * Callbacks through which TeacherHomeWorkListPresenter delivers a page of homework items or
 * reports a failed load to the activity.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;

import java.util.List;

public interface TeacherHomeWorkListView extends BaseView {
    void getDataSuccess(List<TeachersHomeWork> data, BaseResponse<List<TeachersHomeWork>> baseResponse);

    void onFailure();
}
