/*
 * Changes the account's phone number in two stages, switched by isOriginalSend. First the user
 * asks for a code for the current number, shown masked, and confirms it; the reply string is kept
 * in verStr and the new-number field appears. Then a code is sent to the new number, and confirm
 * submits the new number, the code and verStr. On success the number is saved in preferences and a
 * dialog sends the user to log in again. Both send paths start the same 60-second countdown on
 * tvSend, driven by mHandler and runnable.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

public class ChangePhoneNumberActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    private boolean isChecked = true;
    /**
     * Runs the countdown ticks; onDestroy nulls it, and runnable checks for null before doing
     * anything.
     */
    private Handler mHandler=new Handler();
    /**
     * Seconds left in the countdown; reset to 60 when it runs out and when the first stage
     * succeeds.
     */
    private int time=60;
    /**
     * False while the current number is being verified and true after OldPhoneVerificationCode
     * succeeds; both tvSend and btnConfirm branch on it.
     */
    private boolean isOriginalSend;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ChangeSuccessDialog changeSuccessDialog;
    private String phone;
    private boolean isChangeSuccess=false;
    /**
     * The string returned by a successful OldPhoneVerificationCode, passed on to updatePhone; it
     * is null until then.
     */
    private String verStr;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("更换手机号码");
        line.setVisibility(View.GONE);
        // The new-number field stays hidden until the current number has been verified.
        etPhoneNumber.setVisibility(View.GONE);
        phone=SPUtils.fetchUserString(App.getApplication(), "UserPhone");
        if(!TextUtils.isEmpty(phone)){
            // Only values of at least 11 characters are masked and shown. For example,
            // "12345678901" becomes "*** **** 8901", built from the characters at indexes 7 to 10.
            // Shorter values leave tvPhone as the layout sets it.
            if(phone.length()>=11){
                phone="*** **** "+phone.substring(7,11);
                tvPhone.setText(phone);
            }
        }
        changeSuccessDialog=new ChangeSuccessDialog(mContext).Builder();
        changeSuccessDialog.setOnLoginClickListener(new ChangeSuccessDialog.OnLoginClickListener() {
            @Override
            public void onLogin() {
                startActivity(new Intent(mContext, LoginByPhoneActivity.class));
                finish();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tvSend, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSend:
                // In stage one no number is entered; in stage two the new number is required
                // before a code can be requested.
                if(!isOriginalSend){
                    sendOriginalCode();
                }else{
                    if(TextUtils.isEmpty(etPhoneNumber.getText())){
                        ToastUtils.showShort("请输入手机号码");
                        return;
                    }
                    bingSendCode();

                }

                break;
            case R.id.btnConfirm:
                // The code is required in both stages; isOriginalSend decides which request
                // receives it.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if(!isOriginalSend){
                    OldPhoneVerificationCode();
                }else{
                    updatePhone();
                }
                break;
        }
    }

    private void bingSendCode() {
        UserSubscribe.bingSendCode(etPhoneNumber.getText().toString(), new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String o, BaseResponse baseResponse) {
                ToastUtils.showShort("已经发送");
                tvSend.setEnabled(false);
                // Removing any pending tick before posting keeps a single countdown chain running.
                mHandler.removeCallbacks(runnable);
                // Shows the full count at once, e.g. "60S"; the first tick one second later shows
                // "59S".
                tvSend.setText(time + "S");
                mHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    private void updatePhone() {
        UserSubscribe.updatePhone(etPhoneNumber.getText().toString(),etCode.getText().toString(),verStr,new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String o, BaseResponse baseResponse) {
                isChangeSuccess=true;
                // Stores the full new number; initView masks it the next time this screen opens.
                SPUtils.putUserString(App.getApplication(), "UserPhone", etPhoneNumber.getText().toString());
                // The dialog's texts are set just before it is shown, because initView leaves them
                // unset on this screen.
                changeSuccessDialog.setStausText("更换成功");
                changeSuccessDialog.setSpecText("请使用新手机号码重新登录");
                changeSuccessDialog.show();
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        },mContext,true));
    }

    private void sendOriginalCode() {
        UserSubscribe.untyingSendCode(new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String o, BaseResponse baseResponse) {
                ToastUtils.showShort("已经发送");
                tvSend.setEnabled(false);
                mHandler.removeCallbacks(runnable);
                tvSend.setText(time + "S");
                mHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    private void OldPhoneVerificationCode() {
        UserSubscribe.OldPhoneVerificationCode(etCode.getText().toString(), new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String o, BaseResponse baseResponse) {
                // Setting the flag first sends the next taps on tvSend and confirm down their
                // new-number branches.
                isOriginalSend=true;
                ToastUtils.showShort("换绑原手机号验证成功");
                tvPhone.setVisibility(View.GONE);
                // Stops the first-stage countdown and re-enables tvSend at once, so a code for the
                // new number can be requested without waiting.
                mHandler.removeCallbacks(runnable);
                tvSend.setText(R.string.get_code);
                tvSend.setEnabled(true);
                etPhoneNumber.setVisibility(View.VISIBLE);
                // Clearing the field keeps the first-stage code from being submitted again in the
                // second stage.
                etCode.setText("");
                time=60;
                verStr=o;
                // Receivers registered for the "chagePhone" action get the text of etPhoneNumber
                // under the "Phone" extra.
                Intent intent=new Intent("chagePhone");
                intent.setAction("chagePhone");
                intent.putExtra("Phone",etPhoneNumber.getText().toString());
                sendBroadcast(intent);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            time=0;
            mHandler=null;
            runnable=null;
        }
    }

    //验证码倒计时
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                time--;
                // Clamps the count at zero. Trace from 60: the ticks show 59S down to 1S, and the
                // 60th tick reaches 0. It then resets time to 60, re-enables tvSend with the
                // get-code text and posts no further tick.
                time = time <= 0 ? 0 : time;
                if (time <= 0) {
                    time = 60;
                    tvSend.setEnabled(true);
                    tvSend.setText(R.string.get_code);
                } else {
                    tvSend.setText(time + "S");
                    tvSend.setEnabled(false);
                    mHandler.postDelayed(runnable, 1000);
                }
            }
        }
    };
}
