/*
 * Callbacks for a quarter ranking screen that take term, ranking and month page data. Two of them
 * receive both the list and the full response it came in.
 */
package com.zenmevio.rencaitianti.ui.rank;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RelationRankTermBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TotalRankingBean;

import java.util.List;

public interface QuarterRankView extends BaseView {
    void OnTermSelect(RelationRankTermBean bean, int pos);

    void getRankSuccess(TotalRankingBean totalRankingBean);

    void onGetDataSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response);

    void showSelectTerm(List<RelationRankTermBean> data, BaseResponse<List<RelationRankTermBean>> response);

    void showNotTerm();
}
