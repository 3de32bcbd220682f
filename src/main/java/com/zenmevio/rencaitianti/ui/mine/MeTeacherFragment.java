/*
 * Shows three entries that each open a list screen, but only for a logged-in user; otherwise a
 * click opens the phone login screen instead. The layout supplies the clickable rows, and the
 * generated binding routes their clicks to the single handler.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class MeTeacherFragment extends BaseFragment<BasePresenter> implements BaseView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me_teacher;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain base presenter is enough because this fragment issues no requests of its own.
        return new BasePresenter(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @OnClick({R.id.llTeacher, R.id.llApply, R.id.llBiYe})
    public void onViewClicked(View view) {
        // The llTeacher and llBiYe rows open the same list screen and differ only in the integer
        // passed: 0 for llTeacher, 2 for llBiYe.
        switch (view.getId()) {
            case R.id.llTeacher:
                if( UserManager.isLogin()) MineTeacherPageListActivity.startActivity(getActivity(), 0);
                else startActivity(LoginByPhoneActivity.class);
                break;
            case R.id.llBiYe:
                if (UserManager.isLogin()) MineTeacherPageListActivity.startActivity(getActivity(), 2);
                else startActivity(LoginByPhoneActivity.class);
                break;
            case R.id.llApply:
                if (UserManager.isLogin()) MineApplyPageListActivity.startActivity(getActivity());
                else startActivity(LoginByPhoneActivity.class);
                break;
        }
    }
}
