/*
 * Binds the activity's title, header buttons, grid and delete text by id, and routes clicks on the
 * back and upload buttons to onViewClicked. The single-argument constructor binds against the
 * window's decor view, and unbind detaches everything exactly once.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;

public class TeacherUploadPictureActivity_ViewBinding implements Unbinder {
  private TeacherUploadPictureActivity target;

  private View ivBackView;

  private View btnRightView;

  @UiThread
  public TeacherUploadPictureActivity_ViewBinding(TeacherUploadPictureActivity target) {
    // Uses the decor view as the source, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherUploadPictureActivity_ViewBinding(final TeacherUploadPictureActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeated clicks in quick succession are filtered before they reach onViewClicked, which
    // limits double uploads from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
    // Kept so unbind can remove the listener from the same view.
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherUploadPictureActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.mRecyclerView = null;
    target.tvDeleteText = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
