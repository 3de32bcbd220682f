/*
 * Attaches the fragment's click handler to three clickable rows when bound, and removes those
 * listeners on unbind. The row views are kept in fields only so that unbind can reach them again;
 * the fragment itself receives no view fields.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class MeTeacherFragment_ViewBinding implements Unbinder {
  private MeTeacherFragment target;

  private View llTeacherView;
  private View llApplyView;
  private View llBiYeView;

  @UiThread
  public MeTeacherFragment_ViewBinding(final MeTeacherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the layout lacks this id, so the
    // layout and these three ids must stay in step.
    view = Utils.findRequiredView(source, R.id.llTeacher, "method 'onViewClicked'");
    llTeacherView = view;
    // Each listener debounces taps and passes on the clicked view, so the fragment's switch can
    // tell the rows apart by id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected, because clearing target here marks this binding as already
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llBiYeView.setOnClickListener(null);
    llBiYeView = null;
  }
}
