/*
 * Connects an ExperienceShareDetailsActivity to its layout by looking up each required view by id,
 * casting it to the field's type and storing it on the activity. Six of those views also get a
 * click listener that forwards to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view and hands off to the two-argument constructor, which does all
 * the work. unbind undoes this exactly once: it nulls the activity's fields and detaches the six
 * listeners, and a second call throws.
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
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperienceShareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ExperienceShareDetailsActivity target;

  /**
   * These six ...ClickedView fields keep the clickable views so that unbind can still detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View ivBackClickedView;

  private View tvFocusClickedView;

  private View rlCommentClickedView;

  private View rlCollectClickedView;

  private View rlLikeClickedView;

  private View tvDeleteClickedView;

  public ExperienceShareDetailsActivity_ViewBinding(ExperienceShareDetailsActivity target) {
    // Searching the whole window finds ids anywhere in the activity's content. The content view
    // must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceShareDetailsActivity_ViewBinding(final ExperienceShareDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that message. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    // A ButterKnife debouncing listener ignores a click that arrives before clicks are re-enabled
    // after the previous one, so a fast double tap reaches onViewClicked once. Every clickable
    // view shares that one handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. A missing id or a wrong type
    // throws here, so every id used below must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // line and line2 are stored as plain View, so no cast is made.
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
    // tvFocus, rlComment, rlCollect, rlLike and tvDelete follow the same pattern as ivBack: the
    // field is bound, the view is remembered, and a listener calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusClickedView = view;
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
    rlCommentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is read into a local before this.target is cleared. That way its fields can
    // still be nulled, while a second unbind finds null and throws.
    ExperienceShareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the views.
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
    target.line2 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.tvDelete = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, each of
    // which captures the final target activity.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    tvFocusClickedView.setOnClickListener(null);
    tvFocusClickedView = null;
    rlCommentClickedView.setOnClickListener(null);
    rlCommentClickedView = null;
    rlCollectClickedView.setOnClickListener(null);
    rlCollectClickedView = null;
    rlLikeClickedView.setOnClickListener(null);
    rlLikeClickedView = null;
    tvDeleteClickedView.setOnClickListener(null);
    tvDeleteClickedView = null;
  }
}
