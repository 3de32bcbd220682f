/*
 * Hosts the gold-coin record screen: a title bar and three tabs, each loading its record list into
 * the flChild container. It opens on the All list. A tab click disables that tab, enables the
 * other two and shows a new fragment, so the list comes back empty with page at 1. A plain
 * BasePresenter is used because the activity itself fetches nothing.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class GoldCoinRecordListActivity extends BaseActivity<BasePresenter> implements BaseView {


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
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvIn)
    TextView tvIn;
    @BindView(R.id.tvOut)
    TextView tvOut;
    @BindView(R.id.flChild)
    FrameLayout flChild;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_gold_coin_record_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is fixed here, not taken from the layout.
        tvTitle.setText("金币记录");
        showFragment(R.id.flChild,GoldCoinRecordAllFragment.newInstance());
    }

    @OnClick({R.id.iv_back, R.id.tvAll, R.id.tvIn, R.id.tvOut})
    public void onViewClicked(View view) {
        // A disabled view gives no click, so tapping the tab already shown does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvAll:
                tvAll.setEnabled(false);
                tvIn.setEnabled(true);
                tvOut.setEnabled(true);
                // A new instance each time, so the old list and its paging are not reused.
                showFragment(R.id.flChild,GoldCoinRecordAllFragment.newInstance());
                break;
            case R.id.tvIn:
                tvAll.setEnabled(true);
                tvIn.setEnabled(false);
                tvOut.setEnabled(true);
                showFragment(R.id.flChild,GoldCoinRecordInFragment.newInstance());
                break;
            case R.id.tvOut:
                tvAll.setEnabled(true);
                tvIn.setEnabled(true);
                tvOut.setEnabled(false);
                showFragment(R.id.flChild,GoldCoinRecordOutFragment.newInstance());
                break;
        }
    }
}
