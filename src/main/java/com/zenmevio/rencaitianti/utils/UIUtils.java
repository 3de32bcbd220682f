/*
 * Reads screen metrics from the application's resources: dp converted to pixels, and the display's
 * width and height in pixels.
 */
package com.zenmevio.rencaitianti.utils;

import android.util.DisplayMetrics;

import com.zenmevio.rencaitianti.App;

public class UIUtils {

    public static int dp2px(float dp) {
        float density = App.getApplication().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 3 dp at density 1.5 is
        // 4.5 + 0.5, giving 5.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = App.getApplication().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHegith() {
        DisplayMetrics dm = App.getApplication().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
