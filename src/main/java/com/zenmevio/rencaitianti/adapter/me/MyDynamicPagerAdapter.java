package com.zenmevio.rencaitianti.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of 我的动态 (posts, collections, videos), one fragment per page in the order given.
 */
public class MyDynamicPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MyDynamicPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
