/*
 * Binds PostSkillActivity to its layout. Each constructor looks up views by id under a root, casts
 * them into the activity's fields, and sends clicks on back, publish and the teacher selector to
 * onViewClicked through debouncing listeners. unbind undoes this once, nulling the fields and
 * detaching the listeners.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class PostSkillActivity_ViewBinding implements Unbinder {
  private PostSkillActivity target;

  private View ivBackClickView;
  private View btnRightClickView;
  private View llSelectTeacherClickView;

  @UiThread
  public PostSkillActivity_ViewBinding(PostSkillActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSkillActivity_ViewBinding(final PostSkillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    ivBackClickView = view;
    // The debouncing listener ignores extra clicks in quick succession, so a double tap on publish
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSelectTeacher, "field 'llSelectTeacher' and method 'onViewClicked'");
    target.llSelectTeacher = Utils.castView(view, R.id.llSelectTeacher, "field 'llSelectTeacher'", LinearLayout.class);
    llSelectTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSkillActivity target = this.target;
    // A second call throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any repeat call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.btnRight = null;
    target.etInput = null;
    target.mRecyclerView = null;
    target.rootView = null;
    target.llSelectTeacher = null;
    target.ivAvatar = null;
    target.tvTeacherName = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    llSelectTeacherClickView.setOnClickListener(null);
    llSelectTeacherClickView = null;
  }
}
