/*
 * Connects PostHelpActivity's fields to views found under one root view and keeps six clicked
 * views of its own. All the work happens in the constructor: each field is looked up, cast to its
 * declared type and, if it is clickable, given a debounced listener. unbind() is the only teardown
 * and can run once. After it, the activity's fields are null and no view keeps a listener that
 * points back to the activity.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the views of PostHelpActivity and sends taps on back, the three deadline fields, add
 * task and the publish button to onViewClicked. unbind() undoes both.
 */
public class PostHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which uses the null value to detect a repeated
   * call.
   */
  private PostHelpActivity target;

  /**
   * These six views are kept only so that unbind() can remove their listeners.
   */
  private View viewIvBack;

  private View viewBtnRight;

  private View viewTvDeadline;

  private View viewTvDeadline2;

  private View viewRlAddTask;

  private View viewTvDeadline3;

  public PostHelpActivity_ViewBinding(PostHelpActivity target) {
    // Binds against the decor view, so the lookups cover the whole window and setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PostHelpActivity_ViewBinding(final PostHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text names
    // the field and the method for that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // calls onViewClicked only once. All six listeners call the same method, passing the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    // The layout's btnRight must be a MaterialButton, or castView throws.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'onViewClicked'");
    target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    viewTvDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deadline2, "field 'tvDeadline2' and method 'onViewClicked'");
    target.tvDeadline2 = Utils.castView(view, R.id.tv_deadline2, "field 'tvDeadline2'", TextView.class);
    viewTvDeadline2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch, the two text inputs, both lists and tvAutoTip are bound without listeners.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", SwitchCompat.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_task, "field 'rlAddTask' and method 'onViewClicked'");
    target.rlAddTask = Utils.castView(view, R.id.rl_add_task, "field 'rlAddTask'", RelativeLayout.class);
    viewRlAddTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_deadline3, "field 'tvDeadline3' and method 'onViewClicked'");
    target.tvDeadline3 = Utils.castView(view, R.id.tv_deadline3, "field 'tvDeadline3'", TextView.class);
    viewTvDeadline3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAutoTip = Utils.findRequiredViewAsType(source, R.id.tvAutoTip, "field 'tvAutoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PostHelpActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen activity fields, including the ones bound without listeners.
    target.ivBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.etTheme = null;
    target.tvDeadline = null;
    target.tvDeadline2 = null;
    target.sc = null;
    target.etNum = null;
    target.etExplain = null;
    target.rvTask = null;
    target.rlAddTask = null;
    target.rvPics = null;
    target.tvDeadline3 = null;
    target.tvAutoTip = null;

    // Removing the listeners releases the anonymous classes that captured target, so a view that
    // outlives the screen keeps no path to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewTvDeadline.setOnClickListener(null);
    viewTvDeadline = null;
    viewTvDeadline2.setOnClickListener(null);
    viewTvDeadline2 = null;
    viewRlAddTask.setOnClickListener(null);
    viewRlAddTask = null;
    viewTvDeadline3.setOnClickListener(null);
    viewTvDeadline3 = null;
  }
}
