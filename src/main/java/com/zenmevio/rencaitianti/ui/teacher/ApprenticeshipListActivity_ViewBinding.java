/*
 * Connects ApprenticeshipListActivity's recycler view, refresh layout and title to its fields, and
 * sends debounced clicks on iv_back to onViewClicked. The constructor fails when a required id is
 * missing from the layout. unbind clears those fields and the back button's listener, and a second
 * call throws.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprenticeshipListActivity_ViewBinding implements Unbinder {
  private ApprenticeshipListActivity target;

  private View ivBackClickView;

  public ApprenticeshipListActivity_ViewBinding(ApprenticeshipListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApprenticeshipListActivity_ViewBinding(final ApprenticeshipListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is a click target only and is not stored as a field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApprenticeshipListActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
