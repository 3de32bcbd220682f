/*
 * Defines the callbacks the presenter uses to return results to the detail activity: one for the
 * assignment header, one for each list page and one for any list or header failure.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;

import java.util.List;

public interface TeacherHomeWorkPostDetailView  extends BaseView {
    void getDetailDataSuccess(TeacherArrangeJobBean data);

    /**
     * The whole response is passed along, as well as the rows, because the activity reads its row
     * count to work out the number of pages.
     */
    void onGetListDataSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> model);
    void onFiluer();
}
