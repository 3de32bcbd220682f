/*
 * Callback for a permission request: all granted, or the refused ones.
 */
package com.zenmevio.rencaitianti.base;

import java.util.List;

public interface PermissionListener {
    void onGranted();//授予

    void onDenied(List<String> deniedPermission);//拒绝
}
