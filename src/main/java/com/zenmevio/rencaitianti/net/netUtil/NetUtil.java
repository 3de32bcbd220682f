/*
 * Reports whether the active network is connected, using the application's ConnectivityManager; a
 * missing service or no active network counts as offline.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenmevio.rencaitianti.App;

public class NetUtil {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
