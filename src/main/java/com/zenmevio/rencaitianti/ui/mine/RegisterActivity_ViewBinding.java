/*
 * Binds RegisterActivity's views into its fields and routes taps on send code, both eye icons,
 * login, protocol, register and back to its onViewClicked(View). Constructing the object does all
 * of the binding. unbind() reverses it and may be called only once. Each clickable view is also
 * held here, so its listener can still be removed after the activity's fields have been cleared.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each view* field holds a clicked view only so that unbind() can detach its listener; the
   * activity never sees these fields.
   */
  private View viewTvSend;

  private View viewIvEye;

  private View viewIvEyeAgain;

  private View viewTvLogin;

  private View viewTvProtocol;

  private View viewBtnRegister;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout. The activity must already have set its content view, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id makes findRequiredView throw IllegalStateException
   * naming the field, and castView throws if the view is not of the declared class. The layout and
   * the activity's field types must therefore match.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found once, cast into the activity
    // field, and kept in its view* field before its listener is set.
    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etPasswordAgain, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap on send code calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyeAgain, "field 'ivEyeAgain' and method 'onViewClicked'");
    target.ivEyeAgain = Utils.castView(view, R.id.ivEyeAgain, "field 'ivEyeAgain'", ImageView.class);
    viewIvEyeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the right button, the divider and the title bar are bound without listeners. They
    // need no view* field, and unbind() only nulls them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    // line is bound as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the layout's views after
    // unbind.
    target.etPhoneNumber = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvSend = null;
    target.ivEye = null;
    target.ivEyeAgain = null;
    target.tvLogin = null;
    target.tvProtocol = null;
    target.btnRegister = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.line = null;
    target.titleBar = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewIvEyeAgain.setOnClickListener(null);
    viewIvEyeAgain = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
