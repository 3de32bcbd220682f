/*
 * Binds PaiHangBangSignalFragment's views from the given root by id and routes taps on the
 * category and major labels to its onViewClicked. The constructor stores the target and the two
 * clickable views. unbind nulls every bound field and detaches both click listeners. It may run
 * only once, since a second call finds target null and throws IllegalStateException. tvCurrentRank
 * is not bound here, as it lives in the list header.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiHangBangSignalFragment_ViewBinding implements Unbinder {
  private PaiHangBangSignalFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View tvCategoryView;
  private View tvAllTechView;

  @UiThread
  public PaiHangBangSignalFragment_ViewBinding(final PaiHangBangSignalFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup message names both the field and the click method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the tapped view on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAllTech, "field 'tvAllTech' and method 'onViewClicked'");
    target.tvAllTech = Utils.castView(view, R.id.tvAllTech, "field 'tvAllTech'", TextView.class);
    tvAllTechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangSignalFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.llTop = null;
    target.tvAllTech = null;

    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvAllTechView.setOnClickListener(null);
    tvAllTechView = null;
  }
}
