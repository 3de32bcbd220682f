/*
 * Slides a view into place from one view-height below over 400 ms.
 */
package com.zenmevio.rencaitianti.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * 从底部滑入
     */
    public static void slideToUp(View view) {
        // The Y offset moves from 1.0 to 0.0 of the view's own height, so a 300 px view starts 300
        // px below its place and ends in it, while X stays at zero.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(400);
        slide.setFillAfter(true);
        view.startAnimation(slide);
    }
}
