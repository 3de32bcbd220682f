/*
 * Keeps three tab labels and lazily created page fragments in step with the community page that
 * MainActivity stores. Setup and every return from hidden read that stored page. A tab click goes
 * through selectPage, which highlights the tab, creates the page on first use, shows it in flFaBu
 * and writes the choice back to MainActivity.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.ui.main.MainActivity;

/**
 * 社区: the main screen's community tab, three sub-tabs (板砖, 经验分享, 技术解答) in the order of
 * PostMainActivity.PAGE_BAN/PAGE_SHARE/PAGE_ANSWER. It shows the main screen's community page and
 * hands the one chosen back to it, so the publish entry posts to the page in view.
 */
public class FaBuFragment extends BaseFragment<FaBuPresenter> implements FaBuView, View.OnClickListener {

    private TextView[] mTabs;
    /**
     * Indexed by page number. A slot stays null until its page is first shown, and the same
     * fragment is reused after that.
     */
    private final Fragment[] mPages = new Fragment[3];

    public static FaBuFragment newInstance() {
        return new FaBuFragment();
    }

    @Override
    protected FaBuPresenter createPresenter() {
        return new FaBuPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_fabu;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        mTabs = new TextView[]{view.findViewById(R.id.tvBan), view.findViewById(R.id.tvShare), view.findViewById(R.id.tvAnswer)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // Casts the host to MainActivity, whose stored page must lie between 0 and 2 to index
        // mTabs and mPages.
        selectPage(((MainActivity) getActivity()).getCommunityPage());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the stored page is read again in case it changed while
        // the fragment was hidden.
        if (!hidden) {
            selectPage(((MainActivity) getActivity()).getCommunityPage());
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            // A tab's index in mTabs is also its page number, so the tab order must match the
            // COMMUNITY_* constants.
            if (mTabs[i] == v) {
                selectPage(i);
            }
        }
    }

    private void selectPage(int page) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == page);
        }
        if (mPages[page] == null) {
            // Any page other than BAN or SHARE builds TechnologyAnswersFragment.
            mPages[page] = page == MainActivity.COMMUNITY_BAN ? BanZhuanFragment.newInstance()
                    : page == MainActivity.COMMUNITY_SHARE ? ExperienceShareFragment.newInstance()
                    : TechnologyAnswersFragment.newInstance();
        }
        showFragment(R.id.flFaBu, mPages[page]);
        ((MainActivity) getActivity()).setCommunityPage(page);
    }
}
