/*
 * Wires the skill detail screen's layout into SkillDetailActivity's fields and sends taps on seven
 * views to the activity's single onViewClicked(View) handler. The constructor looks each view up
 * by id under a root view, assigns it to the activity field of the matching type, and for
 * clickable views keeps a private reference and attaches a listener. unbind() undoes both steps
 * and may run only once per binding.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.view.View;
import android.widget.FrameLayout;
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

public class SkillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private SkillDetailActivity target;

  /**
   * The seven View fields below exist only so unbind() can remove the click listeners it attached;
   * iv_back has no field on the activity, so ivBackView is its only reference here.
   */
  private View mbCommentView;

  private View mbLikeNumView;

  private View btnCommentView;

  private View btnLikeNumView;

  private View flVideoView;

  private View btnRightView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set or the required lookups fail.
   */
  public SkillDetailActivity_ViewBinding(SkillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillDetailActivity_ViewBinding(final SkillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view is not of the requested class, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    // Views that are both fields and click targets are found once as plain Views, cast for the
    // field, and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.mbComment, "field 'mbComment' and method 'onViewClicked'");
    target.mbComment = Utils.castView(view, R.id.mbComment, "field 'mbComment'", MaterialButton.class);
    mbCommentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and every bound view forwards to the
    // same onViewClicked, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbLikeNum, "field 'mbLikeNum' and method 'onViewClicked'");
    target.mbLikeNum = Utils.castView(view, R.id.mbLikeNum, "field 'mbLikeNum'", MaterialButton.class);
    mbLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentPeople = Utils.findRequiredViewAsType(source, R.id.tv_comment_people, "field 'tvCommentPeople'", TextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", MaterialButton.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLikeNum, "field 'btnLikeNum' and method 'onViewClicked'");
    target.btnLikeNum = Utils.castView(view, R.id.btnLikeNum, "field 'btnLikeNum'", MaterialButton.class);
    btnLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flVideo, "field 'flVideo' and method 'onViewClicked'");
    target.flVideo = Utils.castView(view, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    flVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainUrl = Utils.findRequiredViewAsType(source, R.id.ivMainUrl, "field 'ivMainUrl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for iv_back; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillDetailActivity target = this.target;
    // Clearing this.target before the fields makes any repeated unbind() fail fast here instead of
    // writing nulls into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view hierarchy; nothing here
    // checks them later, so code touching these fields after unbind() sees null.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvRealName = null;
    target.levelView = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvPic = null;
    target.mbComment = null;
    target.mbLikeNum = null;
    target.tvCommentPeople = null;
    target.line = null;
    target.rvComment = null;
    target.refreshLayout = null;
    target.btnComment = null;
    target.btnLikeNum = null;
    target.flVideo = null;
    target.ivMainUrl = null;
    target.btnRight = null;

    // Removing listeners breaks the view-to-listener-to-activity reference chain, since each
    // anonymous listener captures target.
    mbCommentView.setOnClickListener(null);
    mbCommentView = null;
    mbLikeNumView.setOnClickListener(null);
    mbLikeNumView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnLikeNumView.setOnClickListener(null);
    btnLikeNumView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
