/*
 * Inflates its layout in the constructor and keeps the message view, so setMessage works before or
 * after show.
 */
package com.zenmevio.rencaitianti.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

/**
 * 加载中的对话框：一个转圈的进度条，下面是提示文字（默认"加载中..."）。
 * 点外面不会关闭，返回键可以关闭。
 */
public class MyProgressDialog extends Dialog {

    private final TextView tvMsg;

    public MyProgressDialog(Context context) {
        super(context, R.style.ViewsProgressDialog);
        setContentView(R.layout.view_progress_dialog);
        tvMsg = findViewById(R.id.progress_dialog_msg);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty message hides the text and leaves only the spinner.
     */
    public void setMessage(String msg) {
        tvMsg.setText(msg);
        // Null counts as empty too, so it also leaves only the spinner.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
