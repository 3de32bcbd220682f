/*
 * Fragment counterpart of the activity base. onCreateView inflates the layout, replaces any
 * earlier presenter, binds views and finds the loading layout, then calls initView, initData and
 * request before returning the root view. BaseView calls go to one progress dialog, made on first
 * use, or to the loading layout inside the root view, and a retry calls request again. Child
 * fragments are switched by class name through the child fragment manager, and window alpha is set
 * on the host activity.
 */
package com.zenmevio.rencaitianti.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.Processor;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.LoadingRelativeLayout;
import com.zenmevio.rencaitianti.views.dialog.MyProgressDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, LoadingLayout.RetryListener, LoadingRelativeLayout.RetryListener {
    private Unbinder unbinder;
    protected P mPresenter;
    protected Context mContext;

    private MyProgressDialog mDialog;

    /**
     * The child fragment manager, so showFragment switches fragments inside this fragment's own
     * views. It is assigned in onCreateView, so showFragment only works after that.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment showFragment;

    private View mRootView;

    private LoadingLayout mLoadingLayout;
    private LoadingRelativeLayout mLoadingRelativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // view to the container itself.
        mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // the earlier presenter is detached before a new one replaces it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresenter();
        fragmentManager = getChildFragmentManager();
        unbinder = ButterKnife.bind(this, mRootView);
        initLoadView(mRootView);
        initView(mRootView, savedInstanceState);
        initData();
        request();
        return mRootView;
    }

    abstract protected P createPresenter();

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }


    protected abstract int getContentViewLayoutID();

    protected abstract void initView(View view, Bundle bundle);

    /**
     * 获取数据
     */
    protected void initData() {
    }

    private void initLoadView(View view) {
        // Searched in the inflated root, because that view is not attached to the activity yet;
        // the instanceof check picks the field, and the found view must be of that field's class.
        ViewGroup vGroup = view.findViewById(R.id.loading_layout);
        if (vGroup == null)
            return;
        if (vGroup instanceof LinearLayout)
            mLoadingLayout = view.findViewById(R.id.loading_layout);
        else if (vGroup instanceof RelativeLayout)
            mLoadingRelativeLayout = view.findViewById(R.id.loading_layout);
        if (mLoadingLayout != null)
            mLoadingLayout.setOnRetryListener(this);
        if (mLoadingRelativeLayout != null)
            mLoadingRelativeLayout.setOnRetryListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog, the bound views and the presenter are released only when the fragment itself
        // is destroyed.
        closeLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    private void closeLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // The dialog uses the host activity as its context and is reused after it is first made.
        if (mDialog == null)
            mDialog = new MyProgressDialog(getActivity());
        mDialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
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
            mLoadingLayout.showEmpty(true);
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
        // Processor receives the fragment itself as the view.
        Processor.processError(this, e, type);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Status bar height in pixels from the platform dimension; a missing resource makes
        // getDimensionPixelSize throw.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Same switching as in the activity base: one instance per class tag, and when nothing has
     * been shown yet, every visible child in resId is hidden.
     */
    public void showFragment(int resId, Fragment fragment) {//防止Fragment重叠
        fragmentTransaction = fragmentManager.beginTransaction();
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
        // A plain commit throws IllegalStateException if it runs after the state has been saved.
        fragmentTransaction.commit();
    }

    public void backgroundAlpha(float bgAlpha) {
        // getActivity returns null once the fragment is detached, so this must run while it is
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Hook that runs at the end of every onCreateView and again on each retry.
     */
    protected void request() {

    }

    @Override
    public void onRetry() {
        request();
    }
}
