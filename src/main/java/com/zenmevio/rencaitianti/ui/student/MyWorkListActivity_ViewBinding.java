/*
 * Binds the activity's back button, title, tab strip and pager from a view tree into its fields,
 * and wires the back button's click to onViewClicked. The binding keeps the activity and the back
 * button view until unbind clears the fields and detaches the listener. It can be unbound only
 * once.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmevio.rencaitianti.R;

public class MyWorkListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MyWorkListActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public MyWorkListActivity_ViewBinding(MyWorkListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkListActivity_ViewBinding(final MyWorkListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing iv_back is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks arriving in quick succession are dropped by the debouncing listener, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWorkListActivity target = this.target;
    // A second unbind fails here rather than silently nulling fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise outlive unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
