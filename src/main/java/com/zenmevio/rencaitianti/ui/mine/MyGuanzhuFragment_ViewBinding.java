/*
 * Binds MyGuanzhuFragment's list and refresh-layout fields to views found under the given root
 * view, and clears both fields when unbound.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGuanzhuFragment_ViewBinding implements Unbinder {
  private MyGuanzhuFragment target;

  public MyGuanzhuFragment_ViewBinding(MyGuanzhuFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGuanzhuFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
