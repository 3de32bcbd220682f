package com.zenmevio.rencaitianti;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric's ViewAnimator turns to the next child modulo the child count, which divides by zero
 * when an empty flipper flips; the framework wraps past the last child to the first instead.
 */
@Implements(ViewAnimator.class)
public class ShadowViewAnimatorWrapping extends ShadowViewAnimator {
    @Implementation
    @Override
    protected void showNext() {
        int next = getDisplayedChild() + 1;
        ViewGroup group = (ViewGroup) realView;
        setDisplayedChild(next >= group.getChildCount() ? 0 : next);
    }
}
