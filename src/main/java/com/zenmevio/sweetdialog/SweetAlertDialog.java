/*
 * All visible state comes from mType, mShowConfirm and mShowCancel. Each setter that changes them
 * calls update, which recomputes the spinner, the mark and both buttons' visibility from scratch.
 * Button clicks go through click, which passes the dialog to the matching listener or dismisses
 * it. The text setters change views directly, so their text survives type changes.
 */
package com.zenmevio.sweetdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

/**
 * An alert dialog with a type: a spinner for PROGRESS_TYPE (no buttons), a mark for
 * SUCCESS/ERROR/WARNING, then the title and the confirm (and optional cancel) button. The type
 * can change while the dialog shows, e.g. from progress to success. A button without a listener
 * dismisses the dialog.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * NORMAL_TYPE and CUSTOM_IMAGE_TYPE, like any value not listed, show neither a spinner nor a
     * mark.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final ProgressBar mProgress;
    private final TextView mIcon;
    private final TextView mTitle;
    private final Button mConfirm;
    private final Button mCancel;
    private int mType;
    /**
     * Confirm shows by default; cancel stays hidden until showCancelButton(true) or setCancelText
     * is called.
     */
    private boolean mShowConfirm = true;
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmListener;
    private OnSweetClickListener mCancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.sweet_alert_dialog);
        mProgress = findViewById(R.id.sweet_progress);
        mIcon = findViewById(R.id.sweet_icon);
        mTitle = findViewById(R.id.sweet_title);
        mConfirm = findViewById(R.id.sweet_confirm);
        mCancel = findViewById(R.id.sweet_cancel);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mConfirmListener);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mCancelListener);
            }
        });
        // update runs last, after all views are found and listeners set, so the given type is
        // applied before the dialog is shown.
        mType = alertType;
        update();
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            // A listener replaces the default dismiss, so it must dismiss the dialog itself if it
            // should close; it may instead call changeAlertType to reuse it.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    private void update() {
        // Progress hides both buttons whatever the flags say, and the flags are kept, so switching
        // to another type brings confirm back.
        boolean progress = mType == PROGRESS_TYPE;
        mProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        String mark = null;
        // Only read when a mark is set, so 0 is never applied as a colour.
        int color = 0;
        if (mType == SUCCESS_TYPE) {
            mark = "✓";
            color = Color.parseColor("#8CD4B9");
        } else if (mType == ERROR_TYPE) {
            mark = "✕";
            color = Color.parseColor("#F27474");
        } else if (mType == WARNING_TYPE) {
            mark = "!";
            color = Color.parseColor("#F8BB86");
        }
        mIcon.setVisibility(mark == null ? View.GONE : View.VISIBLE);
        if (mark != null) {
            mIcon.setText(mark);
            mIcon.setTextColor(color);
        }
        // For example, PROGRESS_TYPE switched by changeAlertType to SUCCESS_TYPE shows the ✓ mark
        // and confirm, with cancel now off.
        mConfirm.setVisibility(!progress && mShowConfirm ? View.VISIBLE : View.GONE);
        mCancel.setVisibility(!progress && mShowCancel ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the dialog to another type. The cancel button belongs to the question asked before,
     * so it is hidden; the confirm button keeps its setShowConfirm setting.
     */
    public void changeAlertType(int alertType) {
        mType = alertType;
        mShowCancel = false;
        update();
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    /**
     * Giving the cancel button a text also shows it.
     */
    public SweetAlertDialog setCancelText(String text) {
        mCancel.setText(text);
        // Returns through showCancelButton, which also reruns update.
        return showCancelButton(true);
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        mShowCancel = show;
        update();
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be chained.
     */
    public void setShowConfirm(boolean show) {
        mShowConfirm = show;
        update();
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelListener = listener;
        return this;
    }
}
