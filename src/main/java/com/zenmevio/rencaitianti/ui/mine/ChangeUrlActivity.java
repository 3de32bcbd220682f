/*
 * The edit field starts with URLConstant.BASE_URL_CURRENT. The two preset entries only overwrite
 * the text in the field, and nothing takes effect until btnConfirm is pressed. Confirm trims the
 * input, rejects an empty value with a toast, writes the result into the static BASE_URL_CURRENT
 * and closes the screen. The back arrow leaves without changing the address.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Switches the server address (正式地址 / 测试地址, or one typed in) for this run. The login screen
 * picks the new address up in onResume through baseUrlChanged().
 */
public class ChangeUrlActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Holds the address being edited. Its text is read only when confirm is pressed.
     */
    private EditText etUrl;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_change_url;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("切换地址");
        etUrl = findViewById(R.id.etUrl);
        etUrl.setText(URLConstant.BASE_URL_CURRENT);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tvProduct).setOnClickListener(this);
        findViewById(R.id.tvTest).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvProduct:
                etUrl.setText(URLConstant.BASE_URL_PRODUCT);
                break;
            case R.id.tvTest:
                etUrl.setText(URLConstant.BASE_URL_TEST);
                break;
            case R.id.btnConfirm:
                // Only surrounding whitespace is removed. Any other non-empty text is accepted as
                // it stands.
                String url = etUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                // Retrofit needs a base URL that ends with a slash.
                URLConstant.BASE_URL_CURRENT = url.endsWith("/") ? url : url + "/";
                ToastUtils.showShort("切换成功");
                finish();
                break;
            default:
                break;
        }
    }
}
