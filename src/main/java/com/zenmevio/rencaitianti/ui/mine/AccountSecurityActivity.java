/*
 * Works as a small menu. initView sets the title and registers this activity as the click listener
 * of three views, and onClick switches on the clicked view's id. The back arrow finishes the
 * screen, and the other two open the phone change screen or the password change screen through the
 * base activity's startActivity(Class) helper.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;

/**
 * Account security: the entries for changing the bound phone and the password.
 */
public class AccountSecurityActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("账号安全");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tvChangePhone).setOnClickListener(this);
        findViewById(R.id.tvChangePassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three ids wired in initView arrive here. Any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvChangePhone:
                startActivity(ChangePhoneNumberActivity.class);
                break;
            case R.id.tvChangePassword:
                startActivity(ChangePasswordActivity.class);
                break;
            default:
                break;
        }
    }
}
