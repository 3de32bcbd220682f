/*
 * Binds LoginByPhoneActivity's eleven annotated fields to views found by id under the decor view
 * or a given root, and sends clicks on six of them to onViewClicked. unbind, which is allowed
 * once, clears every field and detaches each listener through the view references kept here, so
 * those views no longer reach the activity.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
    private LoginByPhoneActivity target;

    /**
     * One reference per clickable view; unbind needs them because the activity's own fields are
     * nulled first.
     */
    private View ivBackView;
    private View tvRegisterView;
    private View ivEyeView;
    private View btnLoginView;
    private View tvForgotPwdView;
    private View tvChangeUrlView;

    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
        // Binds against the whole window, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // the layout needs a matching field type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Every click listener here is debounced. After one fires, clicks on any debounced view
        // are ignored until the main looper runs the posted re-enable, so a fast double tap on
        // login does not call checkLoginParam twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ivRight is bound but gets no click handler here.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageButton.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The login button's click reaches onViewClicked, which passes both text fields to the
        // presenter.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPwd, "field 'tvForgotPwd' and method 'onViewClicked'");
        target.tvForgotPwd = Utils.castView(view, R.id.tvForgotPwd, "field 'tvForgotPwd'", TextView.class);
        tvForgotPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChangeUrl, "field 'tvChangeUrl' and method 'onViewClicked'");
        target.tvChangeUrl = Utils.castView(view, R.id.tvChangeUrl, "field 'tvChangeUrl'", TextView.class);
        tvChangeUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // line is bound as a plain View, so no cast is needed; the activity only changes its
        // visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        LoginByPhoneActivity target = this.target;
        // Calling unbind twice throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRegister = null;
        target.etPhoneNumber = null;
        target.etPassword = null;
        target.ivEye = null;
        target.btnLogin = null;
        target.tvForgotPwd = null;
        target.tvChangeUrl = null;
        target.line = null;

        // Listeners are removed after the fields are cleared, which the views kept here make
        // possible. Clearing them lets the anonymous listeners, which capture the activity, be
        // released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvForgotPwdView.setOnClickListener(null);
        tvForgotPwdView = null;
        tvChangeUrlView.setOnClickListener(null);
        tvChangeUrlView = null;
    }
}
