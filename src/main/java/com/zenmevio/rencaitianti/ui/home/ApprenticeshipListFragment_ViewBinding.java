/*
 * Looks up the list fragment's recycler view and refresh layout under the fragment's root view,
 * and clears both fields on unbind.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprenticeshipListFragment_ViewBinding implements Unbinder {
  private ApprenticeshipListFragment target;

  @UiThread
  public ApprenticeshipListFragment_ViewBinding(ApprenticeshipListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so after binding the
    // fragment never finds these fields null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprenticeshipListFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
