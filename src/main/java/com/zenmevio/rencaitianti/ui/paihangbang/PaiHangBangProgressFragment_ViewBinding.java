/*
 * Binds the fragment's six annotated view fields from the inflated layout and clears them on
 * unbind; tvCurrentRank is not among them because the fragment sets it itself. Each lookup fails
 * with an error naming the field when the id is missing or has another type.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiHangBangProgressFragment_ViewBinding implements Unbinder {
  private PaiHangBangProgressFragment target;

  public PaiHangBangProgressFragment_ViewBinding(PaiHangBangProgressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvAllTech = Utils.findRequiredViewAsType(source, R.id.tvAllTech, "field 'tvAllTech'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'rootView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    PaiHangBangProgressFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, the fragment's null checks on refreshLayout and
    // tvAllTech skip work on a view that is gone.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.tvAllTech = null;
    target.rootView = null;
  }
}
