/*
 * Hosts the integral application records under three tabs: all, pending review and audited. The
 * tab being shown is the one that is disabled; every tap re-enables the other two and puts a new
 * fragment into flChild. The activity makes no requests of its own.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class IntegralApplyRecordActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvPendingReview)
    TextView tvPendingReview;
    @BindView(R.id.tvAudited)
    TextView tvAudited;
    @BindView(R.id.flChild)
    FrameLayout flChild;
    private Drawable drawable;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_integral_apply_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A bare BasePresenter is enough because the fragments do the loading.
        return new BasePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("申请记录");
        drawable = getResources().getDrawable(R.drawable.shape_line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A disabled view performs no click, so the current tab cannot be re-tapped to rebuild its
        // fragment.
        tvAll.setEnabled(false);
        tvPendingReview.setEnabled(true);
        tvAudited.setEnabled(true);
        showFragment(R.id.flChild, IntegralAllFragment.newInstance());
    }

    /**
     * Each tab switch creates a fresh fragment, so returning to a tab reloads it from page 1
     * instead of restoring its earlier scroll or rows.
     */
    @OnClick({R.id.iv_back, R.id.tvAll, R.id.tvPendingReview, R.id.tvAudited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvAll:
                tvAll.setEnabled(false);
                tvPendingReview.setEnabled(true);
                tvAudited.setEnabled(true);
                showFragment(R.id.flChild, IntegralAllFragment.newInstance());
                break;
            case R.id.tvPendingReview:
                tvAll.setEnabled(true);
                tvPendingReview.setEnabled(false);
                tvAudited.setEnabled(true);
                showFragment(R.id.flChild, IntegralPendingReviewFragment.newInstance());
                break;
            case R.id.tvAudited:
                tvAll.setEnabled(true);
                tvPendingReview.setEnabled(true);
                tvAudited.setEnabled(false);
                showFragment(R.id.flChild, IntegralAuditedFragment.newInstance());
                break;
            default:
        }
    }
}
