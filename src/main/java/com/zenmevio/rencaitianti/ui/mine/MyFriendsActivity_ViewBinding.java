/*
 * Wires MyFriendsActivity's annotated fields and click handler to views found in the layout. The
 * constructor looks up each required view by id and casts it to the field's type. For the three
 * clickable views it also attaches a debounced listener that forwards to onViewClicked, and it
 * keeps those views so unbind can detach the listeners and null every field.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  private View ivBackView;
  private View tvGuanzhuView;
  private View tvFansView;

  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // For an activity the search root is the window's decor view, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing id produces a readable error
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops further clicks that arrive before the first one is handled, so a double tap
    // does not finish the activity or swap fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.underLine1 = Utils.findRequiredView(source, R.id.underLine1, "field 'underLine1'");
    target.underLine2 = Utils.findRequiredView(source, R.id.underLine2, "field 'underLine2'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendsActivity target = this.target;
    // Unbinding is allowed once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.container = null;
    target.underLine1 = null;
    target.underLine2 = null;
    target.tvTitle = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
  }
}
