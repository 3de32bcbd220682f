/*
 * Callbacks MyWorkPostAndUnPostPresenter uses to hand the activity a page of work items, report a
 * failed load, or report a successful delete by row position.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;

import java.util.List;

public interface MyWorkPostAndUnPostView extends BaseView {
    void onGetDataSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> baseResponse);

    void onFilure();

    void onDeleteSuccess(int position);
}
