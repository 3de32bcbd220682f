/*
 * Two server calls drive the screen. sendCode asks for an SMS code for the typed phone and, on
 * success, starts a once-a-second countdown on mHandler that keeps tvSend disabled. resetPassword
 * sends the phone, the new password and the code, and on success shows the ChangeSuccessDialog,
 * whose login button opens LoginByPhoneActivity. The back arrow, the system back key and the
 * dialog all leave the same way: they start the login screen and finish this one. sendCode, the
 * runnable and onDestroy all share the countdown state in time and mHandler.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Forgotten password: an SMS code sent to the account's phone proves ownership, then a new
 * password (entered twice) replaces the old one. The login screen finished itself when it opened
 * this one, so leaving goes back to it.
 */
public class FindPasswordActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    private TextView tvTitle;
    private EditText etPhoneNumber;
    private EditText etCode;
    private TextView tvSend;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private ImageView ivEye;
    private ImageView ivEyeAgain;
    /**
     * Built once in initView and shown only after a successful reset.
     */
    private ChangeSuccessDialog changeSuccessDialog;

    /**
     * Created on the activity's main thread, so the countdown runs there and can update tvSend
     * directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left on the resend countdown. Reset to 60 when it reaches 0.
     */
    private int time = 60;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_find_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        etCode = findViewById(R.id.etCode);
        tvSend = findViewById(R.id.tvSend);
        etPassword = findViewById(R.id.etPassword);
        etPasswordAgain = findViewById(R.id.etPasswordAgain);
        ivEye = findViewById(R.id.ivEye);
        ivEyeAgain = findViewById(R.id.ivEyeAgain);
        tvTitle.setText("忘记密码");
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.icon_fanhui);
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
        for (View v : new View[]{findViewById(R.id.iv_back), tvSend, ivEye, ivEyeAgain, findViewById(R.id.btnConfirm)}) {
            v.setOnClickListener(this);
        }
        // Builder() has to run before the two setters, because it inflates the text views that
        // they write to.
        changeSuccessDialog = new ChangeSuccessDialog(mContext).Builder();
        changeSuccessDialog.setStausText("重置成功");
        changeSuccessDialog.setSpecText("请使用新密码重新登录");
        changeSuccessDialog.setOnLoginClickListener(new ChangeSuccessDialog.OnLoginClickListener() {
            @Override
            public void onLogin() {
                startActivity(LoginByPhoneActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed so the arrow and the system back key both reopen the
                // login screen.
                onBackPressed();
                break;
            case R.id.ivEye:
                togglePassword(etPassword, ivEye);
                break;
            case R.id.ivEyeAgain:
                togglePassword(etPasswordAgain, ivEyeAgain);
                break;
            case R.id.tvSend:
                // The phone number is checked before each request. tvSend stays clickable until a
                // code has actually been sent, so a failed send can be retried at once.
                if (checkPhone()) {
                    sendCode();
                }
                break;
            case R.id.btnConfirm:
                if (!checkPhone()) {
                    return;
                }
                // Only the presence of the code and the password is checked. Their length and
                // format are not enforced here.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    ToastUtils.showLong("请输入密码");
                    return;
                }
                // The two texts are compared exactly, so a trailing space in one field makes them
                // count as different.
                if (!etPasswordAgain.getText().toString().equals(etPassword.getText().toString())) {
                    ToastUtils.showLong("密码不一致");
                    return;
                }
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * super is not called. Instead, the login screen is started and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        startActivity(LoginByPhoneActivity.class);
        finish();
    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(etPhoneNumber.getText())) {
            ToastUtils.showLong("请输入手机号码");
            return false;
        }
        if (!CommonUtils.isPhone(etPhoneNumber.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //发送验证码
    private void sendCode() {
        UserSubscribe.forgetPasswordSendCode(etPhoneNumber.getText().toString(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String result, BaseResponse response) {
                ToastUtils.showShort("验证码已经发送，请注意查收");
                // A fresh send shows 60S. The runnable then lowers the number once per second.
                tvSend.setText(time + "S");
                tvSend.setEnabled(false);
                // Disabling tvSend while the countdown runs stops a second send from starting a
                // second chain of runnables.
                mHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    //重置密码
    private void resetPassword() {
        UserSubscribe.phoneForgetPassword(etPhoneNumber.getText().toString(), etPassword.getText().toString(),
                etCode.getText().toString(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
                    @Override
                    public void onSuccess(String result, BaseResponse response) {
                        // The dialog cannot be cancelled, so its login button is the only way
                        // forward.
                        changeSuccessDialog.show();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                }, mContext, true));
    }

    private void togglePassword(EditText editText, ImageView eye) {
        // The field is hidden while its input type carries the password variation.
        boolean hidden = (editText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        if (hidden) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eye.setImageResource(R.drawable.icon_eye_open);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eye.setImageResource(R.drawable.icon_eye_close);
        }
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable checks mHandler, so a countdown still queued stops here.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
    }

    //验证码倒计时
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler == null) {
                return;
            }
            // Traced: the send shows 60S, and the first tick shows 59S. On the 60th tick time
            // reaches 0, is reset to 60, and tvSend reads 重新获取 and is enabled again, with no
            // further tick posted.
            time--;
            if (time <= 0) {
                time = 60;
                tvSend.setEnabled(true);
                tvSend.setText("重新获取");
            } else {
                tvSend.setText(time + "S");
                // Each tick posts only the next one, so at most one runnable is queued while the
                // countdown runs.
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };
}
