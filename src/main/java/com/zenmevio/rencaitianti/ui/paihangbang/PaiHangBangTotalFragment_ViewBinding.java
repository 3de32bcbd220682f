/*
 * Binds PaiHangBangTotalFragment's recycler view, refresh layout, three labels and loading layout
 * from the given root by id, each lookup failing with the quoted field name if the view is missing
 * or of another type. No click listeners are attached here; the fragment sets its own on
 * tvAllTech. unbind clears all six fields and throws IllegalStateException if called a second
 * time.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiHangBangTotalFragment_ViewBinding implements Unbinder {
  private PaiHangBangTotalFragment target;

  @UiThread
  public PaiHangBangTotalFragment_ViewBinding(PaiHangBangTotalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvAllTech = Utils.findRequiredViewAsType(source, R.id.tvAllTech, "field 'tvAllTech'", TextView.class);
    // The same id is read as LinearLayout by the single-ranking binder and as LoadingLayout here.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangTotalFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.tvAllTech = null;
    target.loading_layout = null;
  }
}
