/*
 * Two success callbacks: one hands over the report reasons and the other signals a filed report.
 * Errors reach the screen through the inherited BaseView.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.ReportEnumListBean;

import java.util.List;

/**
 * Callbacks from UserFeedbackPresenter to the report screen.
 */
public interface UserFeedbackView extends BaseView {

    void onReportEnumListSuccess(List<ReportEnumListBean> list);

    void onReportSuccess();
}
