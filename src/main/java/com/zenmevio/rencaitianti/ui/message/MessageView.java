package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.util.List;

/**
 * @Description 消息
 */

public interface MessageView extends BaseView {

    /**
     * One page of dynamic messages; response carries the total row count used for paging.
     */
    void onGetDataSuccess(List<DynamicMsgListBean> data, BaseResponse<List<DynamicMsgListBean>> response);

    void onTeacherStudentDetailData(TeacherStudentDetailBean bean);
}
