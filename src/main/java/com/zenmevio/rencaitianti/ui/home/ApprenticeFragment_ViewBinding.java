/*
 * Binds ApprenticeFragment's tab strip and pager by id from the fragment's root view into its
 * fields. unbind sets those fields back to null and throws if called a second time.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmevio.rencaitianti.R;

public class ApprenticeFragment_ViewBinding implements Unbinder {
  private ApprenticeFragment target;

  public ApprenticeFragment_ViewBinding(ApprenticeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApprenticeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
