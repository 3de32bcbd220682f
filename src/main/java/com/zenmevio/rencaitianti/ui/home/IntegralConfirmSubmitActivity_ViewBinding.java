/*
 * Binds IntegralConfirmSubmitActivity's annotated fields to views in its layout and routes clicks
 * on the back arrow and the submit button to onViewClicked. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any root it is given. The binding
 * keeps references to the two clickable views so that unbind can detach their listeners, and
 * unbind then clears every bound field.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class IntegralConfirmSubmitActivity_ViewBinding implements Unbinder {
  private IntegralConfirmSubmitActivity target;

  private View ivBackView;
  private View tvSubmitView;

  public IntegralConfirmSubmitActivity_ViewBinding(IntegralConfirmSubmitActivity target) {
    // The decor view is the window's top-level view, so it contains every view of the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConfirmSubmitActivity_ViewBinding(final IntegralConfirmSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click arriving right after the first, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralConfirmSubmitActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
