/*
 * Contract the help-post presenter uses to read form values, the task list and the edit target,
 * and to report picked dates, alerts and a successful post.
 */
package com.zenmevio.rencaitianti.ui.post;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;

import java.util.List;

public interface PostHelpView extends BaseView {

    String getThemString();

    String getPlainString();

    String getNumString();

    void onSelectedStartTime();

    void onSelectedEndTime();

    void onSelectedAutoTime();

    List<String> getTaskList();

    void postHelpSuccess(boolean isAdd, String msg);

    void showAlertDialog();

    MyPostHelpListBean getHelpListBean();

    String getAutoTime();
}
