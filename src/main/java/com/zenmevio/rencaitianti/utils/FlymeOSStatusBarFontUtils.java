/*
 * Picks the status-bar icon contrast from a colour's brightness. setStatusBarDarkIcon rates the
 * colour with isDark, then sets or clears the light-status-bar bit.
 */
package com.zenmevio.rencaitianti.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Status-bar icon colour: dark icons for a dark colour, light icons otherwise, through the
 * platform's light-status-bar flag (API 23+).
 */
public class FlymeOSStatusBarFontUtils {

    public static void setStatusBarDarkIcon(Activity activity, int color) {
        // Older versions lack the light-status-bar flag, so nothing changes there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes and the
        // others are kept.
        int flags = decor.getSystemUiVisibility();
        if (isDark(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isDark(int color) {
        // Weighted luma: pure red (255, 0, 0) gives 76, which is under 128 and so counts as dark,
        // while white gives 255.
        int gray = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
        return gray < 128;
    }
}
