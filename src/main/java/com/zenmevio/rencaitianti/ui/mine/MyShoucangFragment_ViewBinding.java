/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated layout,
 * assigns them to its fields, and clears those fields again on unbind. The constructor fails
 * through findRequiredViewAsType when either view is absent or of the wrong type. A second unbind
 * throws because target is already null.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShoucangFragment_ViewBinding implements Unbinder {
  private MyShoucangFragment target;

  public MyShoucangFragment_ViewBinding(MyShoucangFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyShoucangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
