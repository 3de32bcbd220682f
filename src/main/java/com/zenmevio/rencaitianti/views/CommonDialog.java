package com.zenmevio.rencaitianti.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevio.rencaitianti.R;

/**
 * A centred dialog built from a layout: the caller subclasses Builder, wires the inflated views
 * in onViewCreated, and gets the dialog from build(layoutId).
 */
public class CommonDialog extends Dialog {

    /** Share of the screen width the dialog takes, as in views.dialog.CommonDialog. */
    private static final double WIDTH_RATIO = 0.752;

    private CommonDialog(Context context, View view) {
        super(context, R.style.CommonDialog);
        setContentView(view);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Called once by build, with the inflated layout and the dialog that holds it.
         */
        public abstract void onViewCreated(View view, Dialog dialog);

        public CommonDialog build(int layoutId) {
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            CommonDialog dialog = new CommonDialog(context, view);
            onViewCreated(view, dialog);
            return dialog;
        }
    }
}
