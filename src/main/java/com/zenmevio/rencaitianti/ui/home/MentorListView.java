/*
 * Callbacks that deliver one page of rows with the full response, whose row count sets the page
 * total, or report a failed load.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;

import java.util.List;

public interface MentorListView extends BaseView {


    void getDataSuccess(List<TeacherStudentListBean> list, BaseResponse<List<TeacherStudentListBean>> baseResponse);

    void getDataFailure();
}
