/*
 * Registers an account by phone number, verification code and password. Tapping send first checks
 * the number with the server, then requests a code and starts a one-second countdown on the send
 * button, driven by a Handler and a Runnable that share the time field. Tapping register validates
 * the inputs locally, then verifies the code with the server and submits the registration only if
 * that succeeds; a dialog then leads to the phone login screen. Two eye icons switch each password
 * field between hidden and visible text.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordAgain)
    EditText etPasswordAgain;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.ivEyeAgain)
    ImageView ivEyeAgain;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.btnRegister)
    Button btnRegister;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    //设置不可见
    private boolean isChecked = true;
    /**
     * Hidden-state flag for the repeat-password field; true means the next tap reveals the text.
     */
    private boolean isCheckedAgain = true;

    /**
     * Drives the countdown; onDestroy sets it to null, and the runnable checks for that before it
     * ticks.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left on the send-code countdown; it restarts at 60 once it runs out.
     */
    private int time = 60;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivBack.setImageResource(R.drawable.icon_fanhui);
        line.setVisibility(View.INVISIBLE);
    }

    /**
     * ButterKnife routes clicks on these seven views here; each case either navigates, toggles a
     * password field or runs validation before a network call.
     */
    @OnClick({R.id.iv_back, R.id.tvSend, R.id.ivEye,R.id.ivEyeAgain,R.id.btnRegister, R.id.tvProtocol, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens phone login and closes this screen, so pressing back does not return to
            // registration.
            case R.id.tvLogin: {
                startActivity(LoginByPhoneActivity.class);
                finish();
            }
            break;
            case R.id.ivEye:
                initListener();
                break;
            case R.id.ivEyeAgain:
                initListenerAgain();
                break;
            case R.id.tvSend:
                // An empty number gets a toast; a number that CommonUtils.isPhone rejects just
                // returns here.
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtils.showLong("请输入手机号码");
                    return;
                }
                if (!CommonUtils.isPhone(etPhoneNumber.getText().toString())) {
                    return;
                }
                isExistUser();
                break;
            case R.id.btnRegister:
                // The checks run in order and stop at the first failure: the number is present and
                // valid, the code is present, the password is present, and both passwords match.
                // An empty repeat field therefore fails the last check whenever a password has
                // been entered.
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtils.showLong("请输入手机号码");
                    return;
                }
                if (!CommonUtils.isPhone(etPhoneNumber.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    ToastUtils.showLong("请输入密码");
                    return;
                }
                if(!etPasswordAgain.getText().toString().equals(etPassword.getText().toString())){
                    ToastUtils.showLong("密码不一致");
                    return;
                }
                verificationCode();
                break;
            case R.id.tvProtocol:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Zeroing time and nulling the handler makes any tick that is already posted do
            // nothing, because the runnable acts only while mHandler is non-null.
            time = 0;
            mHandler = null;
            runnable = null;
        }
    }

    //判断是否存在此用户
    private void isExistUser() {
        // The code is sent only when this check succeeds; a fault shows the server's message and
        // no code is requested.
        UserSubscribe.isExistUser(etPhoneNumber.getText().toString(), new OnSuccessAndFaultSub
                (new OnSuccessAndFaultListener<String>() {
                    @Override
                    public void onSuccess(String userCode, BaseResponse response) {
                        sendCode();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                }));
    }

    //验证验证码
    private void verificationCode() {
        // Registration proceeds only after the server accepts the code; the fixed arguments 1 and
        // "true" are passed as they stand.
        UserSubscribe.verificationCode(etPhoneNumber.getText().toString(), etCode.getText().toString(),
                1, "true", new OnSuccessAndFaultSub
                        (new OnSuccessAndFaultListener<String>() {
                            @Override
                            public void onSuccess(String userCode, BaseResponse response) {
                                register();
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                ToastUtils.showShort(errorMsg);
                            }
                        }));
    }

    //注册
    private void register() {
        //注册
        String verficationCode = etCode.getText().toString();
        String pwd = etPassword.getText().toString();
        UserSubscribe.phoneRegister(etPhoneNumber.getText().toString(), pwd, verficationCode, new OnSuccessAndFaultSub
                (new OnSuccessAndFaultListener<String>() {
                    @Override
                    public void onSuccess(String userCode, BaseResponse response) {
                        // After a successful registration the user must confirm the dialog before
                        // moving to phone login, and this activity then closes.
                        DialogsUtil.showRegisterTipDialog(RegisterActivity.this, new CommonDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CommonDialog dialog) {
                                startActivity(LoginByPhoneActivity.class);
                                finish();

                            }
                        });
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                }, mContext, true));
    }

    //发送验证码
    private void sendCode() {
        UserSubscribe.registerSendCode(etPhoneNumber.getText().toString(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String accessToken, BaseResponse response) {
                ToastUtils.showShort("验证码已经发送，请注意查收");
                // On success the button shows the full count, for example "60S". Any pending tick
                // is removed before a new one is posted, so repeated sends do not run two
                // countdowns at once.
                tvSend.setText(time + "S");
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    /**
     * Each tick lowers time by one, clamped at zero. Above zero it shows the seconds, keeps the
     * button disabled and posts itself again after one second; for example, 60 becomes 59 and the
     * button shows "59S". At zero it resets time to 60, re-enables the button and shows a retry
     * label, which ends the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (null != mHandler) {
                time -= 1;
                time = time <= 0 ? 0 : time;
                if (time <= 0) {
                    time = 60;
                    tvSend.setEnabled(true);
                    tvSend.setText("重新获取");
                } else {
                    tvSend.setText(time + "S");
                    tvSend.setEnabled(false);
                    mHandler.postDelayed(runnable, 1000);
                }
            }
        }
    };

    /**
     * Switches the repeat field between visible and hidden text and swaps the eye icon. It moves
     * the cursor to the end after changing the input type, then flips the flag so the next tap
     * reverses the change.
     */
    private void initListenerAgain() {
        if (isCheckedAgain) {
            etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEyeAgain.setImageResource(R.drawable.icon_eye_open);
            etPasswordAgain.setSelection(etPasswordAgain.getText().toString().length());
        } else {
            etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEyeAgain.setImageResource(R.drawable.icon_eye_close);
            etPasswordAgain.setSelection(etPasswordAgain.getText().toString().length());
        }
        isCheckedAgain = !isCheckedAgain;
    }

    /**
     * The same toggle for the main password field, driven by isChecked.
     */
    private void initListener() {
        if (isChecked) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEye.setImageResource(R.drawable.icon_eye_open);
            etPassword.setSelection(etPassword.getText().toString().length());
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageResource(R.drawable.icon_eye_close);
            etPassword.setSelection(etPassword.getText().toString().length());
        }
        isChecked = !isChecked;
    }
}
