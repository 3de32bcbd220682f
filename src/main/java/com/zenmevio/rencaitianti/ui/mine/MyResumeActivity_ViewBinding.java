/*
 * Links MyResumeActivity's view fields to the views found by id under a root view, and sends
 * clicks on four of those views to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup goes through ButterKnife's Utils, which throws
 * with the given description when an id is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener, which ignores a click that follows another too closely. unbind undoes
 * both the fields and the listeners and may run only once.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a second unbind detects that and throws.
   */
  private MyResumeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; for tvAddWork this is
   * the only reference, because the activity has no field for it.
   */
  private View ivBackView;
  private View ivEditNameView;
  private View ivContactView;
  private View tvAddWorkView;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Binding against the decor view searches the activity's whole window for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    this.target = target;

    View view;
    // Used for error text only: it names both the field and the click method that depend on this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, so every clickable view refers back to the activity
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tvWorkName, "field 'tvWorkName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEditName, "field 'ivEditName' and method 'onViewClicked'");
    target.ivEditName = Utils.castView(view, R.id.ivEditName, "field 'ivEditName'", ImageButton.class);
    ivEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tvBrithday, "field 'tvBrithday'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivContact, "field 'ivContact' and method 'onViewClicked'");
    target.ivContact = Utils.castView(view, R.id.ivContact, "field 'ivContact'", ImageButton.class);
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    // Looked up for its click alone; nothing is assigned to the activity for this id.
    view = Utils.findRequiredView(source, R.id.tvAddWork, "method 'onViewClicked'");
    tvAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the activity's fields are still
    // reachable.
    MyResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared; ivLevel and tvLevelName are set inside the activity
    // and are not touched here.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.line = null;
    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvWorkName = null;
    target.llName = null;
    target.tvId = null;
    target.tvGender = null;
    target.ivEditName = null;
    target.tvBrithday = null;
    target.tvLocation = null;
    target.ivContact = null;
    target.tvContactPhone = null;
    target.tvEmail = null;
    target.recyclerView = null;
    target.tvProfession = null;

    // Removing each listener drops the views' hold on the activity through the captured target
    // before the view references are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditNameView.setOnClickListener(null);
    ivEditNameView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    tvAddWorkView.setOnClickListener(null);
    tvAddWorkView = null;
  }
}
