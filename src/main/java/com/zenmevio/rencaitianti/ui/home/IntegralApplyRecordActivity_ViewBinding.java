/*
 * Butter Knife binding for IntegralApplyRecordActivity. It finds each bound view under the given
 * root, casts it to the field's type and assigns it to the activity. For the back button and the
 * three tabs it also keeps the view and attaches a click listener that forwards to onViewClicked.
 * unbind reverses this: it nulls the activity's fields, removes the four listeners and drops the
 * kept views. Once unbound, the binding cannot be reused.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class IntegralApplyRecordActivity_ViewBinding implements Unbinder {
  private IntegralApplyRecordActivity target;

  private View ivBackView;

  private View tvAllView;

  private View tvPendingReviewView;

  private View tvAuditedView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public IntegralApplyRecordActivity_ViewBinding(IntegralApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralApplyRecordActivity_ViewBinding(IntegralApplyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Views that take both a field and a click are found once as plain Views and then cast. This
    // lets the same reference be kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPendingReview, "field 'tvPendingReview' and method 'onViewClicked'");
    target.tvPendingReview = Utils.castView(view, R.id.tvPendingReview, "field 'tvPendingReview'", TextView.class);
    tvPendingReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAudited, "field 'tvAudited' and method 'onViewClicked'");
    target.tvAudited = Utils.castView(view, R.id.tvAudited, "field 'tvAudited'", TextView.class);
    tvAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flChild = Utils.findRequiredViewAsType(source, R.id.flChild, "field 'flChild'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IntegralApplyRecordActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvPendingReview = null;
    target.tvAudited = null;
    target.flChild = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPendingReviewView.setOnClickListener(null);
    tvPendingReviewView = null;
    tvAuditedView.setOnClickListener(null);
    tvAuditedView = null;
  }
}
