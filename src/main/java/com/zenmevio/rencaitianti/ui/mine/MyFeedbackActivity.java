/*
 * Feedback screen that sets its title. On submit it sends the text typed in etInput through
 * MyFeedbackPresenter, which closes the activity once the server accepts it. The back button
 * finishes the activity without sending anything.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;

public class MyFeedbackActivity extends BaseActivity<MyFeedbackPresenter> implements MyFeedbackView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etInput)
    EditText etInput;

    @Override
    protected MyFeedbackPresenter createPresenter() {
        return new MyFeedbackPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("用户反馈");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_feedback;
    }

    /**
     * Both ids are wired to this method by the binding class, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSubmit:
                // Empty input shows a toast and sends nothing. Whitespace-only text is not empty
                // here, so it is sent.
                if (TextUtils.isEmpty(etInput.getText()))
                    ToastUtils.showShort("请输入您的建议");
                else
                    mPresenter.addFeedBack(this, etInput.getText().toString());
                break;
            default:
                break;
        }
    }
}
