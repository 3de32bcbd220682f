/*
 * Looks up the activity's view pager and page-number text view in a view tree and stores them in
 * the activity's fields; unbind clears both again.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class RankImageViewPicActivity_ViewBinding implements Unbinder {
    private RankImageViewPicActivity target;

    public RankImageViewPicActivity_ViewBinding(RankImageViewPicActivity target) {
        // With no tree given, the window's decor view is searched, so the activity's layout must
        // already be set when this runs.
        this(target,target.getWindow().getDecorView());

    }

    public RankImageViewPicActivity_ViewBinding(RankImageViewPicActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,"field 'viewPager'",ViewPager.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber,"field 'tvNumber'",TextView.class);
    }

    @Override
    public void unbind() {
        RankImageViewPicActivity target=this.target;
        // A second unbind throws, because the first one cleared target.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.viewPager=null;
        target.tvNumber=null;
    }
}
