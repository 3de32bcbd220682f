/*
 * Wires GoldCoinRecordListActivity to its views: each field is found by id and cast to its type.
 * The back button and the three tabs also get a click listener that forwards to onViewClicked.
 * Those four views are kept in their own fields so unbind can remove the listeners after clearing
 * the activity's fields.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class GoldCoinRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as released.
   */
  private GoldCoinRecordListActivity target;

  /**
   * Kept only so unbind can take the listener off again; it is the same view that onViewClicked
   * receives.
   */
  private View ivBackView;

  private View tvAllView;

  private View tvInView;

  private View tvOutView;

  public GoldCoinRecordListActivity_ViewBinding(GoldCoinRecordListActivity target) {
    // With no root given, the search covers the window's whole decor view, which holds everything
    // the activity set as its content.
    this(target, target.getWindow().getDecorView());
  }

  public GoldCoinRecordListActivity_ViewBinding(final GoldCoinRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks on any view using it until the main thread has
    // handled the previous one, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    // Stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIn, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tvIn, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOut, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tvOut, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container the tabs load their fragments into.
    target.flChild = Utils.findRequiredViewAsType(source, R.id.flChild, "field 'flChild'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoldCoinRecordListActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line = null;
    target.titleBar = null;
    target.tvAll = null;
    target.tvIn = null;
    target.tvOut = null;
    target.flChild = null;

    // The anonymous listeners capture the activity, so removing them means the views no longer
    // hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
