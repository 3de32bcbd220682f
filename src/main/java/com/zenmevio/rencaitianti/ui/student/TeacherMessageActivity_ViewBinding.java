/*
 * Connects TeacherMessageActivity's fields to the views in its layout by id and forwards clicks on
 * the back, submit and add views to its onViewClicked. The constructor does all lookups and
 * listener wiring, and unbind reverses it. It must run after the activity's layout is set, because
 * required views that are missing cause a failure.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;

public class TeacherMessageActivity_ViewBinding implements Unbinder {
  private TeacherMessageActivity target;

  /**
   * The three view fields keep the clicked views so unbind can detach their listeners.
   */
  private View view7f090176;

  private View view7f090397;

  private View view7f09005f;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public TeacherMessageActivity_ViewBinding(TeacherMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMessageActivity_ViewBinding(final TeacherMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090176 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not submit twice or open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddGrow, "field 'btnAddGrow' and method 'onViewClicked'");
    target.btnAddGrow = Utils.castView(view, R.id.btnAddGrow, "field 'btnAddGrow'", MaterialButton.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMessageActivity target = this.target;
    // A second call fails, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.btnAddGrow = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
