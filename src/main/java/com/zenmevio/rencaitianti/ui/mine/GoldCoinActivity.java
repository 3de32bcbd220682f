/*
 * Shows the user's gold balance and the exchange rule, and sends a typed gold amount to the
 * presenter to exchange for points. request() asks the presenter for user info. getUserInfoSuccess
 * writes the balance and getGoldExchangeSuccess writes the rule text, each into a view bound in
 * initView. A successful exchange clears the input and reloads user info so the balance shown
 * follows the server. A failure only shows the message.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeBean;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * "我的金币": the gold balance, the exchange rule, exchanging gold for points, and the way to
 * the gold coin records.
 */
public class GoldCoinActivity extends BaseActivity<GoldCoinPresenter> implements GoldCoinView, View.OnClickListener {

    private TextView tvCoinNumber;
    private TextView tvExchangeRule;
    private EditText etGoldValue;
    /**
     * Drops trailing zeros and keeps at most two decimals: 12.5 shows as "12.5", 12.0 as "12" and
     * 3.456 as "3.46". The balance and all four rule values share this one format.
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_gold_coin;
    }

    @Override
    protected GoldCoinPresenter createPresenter() {
        return new GoldCoinPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的金币");
        tvCoinNumber = findViewById(R.id.tvCoinNumber);
        tvExchangeRule = findViewById(R.id.tvExchangeRule);
        etGoldValue = findViewById(R.id.etGoldValue);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btnExchange).setOnClickListener(this);
        findViewById(R.id.tvRecord).setOnClickListener(this);
    }

    @Override
    protected void request() {
        mPresenter.getUserInfo(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnExchange:
                // The trimmed text goes to the presenter as is; this screen does not check that it
                // is a number or that it is not empty.
                mPresenter.goldExchange(etGoldValue.getText().toString().trim());
                break;
            case R.id.tvRecord:
                startActivity(GoldCoinRecordListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // A null balance shows as "0" instead of reaching DecimalFormat.format, which throws
        // IllegalArgumentException on null.
        tvCoinNumber.setText(bean.GoldTotalScore == null ? "0" : format.format(bean.GoldTotalScore));
    }

    @Override
    public void getGoldExchangeSuccess(GoldExchangeBean bean) {
        // All four server values go through the same format, so 100, 1, 1000 and 100 give
        // "100金币可兑换1积分，1000金币起兑，兑换数量须为100的倍数".
        tvExchangeRule.setText(String.format("%s金币可兑换%s积分，%s金币起兑，兑换数量须为%s的倍数",
                format.format(bean.getGoldvalue()), format.format(bean.getIntegralValue()),
                format.format(bean.getStartExchange()), format.format(bean.getExchangeMultiple())));
    }

    @Override
    public void exchangeSuccess() {
        ToastUtils.showShort("兑换成功");
        // Clearing the field means a second tap does not resend the amount just exchanged.
        etGoldValue.setText("");
        // Reloads the balance after the exchange.
        mPresenter.getUserInfo(false);
    }

    @Override
    public void exchangeFailure(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }
}
