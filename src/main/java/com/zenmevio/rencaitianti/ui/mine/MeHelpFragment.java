/*
 * Fragment of help-related rows. A Butterknife binding routes every row click to onViewClicked,
 * which either sends a logged-out user to LoginByPhoneActivity or opens a list activity with an
 * integer "flag" extra. The presenter is a plain BasePresenter, and nothing here issues a request
 * through it.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.ui.help.MyJoinHelpListActivity;
import com.zenmevio.rencaitianti.ui.help.MyPostHelpListActivity;
import com.zenmevio.rencaitianti.ui.help.MySignUpHelpListActivity;
import com.zenmevio.rencaitianti.ui.post.PostHelpActivity;

public class MeHelpFragment extends BaseFragment<BasePresenter> implements BaseView {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llWorkList)
    LinearLayout llWorkList;
    @BindView(R.id.llPostHomeWork)
    LinearLayout llPostHomeWork;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me_help;
    }

    /**
     * Only the six ids listed reach this method; a new row needs its id added here and in the
     * binding class before the switch can see it.
     */
    @OnClick({R.id.llWorkList, R.id.llPostHomeWork,R.id.llTeacher, R.id.llApply, R.id.llBiYe, R.id.ll})
    public void onViewClicked(View view) {
        // Every row except llTeacher is gated here. llTeacher does its own login check inside its
        // case and sends a logged-in user to PostHelpActivity.
        if ((view.getId() != R.id.llTeacher) && !UserManager.isLogin()) {
            startActivity(LoginByPhoneActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.llTeacher:
                if(UserManager.isLogin()){
                    startActivity(PostHelpActivity.class);
                }else {
                    startActivity(LoginByPhoneActivity.class);
                }
                break;
            // MyPostHelpListActivity is reused for three rows with flags 2, 0 and 1, so the flag
            // alone tells those screens apart. llPostHomeWork and ll open other activities with
            // flags 3 and 4.
            case R.id.llWorkList:
                //我发布的
                startActivity(new Intent(mContext, MyPostHelpListActivity.class).putExtra("flag", 2));
                break;
            case R.id.llPostHomeWork:
                //收到的
                startActivity(new Intent(mContext, MySignUpHelpListActivity.class).putExtra("flag", 3));
                break;
            case R.id.llApply:
                //我的应聘
                startActivity(new Intent(mContext, MyPostHelpListActivity.class).putExtra("flag", 0));
                break;
            case R.id.llBiYe:
                //我的兼职
                startActivity(new Intent(mContext, MyPostHelpListActivity.class).putExtra("flag", 1));
                break;
            case R.id.ll:
                startActivity(new Intent(mContext, MyJoinHelpListActivity.class).putExtra("flag", 4));
                break;
        }
    }

}
