/*
 * Binds the activity's list, refresh layout and title into its fields and wires the back button's
 * click to onViewClicked. The back button is not stored on the activity; the binding holds it only
 * to detach the listener in unbind. Unbinding clears the three fields and the listener and may
 * happen only once.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkNotApprovedActivity_ViewBinding implements Unbinder {
  private MyWorkNotApprovedActivity target;

  private View ivBackView;

  public MyWorkNotApprovedActivity_ViewBinding(MyWorkNotApprovedActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkNotApprovedActivity_ViewBinding(final MyWorkNotApprovedActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up by the loading_content id, not by an id named after the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the click method is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing drops rapid repeat clicks, so one burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkNotApprovedActivity target = this.target;
    // Calling unbind twice throws instead of clearing an already released fragment or activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Detaching the listener releases its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
