/*
 * Connects PersonalInformationActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view by id under the given root, casts it to the
 * field's type and stores it on the activity. The five clickable views also get a debouncing
 * listener that forwards to onViewClicked, and they are kept in fields here. unbind reverses this
 * once: it clears the activity's fields, detaches the listeners and rejects a second call.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private PersonalInformationActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivEditNameView;

  private View llPhoneView;

  private View tvChangePhoneNumView;

  private View tvAddWorkView;

  /**
   * Binds against the whole window, so it must run after the content view is set; otherwise the
   * required lookups find nothing and throw.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error raised for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    // line is stored as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEditName, "field 'ivEditName' and method 'onViewClicked'");
    target.ivEditName = Utils.castView(view, R.id.ivEditName, "field 'ivEditName'", ImageButton.class);
    ivEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", RelativeLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePhoneNum, "field 'tvChangePhoneNum' and method 'onViewClicked'");
    target.tvChangePhoneNum = Utils.castView(view, R.id.tvChangePhoneNum, "field 'tvChangePhoneNum'", TextView.class);
    tvChangePhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tvBrithday, "field 'tvBrithday'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    // tvAddWork only needs a click listener, so the view is looked up but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvAddWork, "method 'onViewClicked'");
    tvAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any views are touched, so a repeated
    // unbind throws instead of running twice.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line = null;
    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.llName = null;
    target.tvId = null;
    target.tvGender = null;
    target.ivEditName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvChangePhoneNum = null;
    target.tvBrithday = null;
    target.tvLocation = null;
    target.recyclerView = null;
    target.tvProfession = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditNameView.setOnClickListener(null);
    ivEditNameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvChangePhoneNumView.setOnClickListener(null);
    tvChangePhoneNumView = null;
    tvAddWorkView.setOnClickListener(null);
    tvAddWorkView = null;
  }
}
