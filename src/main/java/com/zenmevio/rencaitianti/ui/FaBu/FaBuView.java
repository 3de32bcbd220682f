/*
 * A view contract with no methods beyond those of BaseView.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseView;

public interface FaBuView extends BaseView {
}
