/*
 * Keeps one status view per parent, inflated lazily, plus a map of the children it hid with their
 * earlier visibility. show hides every other child not already in the map and fills in the
 * message. showContent hides the status view, restores each recorded visibility, then clears the
 * map. A retry tap runs showContent before the callback, so the callback starts from restored
 * content and may show the status again.
 */
package com.zenmevio.rencaitianti.views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The empty/error page shared by LoadingLayout and LoadingRelativeLayout. It is added to the
 * layout on first use; while it shows, the layout's own children are hidden and their visibility
 * is given back by showContent.
 */
class LoadingStatus {

    interface OnRetry {
        void retry();
    }

    private final ViewGroup mParent;
    private final OnRetry mOnRetry;
    private View mStatusView;
    private TextView mTvMsg;
    private View mBtnRetry;
    private final Map<View, Integer> mHidden = new HashMap<>();

    LoadingStatus(ViewGroup parent, OnRetry onRetry) {
        mParent = parent;
        mOnRetry = onRetry;
    }

    void showContent() {
        if (mStatusView != null)
            mStatusView.setVisibility(View.GONE);
        for (Map.Entry<View, Integer> entry : mHidden.entrySet())
            entry.getKey().setVisibility(entry.getValue());
        mHidden.clear();
    }

    void show(String msg, boolean retry) {
        if (mStatusView == null) {
            // Inflated against the parent for its layout params but not attached, then added last,
            // so it sits after the existing children.
            mStatusView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.view_loading_status, mParent, false);
            mTvMsg = mStatusView.findViewById(R.id.loading_status_msg);
            mBtnRetry = mStatusView.findViewById(R.id.loading_status_retry);
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showContent();
                    mOnRetry.retry();
                }
            });
            mParent.addView(mStatusView);
        }
        for (int i = 0; i < mParent.getChildCount(); i++) {
            View child = mParent.getChildAt(i);
            // A child already in the map is not recorded again, so a second show in a row keeps
            // its first saved visibility instead of overwriting VISIBLE with GONE.
            if (child != mStatusView && !mHidden.containsKey(child)) {
                mHidden.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
        mTvMsg.setText(msg);
        mBtnRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
        mStatusView.setVisibility(View.VISIBLE);
    }

    String text(String msg, int defaultRes) {
        return TextUtils.isEmpty(msg) ? mParent.getContext().getString(defaultRes) : msg;
    }
}
