/*
 * Ranking screen with three tabs; a tab click swaps the list shown in frameLayout. Each click puts
 * a new fragment there and restyles the tabs. The chosen tab turns white, is disabled and shows
 * its underline, while the other two turn grey, are enabled and hide their underlines. The month
 * tab loads MonthRankFragment, the year tab loads TotalRankFragment and the total tab loads
 * QuarterRankFragment.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class LeaderBoardActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.viewMonth)
    View viewMonth;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.viewYear)
    View viewYear;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.viewTotal)
    View viewTotal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_leader_board;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("师徒排行");
        showFragment(R.id.frameLayout, new MonthRankFragment());
    }

    @OnClick({R.id.tvMonth, R.id.tvYear, R.id.tvTotal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMonth:  // 月榜
                // A new fragment is made on every switch, so its paging fields start again from
                // their initial values.
                showFragment(R.id.frameLayout, new MonthRankFragment());
                tvMonth.setEnabled(false);
                tvYear.setEnabled(true);
                tvTotal.setEnabled(true);
                viewMonth.setVisibility(View.VISIBLE);
                viewYear.setVisibility(View.INVISIBLE);
                viewTotal.setVisibility(View.INVISIBLE);
                tvYear.setTextColor(getResources().getColor(R.color.color_999999));
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvTotal.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.tvYear:
                // The year tab shows TotalRankFragment, and its styling mirrors the month case
                // with the year views selected.
                showFragment(R.id.frameLayout, new TotalRankFragment());
                tvYear.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setTextColor(getResources().getColor(R.color.color_999999));
                tvTotal.setTextColor(getResources().getColor(R.color.color_999999));
                tvMonth.setEnabled(true);
                tvTotal.setEnabled(true);
                tvYear.setEnabled(false);
                viewMonth.setVisibility(View.INVISIBLE);
                viewYear.setVisibility(View.VISIBLE);
                viewTotal.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvTotal:
                // The total tab shows QuarterRankFragment.
                showFragment(R.id.frameLayout, new QuarterRankFragment());
                tvYear.setTextColor(getResources().getColor(R.color.color_999999));
                tvMonth.setTextColor(getResources().getColor(R.color.color_999999));
                tvTotal.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setEnabled(true);
                tvTotal.setEnabled(false);
                tvYear.setEnabled(true);
                viewMonth.setVisibility(View.INVISIBLE);
                viewYear.setVisibility(View.INVISIBLE);
                viewTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
