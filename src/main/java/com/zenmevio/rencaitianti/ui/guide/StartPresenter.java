/*
 * Drives the startup screen. checkVersion fetches version info, and processVersion then either
 * reports a new version or calls the view's checkJump, delaying that call so the splash lasts at
 * least mWaitTime milliseconds when asked. On the update path, startDownload uses InstallUtils to
 * fetch the APK to APK_SAVE_PATH and forwards progress; on completion it checks install permission
 * and opens the system installer. mVersionBean and mApkDownloadPath carry state between these
 * steps, so startDownload needs a prior successful check and installApk() needs a finished
 * download. addVisitData and getAllTech are separate requests, and onDestroy removes the pending
 * jump and cancels downloads.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.maning.updatelibrary.InstallUtils;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.AppVersionBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartPresenter extends BasePresenter<StartView> {

    /**
     * 等待时间
     */
    private long mWaitTime = 650;
    /**
     * 启动handler
     */
    private Handler mHandler = new Handler();
    /**
     * 延迟跳转
     */
    private Runnable mDelayRunnable = new Runnable() {
        // Posted by processVersion and removed in onDestroy, so it doesn't fire after teardown.
        @Override
        public void run() {
            mView.checkJump();
        }
    };
    /**
     * apk储存
     */
    public final static String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rencaitianti/rencaitianti_realease.apk";

    private StartView mView;
    private AppVersionBean mVersionBean;
    private Activity mActivity;
    /**
     * 下载回调
     */
    private InstallUtils.DownloadCallBack downloadCallBack;
    /**
     * 下载路径
     */
    private String mApkDownloadPath;

    public StartPresenter(StartView view) {
        super(view);
        this.mView = view;
        // The cast means the view passed in must be an Activity, otherwise a ClassCastException is
        // thrown; InstallUtils is given this Activity.
        mActivity = (Activity) mView;
    }

    public void checkVersion(Context context, boolean needWait) {
        // Taken before the request so that processVersion can measure how long the network call
        // took.
        long startTime = System.currentTimeMillis();
        addDisposable(apiServer.updateAppVersion(2, 1), new BaseObserver<AppVersionBean>() {
            @Override
            protected void onSuccess(AppVersionBean versionBean, BaseResponse<AppVersionBean> baseResponse) {
                processVersion(versionBean, needWait, startTime);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.showVersionFailed(e.getErrMsg());
            }
        });
    }

    private void processVersion(AppVersionBean versionBean, boolean needWait, long startTime) {
        mVersionBean = versionBean;
        // Example: if the request took 200 ms and needWait is true, the jump is posted 650 - 200 =
        // 450 ms later; if it took 700 ms, the jump happens at once.
        long time = System.currentTimeMillis() - startTime;
        // A new version takes precedence and skips the jump; the flow continues through the dialog
        // and the download instead.
        if (hasNewVersion(versionBean)) {
            mView.showNewVersion(versionBean);
        } else if (needWait) {
            if (time >= mWaitTime) {
                mView.checkJump();
            } else {
                mHandler.postDelayed(mDelayRunnable, mWaitTime - time);
            }
        } else {
            // needWait false, as on the retry path, jumps immediately.
            mView.checkJump();
        }
    }

    /**
     * 判断是否有新版本
     */
    private boolean hasNewVersion(AppVersionBean versionBean) {
        if (versionBean == null) {
            return false;
        }
        // MinVersionNum is parsed as a double and compared with the fixed threshold 8: "9" or
        // "8.5" counts as new and "8" does not.
        if (Double.parseDouble(versionBean.Version.MinVersionNum) > 8) {
            return true;
        }
        return false;
    }

    /**
     * 开始更新下载
     */
    public void startDownload() {
        //初始化监听器
        initListener();
        // Needs mVersionBean from a successful checkVersion. initListener has already set
        // downloadCallBack before it is handed to InstallUtils, and an empty link returns without
        // starting a download or telling the view.
        String apkUrl = mVersionBean.Version.LinkUrl;
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        InstallUtils.with(mActivity)
                .setApkUrl(apkUrl)
                .setApkPath(APK_SAVE_PATH)
                .setCallBack(downloadCallBack)
                .startDownload();//下载文件
    }
    /**
     * 下载监听器
     */
    private void initListener() {
        //下载监听
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(String path) {
                // Stored so that the public installApk() can install later, once the user grants
                // permission in settings.
                mApkDownloadPath = path;
                //下载完成
                mView.onLoadFinished();
                mView.onLoading(100, 100);
                // If permission is granted, installation starts at once; if not, the version goes
                // to the view, whose prompt can later call installApk().
                InstallUtils.checkInstallPermission(mActivity, new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        installApk(mApkDownloadPath);
                    }

                    @Override
                    public void onDenied() {
                        //弹出弹框提醒用户
                        mView.showDenyInstallApkPromt(mVersionBean);
                    }
                });
            }

            @Override
            public void onLoading(long total, long current) {
                mView.onLoading(total, current);
            }

            @Override
            public void onFail(Exception e) {
                String errot = getErrorMessage(isNetError(e));
                mView.showUpdatingFailed(errot);
            }

            @Override
            public void cancle() {
            }

            private boolean isNetError(Exception e) {
                // Classifies the failure by substrings of the exception message: a message naming
                // ConnectException, UnknownHostException, SocketTimeoutException or
                // InterruptedIOException gets the network text, and anything else, including a
                // null message, gets the generic update text.
                String exception = e.getMessage();
                if (exception != null && (exception.contains("ConnectException") || exception.contains("UnknownHostException")
                        || exception.contains("SocketTimeoutException") || exception.contains("InterruptedIOException"))) {
                    return true;
                } else {
                    return false;
                }
            }

            private String getErrorMessage(boolean isNetError) {
                // The two texts say that the network connection failed or that the update failed,
                // and each asks the user to try again later.
                String msg = isNetError ? "网络连接失败，请稍后重试" : "更新失败，请稍后重试";
                return msg;
            }

        };
    }

    /**
     * 安装apk
     *
     * @param path apk文件的本地路径
     */
    private void installApk(String path) {
        // On success the view finishes the screen; on failure the view shows an install-failed
        // toast.
        InstallUtils.installAPK(mActivity, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                //onSuccess：表示系统的安装界面被打开
                mView.installLastStep();
            }

            @Override
            public void onFail(Exception e) {
                mView.showInstallFail();
            }
        });
    }

    /**
     * 安装
     */
    public void installApk() {
        // Uses the path saved in onComplete, which stays null until a download completes.
        installApk(mApkDownloadPath);
    }

    public void onDestroy() {
        // The null check and the reset mean a second call skips this step, while the download
        // cancel below runs on every call.
        if (mHandler != null) {
            mHandler.removeCallbacks(mDelayRunnable);
            mHandler = null;
        }
        //取消下载
        InstallUtils.cancleDownload();
    }

    public void addVisitData() {
        Map<String, String> map = new HashMap<>();
        // ClientAPP is sent as "1", and both the result and any failure are ignored.
        map.put("ClientAPP", "1");
        addDisposable(apiServer.addVisitData(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> baseResponse) {
            }

            @Override
            protected void onFailure(APIException e) {

            }
        });
    }

    public void getAllTech(){
        addDisposable(apiServer.getAllTech(), new BaseObserver<List<AllTech>>() {
            @Override
            protected void onSuccess(List<AllTech> allTeches, BaseResponse<List<AllTech>> baseResponse) {
                // Replaces the contents of the app-wide allTeches list in place, so anything
                // holding that list sees the new entries; on failure the old contents stay.
                App.getApplication().allTeches.clear();
                App.getApplication().allTeches.addAll(allTeches);
            }

            @Override
            protected void onFailure(APIException e) {

            }
        });
    }
}
