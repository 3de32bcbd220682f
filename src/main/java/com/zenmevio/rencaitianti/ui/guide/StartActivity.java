/*
 * Splash screen. Its request step asks StartPresenter to check the app version, record a visit and
 * load the tech list, and it then reacts to the presenter through the StartView callbacks. With no
 * new version, checkJump routes to the guide, login or main screen and finishes. With a new
 * version it shows a VersionDialog whose start action begins the download, mirrors progress into
 * that dialog and handles the install-permission prompts. isFirstIn is read in initView and used
 * later by checkJump, and onDestroy hands cleanup to the presenter.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.maning.updatelibrary.InstallUtils;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.AppVersionBean;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.VersionDialog;

public class StartActivity extends BaseActivity<StartPresenter> implements StartView {
    /**
     * Read from shared preferences with a default of true, so a launch with nothing stored counts
     * as the first one; only checkJump reads it.
     */
    private boolean isFirstIn;
    /**
     * Kept so the progress and completion callbacks can update or dismiss the dialog; it stays
     * null until a new version is shown.
     */
    private VersionDialog mVersionDialog;

    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // true asks the presenter to keep the splash up for its minimum wait before jumping; the
        // three requests run independently of each other.
        mPresenter.checkVersion(this, true);
        mPresenter.addVisitData();
        mPresenter.getAllTech();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // is_first_in falls back to true when no value is stored, and nothing in this class writes
        // it.
        isFirstIn = SPUtils.fetchBooble(App.getApplication(), "is_first_in", true);
    }

    @Override
    public void showVersionFailed(String message) {
        // The dialog can't be cancelled, so the user must choose: retry re-runs the check with
        // needWait false, which jumps without the minimum wait, and cancel closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        mPresenter.checkVersion(StartActivity.this, false);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showNewVersion(AppVersionBean versionBean) {
        // A new dialog is built on each call, and the reference is kept for onLoading and
        // onLoadFinished.
        mVersionDialog = new VersionDialog(this, versionBean);
        mVersionDialog.setActionListener(new VersionDialog.ActionListener() {
            @Override
            public void onStart() {
                mPresenter.startDownload();
            }
        });
        mVersionDialog.show();
    }

    @Override
    public void checkJump() {
        Intent intent = null;
        // The checks run in order: a first launch goes to GuideActivity whatever the login state;
        // otherwise a null or empty token means login and anything else means main. finish takes
        // the splash off the back stack.
        if (isFirstIn) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            if (TextUtils.isEmpty(UserManager.getToken())) {
                intent = new Intent(this, LoginByPhoneActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showUpdatingFailed(String message) {

    }

    @Override
    public void showDenyInstallApkPromt(AppVersionBean version) {
        // Shown when install permission is denied. Settings opens the system install-permission
        // page: granting installs the downloaded APK, and denying shows this same prompt again, so
        // the loop ends only on a grant or on cancel, which closes the screen.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InstallUtils.openInstallPermissionSetting(StartActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                mPresenter.installApk();
                            }

                            @Override
                            public void onDenied() {
                                showDenyInstallApkPromt(version);
                            }
                        });
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onLoading(long total, long current) {
        // Progress is dropped unless the dialog exists and is visible, for example after
        // onLoadFinished has dismissed it.
        if (mVersionDialog != null && mVersionDialog.isShowing()) {
            mVersionDialog.setProgress(current, total);
        }
    }

    @Override
    public void installLastStep() {
        // Called once the system installer screen has opened; finishing leaves that screen in
        // front.
        finish();
    }

    @Override
    public void showInstallFail() {
        ToastUtils.showShort(this, "安装失败");
    }

    @Override
    public void onLoadFinished() {
        // Guarded in the same way as onLoading, because this can arrive after the dialog was
        // closed or when it was never shown.
        if (mVersionDialog != null && mVersionDialog.isShowing()) {
            mVersionDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter remove any pending delayed jump and cancel a running download, so no
        // checkJump arrives after the activity is gone.
        mPresenter.onDestroy();
    }
}
