/*
 * Callbacks InfoBindPresenter drives: open the major picker with the fetched options, and report
 * that binding succeeded.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AllTech;

import java.util.List;

public interface InfoBindView extends BaseView {

    void initPopupwindow(List<AllTech> allTechList);

    void bindSuccess();
}
