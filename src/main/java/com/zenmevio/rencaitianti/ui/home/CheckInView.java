/*
 * Callbacks from CheckInPresenter. onGetDataSuccess delivers the summary for the requested range,
 * and checkInSuccess reports a completed check-in.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.CheckInIndexBean;

public interface CheckInView extends BaseView {
    void onGetDataSuccess(CheckInIndexBean data);
    void checkInSuccess();
}
