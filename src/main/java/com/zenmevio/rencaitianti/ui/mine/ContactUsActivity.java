/*
 * initView only sets the title and the back arrow. request() then asks
 * AppVersionSubscribe.contactUs for the contact details and, on success, fills five labelled lines
 * through show(). A failure only shows the error message as a toast, and a null bean is ignored.
 * In both cases the labels keep whatever the layout defines.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.ContactUsBean;
import com.zenmevio.rencaitianti.net.netSubscribe.AppVersionSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Shows the operator's contact details as the server returns them.
 */
public class ContactUsActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("联系我们");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void request() {
        AppVersionSubscribe.contactUs(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<ContactUsBean>() {
            @Override
            public void onSuccess(ContactUsBean bean, BaseResponse response) {
                // A successful reply with no body leaves every label untouched, instead of showing
                // five empty lines.
                if (bean == null) {
                    return;
                }
                show(R.id.tvPhone, "联系电话：%s", bean.getContactPhone());
                show(R.id.tvFax, "传真：%s", bean.getContactFax());
                show(R.id.tvEmail, "邮箱：%s", bean.getContactEmail());
                show(R.id.tvZipCode, "邮编：%s", bean.getContactZipCode());
                show(R.id.tvAddress, "地址：%s", bean.getContactAddress());
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }

    /**
     * A missing value is printed as an empty string. For a null phone the line reads 联系电话： instead
     * of 联系电话：null, which String.format would produce for a null argument.
     */
    private void show(int id, String format, String value) {
        ((TextView) findViewById(id)).setText(String.format(format, value == null ? "" : value));
    }
}
