/*
 * Fetches the user agreement text from the server when the screen starts and shows it in one
 * TextView; back closes the screen. The request goes straight through AppVersionSubscribe, so the
 * screen only needs a plain BasePresenter.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netSubscribe.AppVersionSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.ToastUtils;

/**
 * Shows the user agreement. The server keeps it as rich text, so it is rendered from HTML.
 */
public class UserAgreementActivity extends BaseActivity<BasePresenter> {

    private TextView tvContent;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        tvContent = findViewById(R.id.tvContent);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void request() {
        // The subscriber is built with mContext and true. An empty or null body leaves the text
        // view as the layout set it, and a failure only shows a toast.
        AppVersionSubscribe.getUserAgreement(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String content, BaseResponse response) {
                if (!TextUtils.isEmpty(content)) {
                    // Html.fromHtml turns the tags into styled spans. Links in the text show as
                    // links but cannot be tapped unless a movement method is set on the view.
                    tvContent.setText(Html.fromHtml(content));
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        }, mContext, true));
    }
}
