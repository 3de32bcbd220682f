/*
 * Third guide page; it uses the same fragment_guide layout as the first page and sets only its
 * picture.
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

public class GuideThrFragment extends BaseFragment<BasePresenter> implements BaseView {
	@BindView(R.id.ivGuide)
	ImageView ivGuide;

	/**
	 * Fragments need a public no-argument constructor so the system can make them again.
	 */
	public GuideThrFragment() {
	}

	public static GuideThrFragment newInstance() {
		GuideThrFragment fragment = new GuideThrFragment();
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
	public void initView(View view, Bundle savedInstanceState) {
		// The shared layout has no picture of its own, so each page sets its own.
		ivGuide.setImageResource(R.drawable.guide3);
	}
}
