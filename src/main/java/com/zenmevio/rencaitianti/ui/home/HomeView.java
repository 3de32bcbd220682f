/*
 * Callbacks HomePresenter uses to deliver home data, dynamic messages, the three ranking lists and
 * teacher-student detail to the screen. It also includes two navigation hooks that the presenter's
 * message routing calls instead of starting those screens itself.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;

import java.util.List;

public interface HomeView extends BaseView {
    void onGetHomePageDataSuccess(HomePageBean data);

    void onGetHomePageDataFailure();

    void onGetDataSuccess(List<DynamicMsgListBean> data);

    void onRankProgress(List<ProgressRankingPageListBean> data);

    void onRankTotal(List<TotalRankingPageListBean> data);

    void onRankSingle(List<SingleRankingPageListBean> data);

    /**
     * Receives the message's foreign key unchanged from processMessage for business type 7.
     */
    void toPointBillDetailActivity(String ForeignKeyId);

    void toSkill(String ForeignKeyId);

    void onTeacherStudentDetailData(TeacherStudentDetailBean data);
}
