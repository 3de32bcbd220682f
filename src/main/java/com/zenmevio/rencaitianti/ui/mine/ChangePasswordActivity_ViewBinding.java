/*
 * Connects ChangePasswordActivity's annotated fields to the views in its layout and routes their
 * clicks to onViewClicked. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it on the target. The five clickable views are also kept in fields of
 * their own, so that unbind can detach their listeners after clearing the target's references.
 * unbind may be called only once.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are gone, which
   * is how a second unbind is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener; the next four fields do the same
   * for ivEyeOld, ivEyeNew, btnConfirm and ivEyeComfirm, in that order.
   */
  private View view7f090176;

  private View view7f09015d;

  private View view7f09015c;

  private View view7f09006a;

  private View view7f09015b;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the lookup root, so it has to run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this view, for the
    // error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090176 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // damps double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.etInputOldPwd = Utils.findRequiredViewAsType(source, R.id.etInputOldPwd, "field 'etInputOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEyeOld, "field 'ivEyeOld' and method 'onViewClicked'");
    target.ivEyeOld = Utils.castView(view, R.id.ivEyeOld, "field 'ivEyeOld'", ImageView.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputNew = Utils.findRequiredViewAsType(source, R.id.etInputNew, "field 'etInputNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEyeNew, "field 'ivEyeNew' and method 'onViewClicked'");
    target.ivEyeNew = Utils.castView(view, R.id.ivEyeNew, "field 'ivEyeNew'", ImageView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyeComfirm, "field 'ivEyeComfirm' and method 'onViewClicked'");
    target.ivEyeComfirm = Utils.castView(view, R.id.ivEyeComfirm, "field 'ivEyeComfirm'", ImageView.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line = null;
    target.titleBar = null;
    target.etInputOldPwd = null;
    target.ivEyeOld = null;
    target.etInputNew = null;
    target.ivEyeNew = null;
    target.etPassword = null;
    target.btnConfirm = null;
    target.ivEyeComfirm = null;

    // Each listener captures target, so detaching it is what breaks the link from the view back to
    // the activity.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
