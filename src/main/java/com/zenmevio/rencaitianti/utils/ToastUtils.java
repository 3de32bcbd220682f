/*
 * All public methods funnel into show. On the main thread it toasts directly; from any other
 * thread it posts the same toast to a shared main-looper Handler. The variants without a context
 * use App.getApplication().
 */
package com.zenmevio.rencaitianti.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenmevio.rencaitianti.App;

/**
 * Toasts from any thread; an empty message shows nothing.
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread loaded
     * the class.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(App.getApplication(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(App.getApplication(), msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // makeText needs a looper thread, so calls from worker threads are moved to the main
        // thread instead of failing there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}
