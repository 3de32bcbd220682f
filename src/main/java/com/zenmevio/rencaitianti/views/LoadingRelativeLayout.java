/*
 * Hands every state change to a LoadingStatus bound to this layout, so the status page becomes a
 * child of this RelativeLayout and the other children are hidden while it shows. There is no
 * showEmpty(boolean) overload here, so a plain empty page never offers retry.
 */
package com.zenmevio.rencaitianti.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenmevio.rencaitianti.R;

/**
 * LoadingLayout's counterpart for screens whose loading root is a RelativeLayout.
 */
public class LoadingRelativeLayout extends RelativeLayout {

    public interface RetryListener {
        void onRetry();
    }

    private RetryListener mRetryListener;
    /**
     * The listener is looked up on each tap, so setOnRetryListener may be called before or after a
     * page shows; with no listener a retry tap only brings the content back.
     */
    private final LoadingStatus mStatus = new LoadingStatus(this, new LoadingStatus.OnRetry() {
        @Override
        public void retry() {
            if (mRetryListener != null)
                mRetryListener.onRetry();
        }
    });

    public LoadingRelativeLayout(Context context) {
        super(context);
    }

    public LoadingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public void showContent() {
        mStatus.showContent();
    }

    public void showEmpty() {
        mStatus.show(getContext().getString(R.string.loading_status_empty), false);
    }

    /**
     * An empty or null msg falls back to the default empty text; only error pages get the retry
     * button.
     */
    public void showEmpty(int code, String msg) {
        mStatus.show(mStatus.text(msg, R.string.loading_status_empty), false);
    }

    public void showError(String code, String msg) {
        mStatus.show(mStatus.text(msg, R.string.loading_status_error), true);
    }
}
