/*
 * Connects BillFragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the date, category, classify and search views to its onViewClicked. Each click goes
 * through a DebouncingOnClickListener, which drops rapid repeat taps. The clickable views are kept
 * so that unbind() can detach their listeners. unbind() also nulls the fragment's bound fields,
 * and a second call throws because the target is already cleared.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  private View btnDateView;
  private View btnCategoryView;
  private View btnClassifyView;
  private View tvSearchView;

  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    // btnDate is bound both as a field and as a click source, while the other three views only
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", MaterialButton.class);
    btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of the wrong type throws here, with the description string naming the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCategory, "method 'onViewClicked'");
    btnCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClassify, "method 'onViewClicked'");
    btnClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loading_layout = null;

    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnCategoryView.setOnClickListener(null);
    btnCategoryView = null;
    btnClassifyView.setOnClickListener(null);
    btnClassifyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
