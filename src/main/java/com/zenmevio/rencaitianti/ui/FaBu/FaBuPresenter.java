/*
 * Presenter for FaBuView that passes the view to BasePresenter and keeps its own reference to it,
 * issuing no requests.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BasePresenter;

public class FaBuPresenter extends BasePresenter<FaBuView> {
    private FaBuView mView;

    public FaBuPresenter(FaBuView faBuView) {
        super(faBuView);
        mView = faBuView;
    }
}
