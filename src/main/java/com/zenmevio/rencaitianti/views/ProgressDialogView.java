package com.zenmevio.rencaitianti.views;

import android.content.Context;

import com.zenmevio.rencaitianti.views.dialog.MyProgressDialog;

/**
 * Makes the loading dialog shown while a screen loads or downloads; the caller shows and
 * dismisses it.
 */
public class ProgressDialogView {

    public MyProgressDialog createLoadingDialog(Context context, String msg) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setMessage(msg);
        return dialog;
    }
}
