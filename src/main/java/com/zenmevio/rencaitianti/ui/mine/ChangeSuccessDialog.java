package com.zenmevio.rencaitianti.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

/**
 * Shown after the password or the bound phone has changed. It cannot be cancelled: the only way
 * on is its login button, because the old credentials no longer work.
 */
public class ChangeSuccessDialog extends Dialog {

    private TextView tvStatus;
    private TextView tvSpec;
    private OnLoginClickListener mListener;

    public ChangeSuccessDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    /**
     * Inflates the content at once, so the texts can be set before show().
     */
    public ChangeSuccessDialog Builder() {
        setContentView(R.layout.dialog_change_success);
        tvStatus = findViewById(R.id.tvStatus);
        tvSpec = findViewById(R.id.tvSpec);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onLogin();
                }
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public void setStausText(String text) {
        tvStatus.setText(text);
    }

    public void setSpecText(String text) {
        tvSpec.setText(text);
    }

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        mListener = listener;
    }

    public interface OnLoginClickListener {
        void onLogin();
    }
}
