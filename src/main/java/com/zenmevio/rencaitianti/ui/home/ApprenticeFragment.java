/*
 * Hosts two swipeable pages, 拜师列表 and 师徒列表, under a tab strip, and reports the selected page to
 * the host activity. initView builds the two child fragments, gives them to a pager adapter that
 * serves them by index, and links the tabs to the pager. When a page is selected, pageType becomes
 * its 1-based number and is pushed to ApprenticeshipActivity, which uses it for its search button.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeFragment extends BaseFragment<BasePresenter> implements BaseView,ViewPager.OnPageChangeListener {

    /**
     * Must match the sizes of fragmentList and strings, because a larger count would index past
     * them.
     */
    private final int NUM_ITEMS = 2;
    /**
     * 1 for the first page, 2 for the second. ApprenticeshipActivity reads it directly when its 拜师
     * tab is shown again.
     */
    public int pageType = 1;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment>fragmentList = new ArrayList<>();
    private String[]strings = {"拜师列表","师徒列表"};
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_apprenticesship;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Cleared first so that a second call to initView does not add the pages twice.
        fragmentList.clear();
        fragmentList.add(new ApprenticeshipListFragment());
        fragmentList.add(new MentorListFragment());
        ApprenticeFragment.MyAdapter myAdapter = new ApprenticeFragment.MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }



    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Position 0 gives 1 and position 1 gives 2. The cast means this fragment must be hosted
        // by ApprenticeshipActivity.
        pageType = position+1;
        ((ApprenticeshipActivity)getActivity()).setPageType(pageType);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
