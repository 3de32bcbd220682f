/*
 * Wires MyWorkApprovedActivity's annotated fields and its back-button click by finding views by
 * id; each lookup throws if the view is missing or has the wrong type. unbind undoes this once: it
 * nulls the fields, removes the click listener, and throws if called again.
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

public class MyWorkApprovedActivity_ViewBinding implements Unbinder {
  private MyWorkApprovedActivity target;

  /**
   * The back button, kept so that unbind can remove its listener.
   */
  private View view7f090176;

  public MyWorkApprovedActivity_ViewBinding(MyWorkApprovedActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkApprovedActivity_ViewBinding(final MyWorkApprovedActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090176 = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkApprovedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
