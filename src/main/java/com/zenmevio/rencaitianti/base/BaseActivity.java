/*
 * Abstract base for screens: it sets up the layout, a presenter, view binding and the shared
 * loading states, then hands control to hooks in the subclass. onCreate runs in a fixed order:
 * content view, status-bar styling, fragment manager, binding, createPresenter, loading-view
 * lookup, then initView, initData and request. onDestroy undoes the dialog, the presenter and the
 * binding. The BaseView calls go to one progress dialog, made on first use, or to whichever
 * loading layout the content holds; a retry from that layout calls request again. The class also
 * offers runtime permission requests with a callback, status-bar icon styling, and switching child
 * fragments by hiding and showing them by class.
 */
package com.zenmevio.rencaitianti.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.Processor;
import com.zenmevio.rencaitianti.utils.FlymeOSStatusBarFontUtils;
import com.zenmevio.rencaitianti.utils.OSUtils;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.LoadingRelativeLayout;
import com.zenmevio.rencaitianti.views.dialog.MyProgressDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * P is the presenter type a subclass builds in createPresenter; the activity listens for retries
 * from both kinds of loading layout.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, LoadingLayout.RetryListener, LoadingRelativeLayout.RetryListener {
    protected Context mContext;
    protected P mPresenter;

    private Unbinder unbinder;

    protected MyProgressDialog mDialog;

    protected FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment showFragment;

    /**
     * initLoadView sets at most one of these two, depending on the class of the view with id
     * loading_layout. Both stay null when the layout has no such view, and then the show methods
     * do nothing.
     */
    private LoadingLayout mLoadingLayout;
    private LoadingRelativeLayout mLoadingRelativeLayout;

    /**
     * Only the listener from the latest requestPermissions call is kept, so a second call made
     * before the first result arrives replaces the first callback.
     */
    private PermissionListener mPermissionListener;
    /**
     * Request code sent with the system permission request and matched again in
     * onRequestPermissionsResult.
     */
    private final int CODE_REQUEST_PERMISSION = 1;

    protected abstract int getContentViewLayoutID();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind and initLoadView, because both look
        // up views in it.
        setContentView(getContentViewLayoutID());
        mContext = this;
        // A subclass that returns false from isSetStatusFont gets a white status bar with the
        // light-status flag, with content laid out below the bar instead of drawn under a
        // transparent one.
        if (isSetStatusFont()) {
            setStatusFontBlackColor();
            setTitleBarHigh();
        } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(ColorUtils.blendARGB(Color.WHITE, Color.WHITE, 0));
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        fragmentManager = getSupportFragmentManager();

        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView, initData and request, so those hooks can
        // already use mPresenter.
        mPresenter = createPresenter();
        initLoadView();
        initView(savedInstanceState);
        initData();
        request();
    }

    private void initLoadView() {
        // Both loading-layout kinds share the id loading_layout. The instanceof check picks which
        // field receives the view, so the view found must be of that field's class.
        ViewGroup vGroup = findViewById(R.id.loading_layout);
        if (vGroup == null)
            return;
        if (vGroup instanceof LinearLayout)
            mLoadingLayout = findViewById(R.id.loading_layout);
        else if (vGroup instanceof RelativeLayout)
            mLoadingRelativeLayout = findViewById(R.id.loading_layout);
        if (mLoadingLayout != null)
            mLoadingLayout.setOnRetryListener(this);
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.setOnRetryListener(this);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }


    /**
     * Sets the alpha of the whole window, from 0 (fully transparent) to 1 (opaque); for example,
     * 0.5 makes the window half transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window is not left attached to a destroyed activity; then
        // the presenter is detached and the bound views are released.
        closeLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract P createPresenter();

    /**
     * Defaults to true, which takes the dark-icon, drawn-under path in onCreate.
     */
    protected boolean isSetStatusFont() {
        return true;
    }

    private void setTitleBarHigh() {
    }

    private void closeLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // One dialog is made on first use and reused for every later showLoading call.
        if (mDialog == null)
            mDialog = new MyProgressDialog(this);
        mDialog.show();
    }

    private void showLoadingDialog(String msg) {
        if (mDialog == null)
            mDialog = new MyProgressDialog(this);
        mDialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void showContent() {
        if (mLoadingLayout != null)
            mLoadingLayout.showContent();
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.showContent();
    }

    @Override
    public void showEmpty() {
        if (mLoadingLayout != null)
            mLoadingLayout.showEmpty();
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.showEmpty();

    }

    @Override
    public void showEmpty(int errCode, String msg) {
        if (mLoadingLayout != null)
            mLoadingLayout.showEmpty(errCode, msg);
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.showEmpty(errCode, msg);
    }

    @Override
    public void showError(String code, String msg) {
        if (mLoadingLayout != null)
            mLoadingLayout.showError(code, msg);
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.showError(code, msg);
    }

    @Override
    public void processError(APIException e, int type) {
        // Error handling goes to Processor, with this activity as the view.
        Processor.processError(this, e, type);
    }

    public abstract void initView(Bundle bundle);

    /**
     * 获取数据
     */
    protected void initData() {

    }

    /**
     * Hook for loading data; it runs last in onCreate and again on each retry from a loading
     * layout.
     */
    protected void request() {

    }

    /**
     * Only permissions not yet granted are asked for: with CAMERA granted and RECORD_AUDIO not,
     * the system prompt lists only RECORD_AUDIO. If all are already granted, onGranted runs at
     * once, before this method returns, and no prompt appears; on that path the listener must be
     * non-null.
     */
    public void requestPermissions(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), CODE_REQUEST_PERMISSION);
        } else {
           mPermissionListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_REQUEST_PERMISSION:
                if (grantResults.length > 0) {
                    List<String> deniedList = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedList.add(permission);
                        }
                    }
                    if (deniedList.isEmpty()) {//全部授予
                        if (mPermissionListener != null) {
                            mPermissionListener.onGranted();
                        }
                    } else {//部分授予
                        if (mPermissionListener != null) {
                            mPermissionListener.onDenied(deniedList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Makes the status bar transparent with the default light icons and lets content draw under
     * it. Unlike setStatusFontBlackColor, it also sets FLAG_FULLSCREEN, which hides the status
     * bar.
     */
    public void setStatusFontWhiteColor() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Looks up the private DecorView field mSemiTransparentStatusBarColor by reflection
            // and sets it to transparent. Any exception is swallowed, so where the class or field
            // is absent the step has no effect.
            try {
                Class<?> decorViewClz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays content out under the status bar, so
        // the layout itself has to leave room, for example by using getStatusBarHeight.
        getWindow().getDecorView().setSystemUiVisibility(
                 View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Translucent status has to be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blending transparent with itself gives plain transparent.
            window.setStatusBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.TRANSPARENT, 0));
        }
        // On systems matched by isFlymeOS4Later, the icon colour is set to white through their own
        // helper.
        if (OSUtils.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, Color.WHITE);
        }
    }

    /**
     * Same transparent, drawn-under bar as setStatusFontWhiteColor, but without FLAG_FULLSCREEN
     * and with dark icons.
     */
    public void setStatusFontBlackColor() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The flag is only added from API 23 on, where the constant exists; older versions keep
        // the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.TRANSPARENT, 0));
        }
        // Flyme 4 and later also get a dark icon colour here. On Android 6 and later the
        // light-status-bar flag above gives dark icons.
        if (OSUtils.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, Color.BLACK);
        }
    }

    /**
     * Each call builds a Configuration with default values, which include a font scale of 1, and
     * applies it to the resources. The fixed scale keeps text sizes independent of the system
     * font-size setting, and it is applied again on every lookup, including those from
     * getStatusBarHeight.
     */
    @Override
    public Resources getResources() {//禁止App字体大小跟随系统大小变化
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Reads the platform dimension status_bar_height in pixels. If the platform defines no
        // such resource, the identifier is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Each fragment is tagged with its class name, so the container holds one instance per class.
     * Passing a new instance of a class already added shows the existing instance, and the
     * argument is never added.
     */
    public void showFragment(int resId, Fragment fragment) {//防止Fragment重叠
        // an add still pending would not be found by its tag, and the fragment would be added twice
        fragmentManager.executePendingTransactions();
        fragmentTransaction = fragmentManager.beginTransaction();
        // When no fragment has been shown through this method yet, for example after recreation
        // while restored fragments are still attached, every visible fragment in resId is hidden
        // instead.
        if (showFragment != null) {
            fragmentTransaction.hide(showFragment);
        } else {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f.getId() == resId && !f.isHidden()) {
                    fragmentTransaction.hide(f);
                }
            }
        }
        Fragment findFragment = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        if (findFragment != null) {
            fragmentTransaction.show(findFragment);
            showFragment = findFragment;
        } else {
            fragmentTransaction.add(resId, fragment, fragment.getClass().getName());
            showFragment = fragment;
        }
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState, but the
        // change may then be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        // A retry from either loading layout runs the same request hook again.
        request();
    }
}
