/*
 * Looks up the detail screen's views inside a given root view, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked handler. The
 * constructor does every lookup and attaches every listener at once. unbind later reverses that by
 * nulling the activity's fields and detaching the listeners, and it may run only once. Each
 * clickable view is also kept in a private field here, because unbind needs it to remove the
 * listener after the activity's own reference has already been cleared.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance serves one activity, and the target field also records whether the bindings are
 * still live.
 */
public class BanzhuanDetailsActivity_ViewBinding implements Unbinder {
  private BanzhuanDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the five View fields
   * below.
   */
  private View ivBackView;

  private View tvFocusView;

  private View rlCommentView;

  private View rlCollectView;

  private View rlLikeView;

  private View tvDeleteView;

  public BanzhuanDetailsActivity_ViewBinding(BanzhuanDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below is searched through the whole
    // activity layout; the activity must have set its content view before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BanzhuanDetailsActivity_ViewBinding(final BanzhuanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method when the id is absent,
    // so a layout without this view cannot be bound silently.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type, so if the view with this id is not an ImageView, binding fails
    // here rather than with a ClassCastException later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable posted by an earlier
    // click on any such listener has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view itself, so onViewClicked has to tell the buttons
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Same steps as for iv_back: look up, type-check, remember the view for unbind, then attach
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentPeople = Utils.findRequiredViewAsType(source, R.id.tv_comment_people, "field 'tvCommentPeople'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The delete view follows the same click pattern as the other five handlers.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanzhuanDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.line = null;
    target.titleBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.rv = null;
    target.rl = null;
    target.tvFocus = null;
    target.tvCommentPeople = null;
    target.rvComment = null;
    target.ivComment = null;
    target.tvComment = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llBottom = null;
    target.rlComment = null;
    target.rlCollect = null;
    target.rlLike = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.line2 = null;
    target.tvDelete = null;

    // The activity's references are already null at this point, so the listeners are removed
    // through the views kept in this object, which releases the anonymous listeners that hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
