package com.zenmevio.rencaitianti.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmevio.rencaitianti.R;

/**
 * A LinearLayout that can swap its children for an empty or error page. The error page, and an
 * empty page asked for with a retry, carry a "点击重试" button that calls the RetryListener.
 */
public class LoadingLayout extends LinearLayout {

    public interface RetryListener {
        void onRetry();
    }

    private RetryListener mRetryListener;
    private final LoadingStatus mStatus = new LoadingStatus(this, new LoadingStatus.OnRetry() {
        @Override
        public void retry() {
            if (mRetryListener != null)
                mRetryListener.onRetry();
        }
    });

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public void showContent() {
        mStatus.showContent();
    }

    public void showEmpty() {
        showEmpty(false);
    }

    /**
     * @param retry whether the empty page offers a retry
     */
    public void showEmpty(boolean retry) {
        mStatus.show(getContext().getString(R.string.loading_status_empty), retry);
    }

    public void showEmpty(int code, String msg) {
        mStatus.show(mStatus.text(msg, R.string.loading_status_empty), false);
    }

    public void showError(String code, String msg) {
        mStatus.show(mStatus.text(msg, R.string.loading_status_error), true);
    }
}
