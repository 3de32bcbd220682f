/*
 * Butter Knife binder for LeaderBoardActivity that fills the activity's view fields from the
 * layout and routes clicks. The three tab views call onViewClicked(View) with themselves, so the
 * switch there can tell them apart. The back icon calls the no-argument onViewClicked(). The
 * clickable views are kept in fields so unbind can remove their listeners after it clears the
 * activity's fields.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  private View ivBackView;

  private View tvMonthView;

  private View tvYearView;

  private View tvTotalView;

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    // Binds against the window's decor view, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoardActivity_ViewBinding(final LeaderBoardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the quoted text names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMonth = Utils.findRequiredView(source, R.id.viewMonth, "field 'viewMonth'");
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewYear = Utils.findRequiredView(source, R.id.viewYear, "field 'viewYear'");
    view = Utils.findRequiredView(source, R.id.tvTotal, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTotal = Utils.findRequiredView(source, R.id.viewTotal, "field 'viewTotal'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // The back icon has no field, only a handler, so the view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.viewMonth = null;
    target.tvYear = null;
    target.viewYear = null;
    target.tvTotal = null;
    target.viewTotal = null;
    target.tvTitle = null;
    target.line = null;
    target.frameLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
