/*
 * Binds a WorkDetailActivity's view fields to the views in its layout, routes six clickable views
 * to the activity's onViewClicked handler, and undoes all of it in unbind. The constructor looks
 * up each view by id under a root view, checks its type and stores it in the activity's field. For
 * each clickable view it also keeps a private reference, so that unbind can detach the listener
 * later. unbind may run only once, because a second call throws.
 */
package com.zenmevio.rencaitianti.ui.home;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private WorkDetailActivity target;

  /**
   * This field and the five like it keep the six clickable views, so that unbind can remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View view7f090176;

  private View view7f0901e8;

  private View view7f0901e9;

  private View view7f090069;

  private View view7f09007a;

  private View view7f090070;

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View, so that one reference can be cast into
    // the activity field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090176 = view;
    // The debouncing listener from the library drops taps that come in quick succession before
    // they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, so the activity tells the clicked view apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'tvWorkTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mbComment, "field 'mbComment' and method 'onViewClicked'");
    target.mbComment = Utils.castView(view, R.id.mbComment, "field 'mbComment'", MaterialButton.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbLikeNum, "field 'mbLikeNum' and method 'onViewClicked'");
    target.mbLikeNum = Utils.castView(view, R.id.mbLikeNum, "field 'mbLikeNum'", MaterialButton.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentPeople = Utils.findRequiredViewAsType(source, R.id.tv_comment_people, "field 'tvCommentPeople'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    // Kept as a plain View with no type check, unlike the fields around it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", MaterialButton.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLikeNum, "field 'btnLikeNum' and method 'onViewClicked'");
    target.btnLikeNum = Utils.castView(view, R.id.btnLikeNum, "field 'btnLikeNum'", MaterialButton.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    // Reads the target into a local first, so that the null check and the later field clears use
    // the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvRealName = null;
    target.levelView = null;
    target.tvTime = null;
    target.tvWorkTitle = null;
    target.tvContent = null;
    target.rvPic = null;
    target.mbComment = null;
    target.mbLikeNum = null;
    target.tvCommentPeople = null;
    target.rvComment = null;
    target.line = null;
    target.btnComment = null;
    target.btnRight = null;
    target.btnLikeNum = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
