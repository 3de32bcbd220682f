/*
 * Relays broadcasts to a single registered callback: onReceive hands the received context and
 * intent straight to the listener installed through setOnAuthorizationSuccessListener, and drops
 * the broadcast when none is set.
 */
package com.zenmevio.rencaitianti.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 授权成功。
 */
public class AuthorizationSuccessReceiver extends BroadcastReceiver {

    /**
     * Each setter call replaces the previous listener rather than adding one, and setting null
     * turns forwarding off.
     */
    private OnAuthorizationSuccessListener onAuthorizationSuccessListener;

    public void setOnAuthorizationSuccessListener(OnAuthorizationSuccessListener onAuthorizationSuccessListener) {
        this.onAuthorizationSuccessListener = onAuthorizationSuccessListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != onAuthorizationSuccessListener) {
            onAuthorizationSuccessListener.onAuthorizationSuccess(context, intent);
        }
    }

    public interface OnAuthorizationSuccessListener {
        void onAuthorizationSuccess(Context context, Intent intent);
    }
}
