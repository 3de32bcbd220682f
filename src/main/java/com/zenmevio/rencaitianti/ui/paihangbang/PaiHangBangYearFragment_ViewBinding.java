/*
 * Binds the year-ranking fragment's view fields by ID from the inflated layout, failing at once if
 * a required view is missing or has the wrong type. Both filter labels route clicks to the
 * fragment's onViewClicked through listeners that drop rapid repeat taps. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiHangBangYearFragment_ViewBinding implements Unbinder {
  private PaiHangBangYearFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvAllTechView;

  private View tvCategoryView;

  @UiThread
  public PaiHangBangYearFragment_ViewBinding(final PaiHangBangYearFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAllTech, "field 'tvAllTech' and method 'onViewClicked'");
    target.tvAllTech = Utils.castView(view, R.id.tvAllTech, "field 'tvAllTech'", TextView.class);
    tvAllTechView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'rootView'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangYearFragment target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvAllTech = null;
    target.tvCategory = null;
    target.tvLevel = null;
    target.rootView = null;

    // Removing the listeners stops them from holding on to the fragment through the views.
    tvAllTechView.setOnClickListener(null);
    tvAllTechView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
