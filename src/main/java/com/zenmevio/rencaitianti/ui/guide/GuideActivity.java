/*
 * Shows the four-page guide and marks the app as no longer on its first launch as soon as it
 * opens. The pages sit in a ViewPager through SplashPagerAdapter, and a row of dot images, one per
 * page, marks which page is selected. onPageSelected marks the matching dot and resets every dot's
 * layout. onPageScrolled moves selectedView by its left margin, but only when selectedView has
 * been set.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<BasePresenter> implements BaseView, ViewPager.OnPageChangeListener {
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.llIndicate)
	LinearLayout llIndicate;
	@BindView(R.id.root_indicate)
	FrameLayout rootIndicate;

	private ArrayList<Fragment> fragments;
	private SplashPagerAdapter pagerAdapter;
	private ImageView selectedView;
	private int leftMargin;
	/**
	 * Pixels the sliding marker moves per page in onPageScrolled.
	 */
	private int distance;

	@Override
	protected BasePresenter createPresenter() {
		return new BasePresenter(this);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Saved before any page is seen, so leaving the guide early still counts as having seen
		// it.
		SPUtils.putBooble(App.getApplication(), "is_first_in", false);
		fragments = new ArrayList<>();
		fragments.add(GuideOneFragment.newInstance());
		fragments.add(GuideTwoFragment.newInstance());
		fragments.add(GuideThrFragment.newInstance());
		fragments.add(GuideFourFragment.newInstance());
		pagerAdapter = new SplashPagerAdapter(fragments, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so each dot gets 5 px on either side whatever the screen
		// density.
		params.setMargins(5, 0, 5, 0);

		// Sized from the page list so there is exactly one dot per guide page; it must be filled
		// before onPageSelected reads it.
		dotViews = new ImageView[fragments.size()];
		for (int i = 0; i < fragments.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.drawable.selector_dot);
			if (i == 0) {
				imageView.setSelected(true);
			} else {
				imageView.setSelected(false);
			}
			dotViews[i] = imageView;
			llIndicate.addView(imageView);
		}
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_guide;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (selectedView != null) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectedView.getLayoutParams();
			// The margin follows the swipe: at position 1, offset 0.5 and distance 40, it is 1*40
			// + 40*0.5 = 60.
			params.leftMargin = (int) (position * distance + distance * positionOffset);
			selectedView.setLayoutParams(params);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private ImageView[] dotViews;

	/*重新选择指示*/
	@Override
	public void onPageSelected(int position) {
		// Only the dot at the new position is selected; the selector_dot drawable draws the
		// selected state.
		for (int i = 0; i < dotViews.length; i++) {
			if (position == i) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.weight= UIUtils.dp2px(15);
				params.weight= UIUtils.dp2px(7);
				params.setMargins(5, 0, 5, 0);
				dotViews[i].setSelected(true);
				dotViews[i].setLayoutParams(params);
			} else {
				dotViews[i].setSelected(false);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(5, 0, 5, 0);
				params.weight= UIUtils.dp2px(7);
				params.weight= UIUtils.dp2px(7);
				dotViews[i].setLayoutParams(params);
			}
		}
	}

	/**
	 * Returns the fragment instances built in initView by position; the count is the list's size,
	 * four here.
	 */
	public class SplashPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;
		public SplashPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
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
}
