/*
 * First guide page; it puts the first guide image into the fragment_guide layout, which it shares
 * with the third page.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class GuideOneFragment extends BaseFragment<BasePresenter> implements BaseView {
	@BindView(R.id.ivGuide)
	ImageView ivGuide;

	/**
	 * Fragments need a public no-argument constructor so the system can make them again.
	 */
	public GuideOneFragment() {
	}

	public static GuideOneFragment newInstance() {
		GuideOneFragment fragment = new GuideOneFragment();
		return fragment;
	}
	@Override
	protected BasePresenter createPresenter() {
		return new BasePresenter<>(this);
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.fragment_guide;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		// The same layout is used for other pages, so the picture is set here and not in the XML.
		ivGuide.setImageResource(R.drawable.guide1);
	}
}
