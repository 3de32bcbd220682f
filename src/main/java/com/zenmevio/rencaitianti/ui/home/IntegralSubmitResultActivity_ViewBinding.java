/*
 * Connects the result activity's view fields to views in its layout by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. The two-argument constructor searches any given root, and ButterKnife's Utils
 * lookups fail when a required id is missing or has the wrong type. unbind nulls every bound field
 * and works once; a second call throws IllegalStateException.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class IntegralSubmitResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private IntegralSubmitResultActivity target;

  public IntegralSubmitResultActivity_ViewBinding(IntegralSubmitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralSubmitResultActivity_ViewBinding(IntegralSubmitResultActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tvIntegralValue, "field 'tvIntegralValue'", TextView.class);
    target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tvSuccessTime, "field 'tvSuccessTime'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tvReviewTime, "field 'tvReviewTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvIntegralNo = Utils.findRequiredViewAsType(source, R.id.tvIntegralNo, "field 'tvIntegralNo'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tvSubmitTime, "field 'tvSubmitTime'", TextView.class);
    target.tvIntegralRemark = Utils.findRequiredViewAsType(source, R.id.tvIntegralRemark, "field 'tvIntegralRemark'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // line1 and line2 are plain View fields, so they use the untyped lookup with no class check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.imageReview = Utils.findRequiredViewAsType(source, R.id.imageReview, "field 'imageReview'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivFinally = Utils.findRequiredViewAsType(source, R.id.ivFinally, "field 'ivFinally'", ImageView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tvStatusName, "field 'tvStatusName'", TextView.class);
    target.tvFinalStatus = Utils.findRequiredViewAsType(source, R.id.tvFinalStatus, "field 'tvFinalStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralSubmitResultActivity target = this.target;
    // The target is checked and detached before any field is cleared, so a second call fails
    // before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvIntegralValue = null;
    target.tvSuccessTime = null;
    target.tvReviewTime = null;
    target.recyclerView = null;
    target.tvIntegralNo = null;
    target.tvSubmitTime = null;
    target.tvIntegralRemark = null;
    target.scrollView = null;
    target.line1 = null;
    target.imageReview = null;
    target.line2 = null;
    target.ivFinally = null;
    target.tvStatusName = null;
    target.tvFinalStatus = null;
  }
}
