/*
 * Callbacks MyWorkApprovedActivity receives from its presenter: a page of reviewed work with its
 * response, or onFilure, which the activity uses to stop the refresh and load-more indicators.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;

import java.util.List;

public interface MyWorkApprovedListView extends BaseView {
    void onGetDataSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> response);

    void onFilure();
}
