/*
 * Binds MeStudentFragment to its layout. The constructor fills tvStatus, llWorkList and
 * llPostHomeWork. It attaches to eight rows a debounced listener that forwards to onViewClicked,
 * and keeps each view so unbind can detach it. unbind may run only once: it clears the three
 * fragment fields and all eight listeners, after which the fragment's bound fields are null.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class MeStudentFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are gone, and a repeat call throws.
   */
  private MeStudentFragment target;

  /**
   * These views are kept only so unbind removes the listeners from exactly the views they were set
   * on.
   */
  private View llWorkListView;
  private View llPostHomeWorkView;
  private View llTeacherView;
  private View llApplyView;
  private View llBiYeView;
  private View llStudView;
  private View llHasReadHomeWorkView;
  private View llUnReadHomeWorkView;

  public MeStudentFragment_ViewBinding(final MeStudentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description when the id is absent, so the layout must
    // contain all nine ids.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWorkList, "field 'llWorkList' and method 'onViewClicked'");
    // The same view serves as both the typed field and the click source, so castView fails if this
    // id is not a LinearLayout.
    target.llWorkList = Utils.castView(view, R.id.llWorkList, "field 'llWorkList'", LinearLayout.class);
    llWorkListView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPostHomeWork, "field 'llPostHomeWork' and method 'onViewClicked'");
    target.llPostHomeWork = Utils.castView(view, R.id.llPostHomeWork, "field 'llPostHomeWork'", LinearLayout.class);
    llPostHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows have no fragment field, and only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.llTeacher, "method 'onViewClicked'");
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llApply, "method 'onViewClicked'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBiYe, "method 'onViewClicked'");
    llBiYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStud, "method 'onViewClicked'");
    llStudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHasReadHomeWork, "method 'onViewClicked'");
    llHasReadHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnReadHomeWork, "method 'onViewClicked'");
    llUnReadHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is nulled, so the fragment fields can still
    // be cleared below.
    MeStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's bound fields are null after this, so fragment code that reaches them after
    // unbind gets null.
    target.tvStatus = null;
    target.llWorkList = null;
    target.llPostHomeWork = null;

    llWorkListView.setOnClickListener(null);
    llWorkListView = null;
    llPostHomeWorkView.setOnClickListener(null);
    llPostHomeWorkView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llBiYeView.setOnClickListener(null);
    llBiYeView = null;
    llStudView.setOnClickListener(null);
    llStudView = null;
    llHasReadHomeWorkView.setOnClickListener(null);
    llHasReadHomeWorkView = null;
    llUnReadHomeWorkView.setOnClickListener(null);
    llUnReadHomeWorkView = null;
  }
}
