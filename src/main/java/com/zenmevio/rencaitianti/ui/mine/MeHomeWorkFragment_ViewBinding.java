/*
 * Attaches debounced click listeners to the three homework rows of MeHomeWorkFragment, each
 * forwarding to onViewClicked. It keeps the views so unbind can detach them. The fragment has no
 * bound fields, so binding and unbinding touch only the listeners.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class MeHomeWorkFragment_ViewBinding implements Unbinder {
  private MeHomeWorkFragment target;

  private View llHomeWorkView;
  private View llPostedView;
  private View llUnPostView;

  public MeHomeWorkFragment_ViewBinding(final MeHomeWorkFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks the id, so all three rows must exist
    // in source.
    view = Utils.findRequiredView(source, R.id.llHomeWork, "method 'onViewClicked'");
    llHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPosted, "method 'onViewClicked'");
    llPostedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnPost, "method 'onViewClicked'");
    llUnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here. target is nulled before the views are cleared, so a null target
    // marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llHomeWorkView.setOnClickListener(null);
    llHomeWorkView = null;
    llPostedView.setOnClickListener(null);
    llPostedView = null;
    llUnPostView.setOnClickListener(null);
    llUnPostView = null;
  }
}
