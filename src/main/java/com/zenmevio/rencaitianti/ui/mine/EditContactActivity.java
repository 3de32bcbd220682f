/*
 * initView fills both fields from the UserInfoBean passed in the intent. save sends the trimmed
 * texts through UserSubscribe.updateUserInfo2, and only a successful reply sets RESULT_OK and
 * closes the screen. A fault keeps the screen open with a toast so the user can try again. The
 * back arrow finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Edits the resume's contact phone and email. Started for result (request 103) with the profile
 * under "data"; on success it returns the saved values as "phone" and "email".
 */
public class EditContactActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    private EditText etPhone;
    private EditText etEmail;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_edit_contact;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("联系方式");
        etPhone = findViewById(R.id.etPhone);
        etEmail = findViewById(R.id.etEmail);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        // Without a bean both fields start empty, and saving sends whatever was typed.
        UserInfoBean bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            // The resume shows the login phone until a separate contact phone has been saved.
            etPhone.setText(TextUtils.isEmpty(bean.Telephone) ? bean.MobilePhone : bean.Telephone);
            etEmail.setText(bean.Email);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSave:
                // Nothing is validated here. An empty phone or email is passed on as an empty
                // string, and the server's reply decides the outcome.
                save(etPhone.getText().toString().trim(), etEmail.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * The parameters are final so the callback returns exactly the values that were sent, not what
     * the fields hold when the reply arrives.
     */
    private void save(final String phone, final String email) {
        UserSubscribe.updateUserInfo2(phone, email, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String result, BaseResponse response) {
                ToastUtils.showShort("修改成功");
                // The extras carry the values that were sent, so the caller can update its own
                // copy without another request.
                setResult(RESULT_OK, new Intent().putExtra("phone", phone).putExtra("email", email));
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }
}
