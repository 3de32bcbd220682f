/*
 * Callbacks through which the presenter returns picked start and end dates and reports a finished
 * save or deletion.
 */
package com.zenmevio.rencaitianti.ui.mine;

import cn.valvalio.picker.bean.doublepick.Item;

import com.zenmevio.rencaitianti.base.BaseView;

public interface AddWorkView extends BaseView {
    void onStartDateSelected(Item year, Item month);

    void onEndDateSelected(Item year, Item month);

    void onAddWorkSuccess();

    void onDeletedSuccess();
}
