/*
 * Callbacks the result presenter uses to return a fetched application record and the outcome of a
 * withdrawal.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.HonorApplyInfoBean;
import com.zenmevio.sweetdialog.SweetAlertDialog;

public interface IntegralSubmitResultView extends BaseView {

    void onHonorApplyInfoSuccess(HonorApplyInfoBean bean);

    void onCallBackSuccess(int position, SweetAlertDialog sweetAlertDialog);

    void onCallBackFailure();
}
