/*
 * Callbacks the student list presenter uses to deliver a page of records together with its
 * response, or to report a failed request; content and error states come from BaseView.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;

import java.util.List;

public interface MineStudentPageListView extends BaseView {
    void onGetDataSuccess(List<StudentPageListBean> data, BaseResponse<List<StudentPageListBean>> response);
    void onFailure();
}
