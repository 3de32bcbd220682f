/*
 * Full-screen pager over one day's pictures, opened at the tapped picture. startActivity puts the
 * list and the start index in the intent. initView reads them back, builds one fragment per
 * picture, pages them through SplashPagerAdapter and shows a "current/total" counter, which
 * onPageSelected updates.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;

import java.util.ArrayList;
import java.util.List;

public class RankImageViewPicActivity extends BaseActivity<BasePresenter> implements BaseView, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    private int position;
    private ArrayList<Fragment> fragments;
    private SplashPagerAdapter pagerAdapter;

    private ArrayList<GraduatePicPageBean> data;

    /**
     * The pictures travel as a parcelable list extra and the index as an int, under the keys
     * initView reads.
     */
    public static void startActivity(Activity activity, int position, View view, ArrayList<GraduatePicPageBean> list) {
        Intent intent = new Intent(activity, RankImageViewPicActivity.class);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        data = getIntent().getParcelableArrayListExtra("data");
        // Defaults to 0, opening the first picture when no index is passed.
        position = getIntent().getIntExtra("position", 0);
        fragments = new ArrayList<>();
        for (GraduatePicPageBean model : data) {
            fragments.add(ImageRankFragment.newInstance(model));
        }
        pagerAdapter = new SplashPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The pre-increment turns the zero-based index into the 1-based counter: index 2 of 5
        // pictures shows "3/5". It also leaves the position field one past the starting index.
        tvNumber.setText(String.format("%d/%d", ++position, data.size()));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rank_image;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The increment changes only the parameter, giving the 1-based number for the counter.
        tvNumber.setText(String.format("%d/%d", ++position, data.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt fragments by index. The count equals the number of pictures, so getItem
     * is only asked for indexes inside the list.
     */
    public class SplashPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public SplashPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
