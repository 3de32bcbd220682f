/*
 * Shows a non-cancelable upgrade prompt and switches it to a progress display. The upgrade button
 * first requests storage read permission. On grant, it swaps the button for the progress row and
 * calls ActionListener.onStart, and setProgress then updates the percent text and bar. Views are
 * looked up in onCreate, so setProgress needs the dialog to have been shown.
 */
package com.zenmevio.rencaitianti.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.AppVersionBean;
import com.zenmevio.rencaitianti.utils.PermissionManager;

public class VersionDialog extends Dialog {

    private Activity activity;
    Button btnUpgrade;
    TextView tvVersion;
    LinearLayout llProgress;
    TextView tvPercent;
    ProgressBar progressBar;
    private AppVersionBean mVersion;
    private ActionListener mListener;

    public VersionDialog(Context context, AppVersionBean version) {
        super(context, R.style.CommonDialog);
        // The cast is needed because the permission request and the denial dialog both take an
        // Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        this.mVersion = version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version);
        initView();

        // Prefixes the version name with V, so "2.1.0" is shown as "V2.1.0".
        tvVersion.setText(String.format("V%1$s", mVersion.Version.Name));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManager.requestReadExternalStorage(activity, new PermissionManager.CallBack() {
                    @Override
                    public void granted() {
                        llProgress.setVisibility(View.VISIBLE);
                        btnUpgrade.setVisibility(View.GONE);
                        start();
                    }

                    @Override
                    public void neverAskAgain() {
                        // When the system will no longer prompt, the settings redirect is shown
                        // instead; deny changes nothing, so upgrade can be tapped again.
                        DialogsUtil.showPermissionDeny(activity);
                    }

                    @Override
                    public void deny() {

                    }
                });
            }
        });

    }

    private void initView() {
        tvVersion = findViewById(R.id.tvVersion);
        btnUpgrade = findViewById(R.id.btnUpgrade);
        tvPercent = findViewById(R.id.tvPercent);
        llProgress = findViewById(R.id.llProgress);
        progressBar = findViewById(R.id.progressBar);
    }

    private void start() {
        if (mListener != null) mListener.onStart();
    }

    public interface ActionListener {
        void onStart();
    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }

    public void setProgress(long progress, long total) {
        // Uses long math before narrowing: 512 of 2048 gives 51200 / 2048 = 25. A total of 0
        // throws ArithmeticException.
        int percent = (int) ((progress * 100) / total);
        tvPercent.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    public void setVersion(String version) {
        // Null-guarded, unlike setProgress, so before creation it does nothing; the text is set as
        // given, with no V prefix.
        if (tvVersion != null) {
            tvVersion.setText(version);
        }
    }


}
