/*
 * Finds the fragment's list and refresh layout by id under the given root view, and throws if
 * either is missing or has the wrong type. unbind nulls both fields once and throws if it is
 * called again.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkHasReadFragment_ViewBinding implements Unbinder {
  private MyWorkHasReadFragment target;

  public MyWorkHasReadFragment_ViewBinding(MyWorkHasReadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkHasReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // After this, refreshLayout is null, which is why the fragment's onFailure checks it.
    target.refreshLayout = null;
  }
}
