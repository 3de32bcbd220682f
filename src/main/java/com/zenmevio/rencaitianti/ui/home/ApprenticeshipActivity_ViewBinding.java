/*
 * Binds the apprenticeship screen's views into the activity's fields and routes clicks on six of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under a root view and casts it to the field's type. It also keeps the clickable views so their
 * listeners can be removed later, and attaches debounced click listeners to them. unbind reverses
 * this by nulling the activity's fields and detaching each listener, and it may run only once per
 * binding.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class ApprenticeshipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ApprenticeshipActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still detach the listener after those
   * fields have been nulled.
   */
  private View ivBackView;

  private View ivRightView;

  private View tvApprenticeshipView;

  private View tvWorkView;

  private View tvSkillView;

  private View tvPhotoView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public ApprenticeshipActivity_ViewBinding(ApprenticeshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprenticeshipActivity_ViewBinding(final ApprenticeshipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type, so a layout change fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After one click is delivered, further clicks on any debounced view are dropped until the
    // main thread re-enables them, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApprenticeship, "field 'tvApprenticeship' and method 'onViewClicked'");
    target.tvApprenticeship = Utils.castView(view, R.id.tvApprenticeship, "field 'tvApprenticeship'", TextView.class);
    tvApprenticeshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tvSkill, "field 'tvSkill'", TextView.class);
    tvSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoto, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound without a click listener, so unbind only nulls its field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprenticeshipActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of reaching the listener views
    // that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvApprenticeship = null;
    target.tvWork = null;
    target.tvSkill = null;
    target.tvPhoto = null;
    target.line = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvApprenticeshipView.setOnClickListener(null);
    tvApprenticeshipView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvSkillView.setOnClickListener(null);
    tvSkillView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
  }
}
