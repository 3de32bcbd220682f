/*
 * Shows one points-ledger entry: initView reads a serialized bean and a serial string from the
 * launching intent, request asks PointBillDetailPresenter to fetch the full entry by that serial,
 * and onGetDetailDataSuccess fills the labels from the returned bean. The bean received last is
 * kept in mData, and the certificate row hands it to PointBillCertificateActivity. Which detail
 * fields are filled depends on the entry's source id, with separate branches for id 1, id 2, and
 * ids 3 or 4.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PointBillDetailActivity extends BaseActivity<PointBillDetailPresenter> implements PointBillDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.tvAddTime)
    TextView tvAddTime;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvIndustryNo)
    TextView tvIndustryNo;
    @BindView(R.id.rlCertificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.rlAuthor)
    RelativeLayout rlAuthor;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.rlNo)
    RelativeLayout rlNo;
    /**
     * Parses server timestamps that include seconds.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Display pattern that drops the seconds, so a parsed value with hours, minutes and seconds is
     * shown with only hours and minutes.
     */
    private SimpleDateFormat sdf;
    /**
     * Entry handed to the certificate screen. It starts as the intent's "data" extra, which is
     * null if absent, and is replaced by each successful fetch.
     */
    private PointBillListBean mData;
    /**
     * Key for the fetch. It is read from the "integralSn" extra and is null when that extra is
     * missing.
     */
    private String integralSn;

    @Override
    protected void request() {
        super.request();
        // integralSn is assigned only in initView, so if this runs before that the key is null.
        // The result comes back through onGetDetailDataSuccess.
        mPresenter.getDetailData(integralSn);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_point_bill_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("积分详情");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Default alignment only; onGetDetailDataSuccess chooses it again once the description
        // text is set.
        tvDes.setGravity(Gravity.RIGHT);
        if (getIntent() != null) {
            mData = (PointBillListBean) getIntent().getSerializableExtra("data");
            integralSn = getIntent().getStringExtra("integralSn");
            // The status label is fixed text and is not taken from any bean.
            tvStatus.setText("处理成功");
        }
    }

    @Override
    protected PointBillDetailPresenter createPresenter() {
        return new PointBillDetailPresenter(this);
    }

    /**
     * Back closes the screen. The certificate row opens the certificate screen with the current
     * mData, which is still the intent's bean if tapped before the fetch returns.
     */
    @OnClick({R.id.iv_back, R.id.rlCertificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlCertificate:
                Intent intent = new Intent(mContext, PointBillCertificateActivity.class);
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the screen from a fetched entry. Source-specific branches set the description,
     * external serial, times and row visibility. Afterwards the amount, source, type and ledger
     * serial are set for every source id, so ids outside 1–4 get only these common fields.
     */
    @Override
    public void onGetDetailDataSuccess(PointBillListBean data) {
        tvTitleName.setText(data.getTitle());
        mData = data;
        switch (data.getIntegralSourceId()) {
            case 1:

                if (data.getUserHonorApply() != null) {
                    // The author row is hidden when the spec value is empty.
                    rlAuthor.setVisibility(TextUtils.isEmpty(data.getUserHonorApply().getOptionSpecValue()) ? View.GONE : View.VISIBLE);
                    tvAuthor.setText(data.getUserHonorApply().getOptionSpecValue());
                    tvDes.setText(data.getUserHonorApply().getUserRemarks());
                    tvIndustryNo.setText(data.getUserHonorApply().getApplySn());
                    // The certificate row is shown only when there is a voucher image to open.
                    rlCertificate.setVisibility(TextUtils.isEmpty(data.getUserHonorApply().getVoucherImg()) ? View.GONE : View.VISIBLE);
                    try {
                        // Both times are written only when a review time exists; without one,
                        // neither time label changes. A parse failure is caught and logged, and
                        // any label not yet reached stays unchanged, so a bad add time still
                        // leaves the update time shown.
                        if (!TextUtils.isEmpty(data.getUserHonorApply().getReviewTime())) {
                            Date date1 = simpleDateFormat.parse(data.getUserHonorApply().getReviewTime());
                            String result1 = sdf.format(date1);
                            tvUpdateTime.setText(result1);
                            Date date = simpleDateFormat.parse(data.getUserHonorApply().getAddTime());
                            String result = sdf.format(date);
                            tvAddTime.setText(result);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:

                if (data.getUserGoldExchange() != null) {
                    tvDes.setText(data.getUserGoldExchange().getExplainTxt());
                    tvIndustryNo.setText(data.getUserGoldExchange().getExchangeSn());
                    // Exchange entries never show the certificate row.
                    rlCertificate.setVisibility(View.GONE);
                    try {
                        // Here the update time comes from the exchange record's add time and the
                        // add time from the entry itself. Both are skipped when the exchange add
                        // time is empty.
                        if (!TextUtils.isEmpty(data.getUserGoldExchange().getAddTime())) {
                            Date date1 = simpleDateFormat.parse(data.getUserGoldExchange().getAddTime());
                            String result1 = sdf.format(date1);
                            tvUpdateTime.setText(result1);
                            Date date = simpleDateFormat.parse(data.getAddTime());
                            String result = sdf.format(date);
                            tvAddTime.setText(result);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
            case 4:

                // Both time labels show the same entry add time, each parsed on its own.
                try {
                    if (!TextUtils.isEmpty(data.getAddTime())) {
                        Date date = simpleDateFormat.parse(data.getAddTime());
                        String result = sdf.format(date);
                        tvUpdateTime.setText(result);
                        Date date1 = simpleDateFormat.parse(data.getAddTime());
                        String result1 = sdf.format(date1);
                        tvAddTime.setText(result1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvDes.setText(data.getRemarks());
                // Sources 3 and 4 hide rlNo and the certificate row.
                rlNo.setVisibility(View.GONE);
                rlCertificate.setVisibility(View.GONE);
                break;
        }
        // Sign and colour follow isIsIncome: a value "10" shows "+10" in color_F2B124 for income
        // and "-10" in white otherwise.
        tvAmount.setText(data.isIsIncome() ? ("+" + data.getIntegralValue()) : ("-" + data.getIntegralValue()));
        tvAmount.setTextColor(data.isIsIncome() ? getResources().getColor(R.color.color_F2B124) : getResources().getColor(R.color.white));
        // A value that already carries a minus overrides both results: "-10" is shown as-is in
        // color_BBBBBB, so a non-income "-10" does not end up as "--10".
        if (data.getIntegralValue().contains("-")) {
            tvAmount.setText(data.getIntegralValue());
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        }
        tvSource.setText(data.getIntegralSourceName());
        tvType.setText(data.getIntegralType());
        // A single line of description stays right-aligned; wrapped text is left-aligned so each
        // line starts at the edge.
        if (tvDes.getLineCount() == 1) {
            tvDes.setGravity(Gravity.RIGHT);
        } else {
            tvDes.setGravity(Gravity.LEFT);
        }
        tvNo.setText(data.getIntegralSn());
    }
}
