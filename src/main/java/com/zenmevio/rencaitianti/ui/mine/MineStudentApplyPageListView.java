/*
 * Callbacks from the application list presenter to its screen: a loaded page with its response, a
 * failed load, and a completed reply with the row position, the code sent and the returned id.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.StudentApplyListBean;

import java.util.List;

public interface MineStudentApplyPageListView extends BaseView {

    void onGetDataSuccess(List<StudentApplyListBean> list, BaseResponse<List<StudentApplyListBean>> baseResponse);

    void onFailure();

    void onAgreenRefuseSuccess(int position, int comfirm, StudentApplyListBean item, String data);
}
