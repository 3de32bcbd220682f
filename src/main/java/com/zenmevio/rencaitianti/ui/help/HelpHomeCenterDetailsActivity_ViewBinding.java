/*
 * Connects HelpHomeCenterDetailsActivity's annotated fields to the views of its layout and routes
 * clicks to its handler. The constructor finds each view by id in the source view, checks its type
 * and assigns it to the activity field. The back icon, the avatar and the state button also get
 * listeners that forward to onViewClicked. Those three views are kept in fields so that unbind can
 * remove their listeners after clearing every activity field; unbind may run only once.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpHomeCenterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private HelpHomeCenterDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  private View ivHeadView;

  private View tvStateView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public HelpHomeCenterDetailsActivity_ViewBinding(HelpHomeCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpHomeCenterDetailsActivity_ViewBinding(final HelpHomeCenterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // The avatar is both a bound field and a click source, like the back icon, so its view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    // The signup button gets the same treatment; its clicks open the confirmation dialog in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.tvTimeline = Utils.findRequiredViewAsType(source, R.id.tv_timeline, "field 'tvTimeline'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'scrollView'", NestedScrollView.class);
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.tvRen, "field 'tvRen'", TextView.class);
    target.rvRen = Utils.findRequiredViewAsType(source, R.id.rvRen, "field 'rvRen'", RecyclerView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    HelpHomeCenterDetailsActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field stops later code from touching views of a discarded layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivHead = null;
    target.tvName = null;
    target.levelView = null;
    target.tvState = null;
    target.tvPerson = null;
    target.tvContent = null;
    target.rvPics = null;
    target.rvDetails = null;
    target.tvTimeline = null;
    target.tvTime = null;
    target.tvNum = null;
    target.rvPerson = null;
    target.scrollView = null;
    target.tvRen = null;
    target.rvRen = null;
    target.divider = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
