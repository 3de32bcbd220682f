package com.zenmevio.rencaitianti.oss;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows an OSS upload's progress and result in the given views. OSS callbacks come on worker
 * threads, so every update is posted to the UI thread.
 */
public class UIDisplayer {
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView infoView;
    private Activity activity;

    public UIDisplayer(ImageView imageView, ProgressBar progressBar, TextView infoView, Context context) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.infoView = infoView;
        this.activity = (Activity) context;
    }

    //上传进度 0-100
    public void updateProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        });
    }

    public void uploadComplete() {
        updateProgress(100);
        displayInfo("上传成功");
    }

    public void uploadFail(String info) {
        displayInfo("上传失败：" + info);
    }

    public void displayInfo(final String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoView.setText(info);
            }
        });
    }
}
