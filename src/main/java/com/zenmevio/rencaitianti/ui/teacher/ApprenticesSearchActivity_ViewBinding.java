/*
 * Connects ApprenticesSearchActivity's layout views to its fields and sends clicks on ibSearch,
 * iv_back and tvSearch to onViewClicked through debouncing listeners. The constructor looks up
 * each view and fails if a required id is missing from the layout. It keeps each clicked view so
 * unbind can detach its listener and clear the activity's fields. unbind may run once; a second
 * call throws.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class ApprenticesSearchActivity_ViewBinding implements Unbinder {
  private ApprenticesSearchActivity target;

  private View ibSearchClickView;

  private View ivBackClickView;

  private View tvSearchClickView;

  public ApprenticesSearchActivity_ViewBinding(ApprenticesSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApprenticesSearchActivity_ViewBinding(final ApprenticesSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // ibSearch is both a bound field and a click target, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    ibSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch is bound as a field only; no click listener is attached to it here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprenticesSearchActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.etSearch = null;

    ibSearchClickView.setOnClickListener(null);
    ibSearchClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
