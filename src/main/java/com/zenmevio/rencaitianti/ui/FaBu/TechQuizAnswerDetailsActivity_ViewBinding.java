/*
 * Wires the views of TechQuizAnswerDetailsActivity's layout into the activity's fields, and sends
 * clicks on eight of them to the activity's single onViewClicked handler. The constructor looks up
 * each id under a root view and casts the result to the field's type. For every clickable view it
 * also keeps a private reference, so that unbind can take the listener off again. unbind clears
 * every field and listener and may run only once, because it uses a null target to mark the
 * bindings as gone.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TechQuizAnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private TechQuizAnswerDetailsActivity target;

  /**
   * This field and the seven like it each keep one clickable view (tv_back, tv_focus,
   * iv_xuanshang, rl_comment, rl_collect, rl_like, tv_delete, rl_report), so unbind can reach the
   * views after the activity's own fields are cleared.
   */
  private View view7f0903cf;

  private View view7f0903da;

  private View view7f090198;

  private View view7f090264;

  private View view7f0903e1;

  private View view7f090263;

  private View view7f090268;

  private View view7f090269;

  public TechQuizAnswerDetailsActivity_ViewBinding(TechQuizAnswerDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window rather than within one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  public TechQuizAnswerDetailsActivity_ViewBinding(final TechQuizAnswerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message if the id is missing or has
    // the wrong type, so the failure names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0903cf = view;
    // DebouncingOnClickListener drops a quick repeat click, so a double tap on back, follow or
    // delete triggers the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight click listeners call the same onViewClicked, so the activity must tell the
        // sources apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept in a private
    // field, since there is no listener to remove later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xuanshang, "field 'ivXuanshang' and method 'onViewClicked'");
    target.ivXuanshang = Utils.castView(view, R.id.iv_xuanshang, "field 'ivXuanshang'", ImageView.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentPeople = Utils.findRequiredViewAsType(source, R.id.tv_comment_people, "field 'tvCommentPeople'", TextView.class);
    // line2 is bound as a plain View with no cast, so it can be any view type in the layout.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Each lookup fails at once if its id is absent from the layout, so every view listed here
    // must exist in the activity's content for the constructor to finish.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so this.target can be cleared before the fields are
    // nulled, which marks the binding as released.
    TechQuizAnswerDetailsActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding views from a layout that is being
    // destroyed.
    target.tvBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFocus = null;
    target.tvContent = null;
    target.ivXuanshang = null;
    target.tvCommentPeople = null;
    target.line2 = null;
    target.rvComment = null;
    target.scrollView = null;
    target.ivComment = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.ivLike = null;
    target.tvLike = null;
    target.rlLike = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.tvDelete = null;
    target.ivReport = null;
    target.tvReport = null;
    target.rlReport = null;

    // Removes each listener before dropping the reference, because the anonymous listeners capture
    // the activity and would otherwise keep it reachable from the views.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
