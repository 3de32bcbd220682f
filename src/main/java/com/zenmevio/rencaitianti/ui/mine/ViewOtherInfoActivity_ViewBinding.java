/*
 * Binds the profile activity's views from its layout and wires four of them to onViewClicked. The
 * constructor looks up each bound id under the given root view, casts it to its field type and
 * stores it on the target. It also keeps its own references to the four clickable views so that
 * unbind can detach their listeners. unbind clears every field it set, then the click listeners,
 * and may run only once per binding.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class ViewOtherInfoActivity_ViewBinding implements Unbinder {
  private ViewOtherInfoActivity target;

  private View ivBackView;

  private View tvPersonalIfoView;

  private View tvPostView;

  private View tvBillView;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set
   * when this runs.
   */
  public ViewOtherInfoActivity_ViewBinding(ViewOtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: a missing id or a view of the wrong type throws at bind time, and the
   * description string names the field in that error. ivLevel and tvLevelName are not set here
   * because the activity inflates them itself.
   */
  public ViewOtherInfoActivity_ViewBinding(final ViewOtherInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets a debouncing listener that forwards to the single onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tvBrithday, "field 'tvBrithday'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", LinearLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPersonalIfo, "field 'tvPersonalIfo' and method 'onViewClicked'");
    target.tvPersonalIfo = Utils.castView(view, R.id.tvPersonalIfo, "field 'tvPersonalIfo'", TextView.class);
    tvPersonalIfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPost, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tvPost, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tvBill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewOtherInfoActivity target = this.target;
    // A second call throws, because the first call cleared target before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.llName = null;
    target.tvId = null;
    target.tvGender = null;
    target.tvBrithday = null;
    target.tvLocation = null;
    target.tvProfession = null;
    target.frameLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvPersonalIfo = null;
    target.tvPost = null;
    target.tvBill = null;
    target.viewPager = null;

    // Listeners are removed through the saved view references, since the target's fields were
    // already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPersonalIfoView.setOnClickListener(null);
    tvPersonalIfoView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvBillView.setOnClickListener(null);
    tvBillView = null;
  }
}
