/*
 * Lets a signed-in user change their password. There are three password fields, each with an eye
 * icon that switches it between hidden and plain text, and a confirm button that checks the input
 * locally before sending the old and new password through UserSubscribe.updatePassWord. Every tap
 * arrives at onViewClicked, which dispatches by view id. On a successful reply the MD5 of the new
 * password is saved in user preferences and a dialog is shown; its login button opens
 * LoginByPhoneActivity and closes this screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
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

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.etInputOldPwd)
    EditText etInputOldPwd;
    @BindView(R.id.ivEyeOld)
    ImageView ivEyeOld;
    @BindView(R.id.etInputNew)
    EditText etInputNew;
    @BindView(R.id.ivEyeNew)
    ImageView ivEyeNew;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.ivEyeComfirm)
    ImageView ivEyeComfirm;
    /**
     * Each flag tells what the next tap on its eye icon will do: true means the field switches to
     * plain text, false means it switches back to hidden.
     */
    private boolean isCheckedOld=true;
    private boolean isCheckedNew = true;
    private boolean isCheckedConfirm = true;
    /**
     * Built once in initView together with its texts and login action; changePassword only calls
     * show on it.
     */
    private ChangeSuccessDialog changeSuccessDialog;
    private boolean isChangeSuccess=false;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter bound to this view; the password request goes straight through
        // UserSubscribe, not through the presenter.
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");
        line.setVisibility(View.GONE);
        // The dialog's texts never change between shows, so they are set here once rather than in
        // the success callback.
        changeSuccessDialog=new ChangeSuccessDialog(mContext).Builder();
        changeSuccessDialog.setOnLoginClickListener(new ChangeSuccessDialog.OnLoginClickListener() {
            @Override
            public void onLogin() {
                // After a password change the user has to sign in again, so this opens the phone
                // login screen and finishes this one so that Back does not return here.
                startActivity(LoginByPhoneActivity.class);
                finish();
            }
        });
        changeSuccessDialog.setStausText("修改成功");
        changeSuccessDialog.setSpecText("请使用新密码重新登录");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    /**
     * Trace: the first tap, with isCheckedOld true, sets the visible-password type and the
     * open-eye icon. The second tap, with the flag now false, restores the password type and the
     * closed-eye icon. Both branches move the selection to the text length, for example 6 for a
     * six-character entry.
     */
    private void initListenerOld() {
        if (isCheckedOld) {
            //设置文本框明文
            etInputOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEyeOld.setImageResource(R.drawable.icon_eye_open);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etInputOldPwd.getText().toString();
            etInputOldPwd.setSelection(currentPassword.length());
        } else {
            //设置文字密文
            etInputOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            //设置图标
            ivEyeOld.setImageResource(R.drawable.icon_eye_close);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etInputOldPwd.getText().toString();
            etInputOldPwd.setSelection(currentPassword.length());
        }
        // Flipping after the branch, not before, keeps the flag pointing at the state the next tap
        // should produce.
        isCheckedOld = !isCheckedOld;
    }
    /**
     * The same two-state toggle as initListenerOld, applied to the new-password field, its icon
     * and its own flag.
     */
    private void initListenerNew() {
        if (isCheckedNew) {
            //设置文本框明文
            etInputNew.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEyeNew.setImageResource(R.drawable.icon_eye_open);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etInputNew.getText().toString();
            etInputNew.setSelection(currentPassword.length());
        } else {
            //设置文字密文
            etInputNew.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            //设置图标
            ivEyeNew.setImageResource(R.drawable.icon_eye_close);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etInputNew.getText().toString();
            etInputNew.setSelection(currentPassword.length());
        }
        isCheckedNew = !isCheckedNew;
    }
    /**
     * The same toggle again, for the confirmation field etPassword and the ivEyeComfirm icon.
     */
    private void initListenerConfirm() {
        if (isCheckedConfirm) {
            //设置文本框明文
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            ivEyeComfirm.setImageResource(R.drawable.icon_eye_open);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etPassword.getText().toString();
            etPassword.setSelection(currentPassword.length());
        } else {
            //设置文字密文
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            //设置图标
            ivEyeComfirm.setImageResource(R.drawable.icon_eye_close);
            //修改密码显示后，将光标位置放在最后
            CharSequence currentPassword = etPassword.getText().toString();
            etPassword.setSelection(currentPassword.length());
        }
        isCheckedConfirm = !isCheckedConfirm;
    }

    /**
     * Only ids listed here get a click handler through the binding class; a case below whose id is
     * missing from this list would never run.
     */
    @OnClick({R.id.iv_back, R.id.ivEyeOld, R.id.ivEyeNew, R.id.btnConfirm,R.id.ivEyeComfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivEyeOld:
                initListenerOld();
                break;
            case R.id.ivEyeNew:
                initListenerNew();
                break;
            case R.id.ivEyeComfirm:
                initListenerConfirm();
                break;
            case R.id.btnConfirm:
                // Checks run in a fixed order: new, confirm, old, then equality. With every field
                // empty the user first sees the new-password prompt. Each failure returns before
                // any request is built.
                if(TextUtils.isEmpty(etInputNew.getText())){
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty(etPassword.getText())){
                    ToastUtils.showShort("请输入确认密码");
                    return;
                }
                if(TextUtils.isEmpty(etInputOldPwd.getText())){
                    ToastUtils.showShort("请输入旧密码");
                    return;
                }
                // An exact string comparison with no trimming, so "abc" and "abc " count as
                // different.
                if(!etInputNew.getText().toString().equals(etPassword.getText().toString())){
                    ToastUtils.showShort("密码不一致");
                    return;
                }
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // Both passwords are sent as typed. The true flag and mContext are simply passed on to
        // OnSuccessAndFaultSub.
        UserSubscribe.updatePassWord(etInputOldPwd.getText().toString(),etInputNew.getText().toString(), new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String o, BaseResponse baseResponse) {
                isChangeSuccess=true;
                // Rereads etInputNew when the reply arrives and stores the MD5 hash of that text,
                // not the plain text, under the "UserPassword" key.
                SPUtils.putUserString(App.getApplication(), "UserPassword", EncoderData.EncoderByMd5(etInputNew.getText().toString()));
                changeSuccessDialog.show();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure only the message is shown; the fields keep their contents, so the
                // user can edit them and submit again.
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));

    }
}
