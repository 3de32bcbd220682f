/*
 * Shows a small popup with three text options (word, picture, video) and forwards a tap on one of
 * them to the matching OnPostClickListener callback. The constructor inflates the layout and
 * registers the window itself as the click handler for all three views. onClick closes the window
 * first and then dispatches on the tapped view's id. A null listener is allowed: the popup still
 * closes, but nothing is called.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmevio.rencaitianti.R;

public class PostPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnPostClickListener onPostClickListener;

    public PostPopupWindow(Context context, OnPostClickListener onPostClickListener) {
        super(context);
        this.onPostClickListener = onPostClickListener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_fabu, null);

        this.setContentView(contentView);
        this.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        this.setOutsideTouchable(true);

        // A non-null background, even a transparent one, is what lets a PopupWindow close on
        // touches outside it together with setOutsideTouchable.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_word = (TextView) contentView.findViewById(R.id.tv_word);
        TextView tv_pic = (TextView) contentView.findViewById(R.id.tv_pic);
        TextView tv_video = (TextView) contentView.findViewById(R.id.tv_video);

        tv_word.setOnClickListener(this);
        tv_pic.setOnClickListener(this);
        tv_video.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before the null check, so every option tap closes it whether or
        // not a listener was supplied.
        PostPopupWindow.this.dismiss();
        if (onPostClickListener == null) return;
        switch (v.getId()) {
            case R.id.tv_word:
                onPostClickListener.onWord();
                break;
            case R.id.tv_pic:
                onPostClickListener.onPicture();
                break;
            case R.id.tv_video:
                onPostClickListener.onVideo();
                break;
        }
    }

    public interface OnPostClickListener {
        void onWord();

        void onPicture();

        void onVideo();
    }
}
