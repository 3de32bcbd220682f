/*
 * Callbacks MyWorkNotReadPresenter uses: onGetDataSuccess receives each loaded page with its full
 * response, and onFailure runs before the inherited error handling.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;

import java.util.List;

public interface MyWorkNotReadView extends BaseView {

    void onGetDataSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> baseResponse);

    void onFailure();
}
