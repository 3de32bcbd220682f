/*
 * Binds the fragment's list and refresh layout from the given root view into its fields and clears
 * them in unbind. Only a root-view constructor exists, so the caller supplies the inflated
 * fragment view. No click listeners are set, so unbind only nulls the fields and guards against a
 * second call.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkNotReadFragment_ViewBinding implements Unbinder {
  private MyWorkNotReadFragment target;

  public MyWorkNotReadFragment_ViewBinding(MyWorkNotReadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout comes from the loading_content id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkNotReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
