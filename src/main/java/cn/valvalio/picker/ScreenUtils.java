/*
 * Converts dp to whole pixels with the display density, adding 0.5 before the int cast so the
 * result rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package cn.valvalio.picker;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    /**
     * dp 换算为像素, 四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
