/*
 * Callbacks through which GrowPlanPresenter reports a completed save and each confirmed date pick.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.base.BaseView;

public interface GrowPlanView extends BaseView {
    void postSuccess();

    void onSelectedStartTime();

    void onSelectedEndTime();
}
