/*
 * Hosts two homework tabs in a ViewPager under a TabLayout: a MyWorkHasReadFragment first and a
 * MyWorkNotReadFragment second. initView builds both fragments once, hands them to MyAdapter and
 * links the tab strip to the pager, which takes its tab labels from getPageTitle. The activity
 * loads no data of its own, so it uses a plain BasePresenter.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MyWorkListActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Must equal the sizes of fragmentList and strings; a larger value makes getItem or
     * getPageTitle go out of bounds.
     */
    private final int NUM_ITEMS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position, in the same order as fragmentList.
     */
    private String[] strings = {"已批阅", "待批阅"};

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("作业列表");

        fragmentList.add(new MyWorkHasReadFragment());
        fragmentList.add(new MyWorkNotReadFragment());

        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_work_list;
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView rather than a new one on each call.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }
}
