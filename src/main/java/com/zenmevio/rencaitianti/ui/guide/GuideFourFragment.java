/*
 * Last guide page: it shows the fourth guide image, and its button leaves the guide. With no
 * stored token the button opens phone login, otherwise the main screen, and then it finishes the
 * host activity so Back does not come back to the guide.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;

public class GuideFourFragment extends BaseFragment<BasePresenter> implements BaseView {
	@BindView(R.id.ivGuide)
	ImageView ivGuide;
	@BindView(R.id.tvNow)
	TextView tvNow;

	public GuideFourFragment() {
	}

	public static GuideFourFragment newInstance() {
		GuideFourFragment fragment = new GuideFourFragment();
		return fragment;
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.fragment_guide4;
	}

	@Override
	protected BasePresenter createPresenter() {
		return new BasePresenter<>(this);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		ivGuide.setImageResource(R.drawable.guide4);
	}

	@OnClick(R.id.tvNow)
	public void onViewClicked() {
		Intent i;
		// An empty or missing token is treated as logged out.
		if (TextUtils.isEmpty(UserManager.getToken())) {
			i = new Intent(getActivity(), LoginByPhoneActivity.class);
		} else {
			i = new Intent(getActivity(), MainActivity.class);
		}
		startActivity(i);
		// getActivity() is used without a check, so this assumes the fragment is still attached
		// when the click arrives.
		getActivity().finish();
	}
}
