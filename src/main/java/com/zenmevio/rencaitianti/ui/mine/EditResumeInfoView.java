/*
 * Callback through which the presenter hands the chosen hire year and month (1 to 12) back to the
 * screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;

public interface EditResumeInfoView extends BaseView {
    void onSelectDate(int year, int month);
}
