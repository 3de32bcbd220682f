/*
 * Points the detail activity's fields at views under a root view and sends clicks on the back
 * icon, the resume text and the write button to the single onViewClicked(View), which switches on
 * the view id. Each clickable view is also kept in its own field so unbind can remove its
 * listener. unbind nulls every bound field and throws if the bindings were already cleared.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class MineTeacherDetailActivity_ViewBinding implements Unbinder {
  private MineTeacherDetailActivity target;

  private View ivBackView;

  private View tvMyResumeView;

  private View btnWritePlanView;

  public MineTeacherDetailActivity_ViewBinding(MineTeacherDetailActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineTeacherDetailActivity_ViewBinding(final MineTeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing id points
    // to both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView type-checks the view already found, so the field and the click listener share one
    // lookup.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view arrives as p0 and is forwarded, so onViewClicked can branch on its id. The
    // debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    view = Utils.findRequiredView(source, R.id.tvMyResume, "field 'tvMyResume' and method 'onViewClicked'");
    target.tvMyResume = Utils.castView(view, R.id.tvMyResume, "field 'tvMyResume'", TextView.class);
    tvMyResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnWritePlan, "field 'btnWritePlan' and method 'onViewClicked'");
    target.btnWritePlan = Utils.castView(view, R.id.btnWritePlan, "field 'btnWritePlan'", MaterialButton.class);
    btnWritePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text is bound last and has no click handler.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTeacherDetailActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.ivAvatar = null;
    target.tvRealName = null;
    target.levelView = null;
    target.tvMyResume = null;
    target.recyclerView = null;
    target.btnWritePlan = null;
    target.text = null;

    // Removing each listener stops these views from holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyResumeView.setOnClickListener(null);
    tvMyResumeView = null;
    btnWritePlanView.setOnClickListener(null);
    btnWritePlanView = null;
  }
}
