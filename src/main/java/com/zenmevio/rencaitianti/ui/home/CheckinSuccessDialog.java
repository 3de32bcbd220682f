/*
 * Builds and shows a modal dialog that reports a check-in result, with a coin count filled into a
 * string resource. Callers construct it with a context, call Builder() to inflate the layout and
 * create the Dialog, then call show(). The close button and the acknowledge button both cancel it.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

public class CheckinSuccessDialog {
    private Dialog dialog;
    private Context mContext;
    private final Display display;

    private Button btnKnow;
    private TextView tvGettingGoldCoins;
    private ImageButton ibClose;

    public CheckinSuccessDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the view and creates a new Dialog on every call, so a second call replaces the
     * earlier dialog. The amount passed to the format string is the constant 10. Returns this so
     * that show() can be chained.
     */
    public CheckinSuccessDialog Builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_check_in_successful, null);
        btnKnow = view.findViewById(R.id.btnKnow);
        ibClose = view.findViewById(R.id.ibClose);
        tvGettingGoldCoins = view.findViewById(R.id.tvGettingGoldCoins);
        tvGettingGoldCoins.setText(String.format(mContext.getString(R.string.Congratulations_on_getting_gold_coins), 10));

        dialog = new Dialog(mContext, R.style.DialogSheetStyle);
        dialog.setContentView(view);

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        return this;
    }

    /**
     * Builder() must run first, because dialog is only assigned there.
     */
    public void show() {
        dialog.show();
    }

    /**
     * The null check lets cancel() run before Builder() without any effect.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

}
