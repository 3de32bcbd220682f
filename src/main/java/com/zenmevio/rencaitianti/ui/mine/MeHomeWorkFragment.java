/*
 * Fragment of three homework rows whose clicks open MyWorkListActivity or
 * MyWorkPostAndUnPostActivity. It binds no fields, only the click handler, and issues no requests
 * through its plain BasePresenter.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.ui.student.MyWorkListActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkPostAndUnPostActivity;

/**
 * 学生 作业/ 未发布  已发布等页面
 */
public class MeHomeWorkFragment extends BaseFragment<BasePresenter> implements BaseView {


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me_home_work;
    }

    @OnClick({R.id.llHomeWork, R.id.llPosted, R.id.llUnPost})
    public void onViewClicked(View view) {
        // No login check happens in this method. llPosted and llUnPost open the same activity and
        // are told apart only by the 2 or 1 passed to it.
        switch (view.getId()) {
            case R.id.llHomeWork:
                startActivity(MyWorkListActivity.class);
                break;
            case R.id.llPosted:
                MyWorkPostAndUnPostActivity.startActivity(getActivity(), 2);
                break;
            case R.id.llUnPost:
                MyWorkPostAndUnPostActivity.startActivity(getActivity(), 1);
                break;
        }
    }
}
