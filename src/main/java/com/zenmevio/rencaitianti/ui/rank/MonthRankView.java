/*
 * Callbacks through which the month ranking presenter delivers the summary, each page of list rows
 * with its response, and the year and month picked by the user.
 */
package com.zenmevio.rencaitianti.ui.rank;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankBean;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;

import java.util.List;

public interface MonthRankView extends BaseView {

    /**
     * 获取数据成功
     */
    void onGetDataSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response);


    void getRankSuccess(MonthRankBean bean);

    /**
     * Both values are numeric strings, such as "2019" and "7".
     */
    void onStartDateSelected(String year, String month);
}
