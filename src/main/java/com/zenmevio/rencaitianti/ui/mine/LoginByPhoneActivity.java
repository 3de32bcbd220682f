/*
 * Phone-number and password login screen. The login button hands both fields to
 * LoginByPhonePresenter, which calls back loginSuccess. A user with no major is sent to
 * InfoBindActivity for a result; otherwise the screen picks the guide or main screen, posts a
 * LoginEvent and finishes. Back, by button or key, either just finishes or, for a signed-out user,
 * first reopens MainActivity if the stored flag says it was created. The screen also listens on
 * the default EventBus for User events and re-checks the base URL on every resume.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.ui.guide.GuideActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginByPhoneActivity extends BaseActivity<LoginByPhonePresenter> implements LoginByPhoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivEye)
    ImageButton ivEye;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvForgotPwd)
    TextView tvForgotPwd;
    @BindView(R.id.tvChangeUrl)
    TextView tvChangeUrl;
    @BindView(R.id.line)
    View line;

    /**
     * True means the next eye tap reveals the password; it flips after every tap.
     */
    private boolean isChecked = true;
    /**
     * Read once in initView from the stored flag, defaulting to false, so later changes to the
     * flag do not affect this instance.
     */
    private boolean isMainActivityCreated;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_login_by_phone_number;
    }

    @Override
    protected LoginByPhonePresenter createPresenter() {
        return new LoginByPhonePresenter(this);
    }

    @Override
    public void initView(Bundle bundle) {
        // Registered here and unregistered in onDestroy, which ties the subscription to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        tvChangeUrl.setVisibility(View.INVISIBLE);
        ivBack.setImageResource(R.drawable.icon_fanhui);
        line.setVisibility(View.INVISIBLE);

        isMainActivityCreated = SPUtils.fetchBooble(this, "mainActivityCreated", false);
        mPresenter.showEnableNotificationDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from ChangeUrlActivity, which
        // is started without finishing this one.
        mPresenter.baseUrlChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the iv_back click: a logged-in user just leaves, and a signed-out user
            // is first sent to MainActivity with the needFish extra only when
            // isMainActivityCreated is set.
            if (UserManager.isLogin()) {
                finish();
            } else {
                if (isMainActivityCreated) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("needFish", true);
                    startActivity(intent);
                }
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({
            R.id.iv_back, R.id.tvRegister, R.id.ivEye, R.id.btnLogin,
            R.id.tvForgotPwd, R.id.tvChangeUrl
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (UserManager.isLogin()) {
                    finish();
                    return;
                }

                if (isMainActivityCreated) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("needFish", true);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tvRegister:
                // Register and forgot-password finish this screen after starting theirs, so
                // returning from them does not land here.
                startActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.ivEye:
                initListener();
                break;
            case R.id.btnLogin:
                mPresenter.checkLoginParam(etPhoneNumber.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tvForgotPwd:
                startActivity(FindPasswordActivity.class);
                finish();
                break;
            case R.id.tvChangeUrl:
                startActivity(ChangeUrlActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Any User posted on the default EventBus opens the login-audit dialog while this screen is
     * registered.
     */
    @Subscribe
    public void onMainThreadEvent(User user) {
        DialogsUtil.showLoginAudit(this);
    }

    /**
     * Toggles masking. Trace: isChecked true makes the text visible and then becomes false, and
     * the next tap masks the text and sets it back to true. Changing the input type can move the
     * cursor, so each branch puts it after the last character.
     */
    private void initListener() {
        if (isChecked) {
            //如果选中，显示密码
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEye.setImageResource(R.drawable.icon_eye_open);
            etPassword.setSelection(etPassword.getText().toString().length());
        } else {
            //否则隐藏密码
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageResource(R.drawable.icon_eye_close);
            etPassword.setSelection(etPassword.getText().toString().length());
        }
        isChecked = !isChecked;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loginSuccess(User data) {
        Intent intent;
        boolean booble = SPUtils.fetchBooble(App.getApplication(), "is_first_in", true);
        // A MajorId of zero means no major is bound yet. This screen stays open under
        // InfoBindActivity and closes only through onActivityResult.
        if (data.MajorId == 0) {
            ToastUtils.showShort("未绑定信息，请绑定");
            InfoBindActivity.startActivityForResult(this, data);
        } else {
            if (booble) {
                intent = new Intent(this, GuideActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            ToastUtils.showShort("登录成功");
            intent.putExtra("login", data);
            // Set before finish so whichever screen started this one receives the result code.
            setResult(101);
            EventBus.getDefault().post(new LoginEvent(data));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only on RESULT_OK with a result intent; a cancelled bind leaves the login screen
        // open.
        if (resultCode == RESULT_OK && data != null) {
            finish();
        }
    }
}
