/*
 * Callback contract through which the visit-info presenter delivers a loaded profile, on top of
 * the base view's loading and error methods.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.ViewOtherInfoBean;

public interface PersonalIfoView extends BaseView {
    void getDataSuccess(ViewOtherInfoBean viewOtherInfoBean);
}
