/*
 * Assigns the fragment's list and refresh-layout fields from the given root view by id; each
 * lookup throws if its id is missing. unbind sets both fields back to null and can run only once,
 * because a second call throws after target is cleared.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralPendingReviewFragment_ViewBinding implements Unbinder {
  private IntegralPendingReviewFragment target;

  public IntegralPendingReviewFragment_ViewBinding(IntegralPendingReviewFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralPendingReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
