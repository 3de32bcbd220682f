/*
 * Fragment of student rows for homework, applications and list screens. initView sets the status
 * title and makes two rows visible. Each click, after a login check, opens a list or posting
 * activity. Several rows share MineStudentPageListActivity and differ only in the integer and
 * boolean passed to it.
 */
package com.zenmevio.rencaitianti.ui.mine;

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
import com.zenmevio.rencaitianti.ui.student.MyWorkApprovedActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkNotApprovedActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkListActivity;
import com.zenmevio.rencaitianti.ui.teacher.PostHomeWorkActivity;

/**
 * 学生 作业  招聘兼职页面
 */
public class MeStudentFragment extends BaseFragment<BasePresenter> implements BaseView {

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
        // These two rows are made visible here, whatever visibility the layout gives them.
        tvStatus.setText("徒弟列表");
        llWorkList.setVisibility(View.VISIBLE);
        llPostHomeWork.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me_student;
    }

    @OnClick({R.id.llWorkList, R.id.llPostHomeWork, R.id.llTeacher, R.id.llApply, R.id.llBiYe, R.id.llStud,R.id.llHasReadHomeWork,R.id.llUnReadHomeWork})
    public void onViewClicked(View view) {
        // A logged-out user is sent to LoginByPhoneActivity for every row, so no case below runs
        // without a login.
        if (!UserManager.isLogin()) {
            startActivity(LoginByPhoneActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.llWorkList:
                //我的作业
                TeacherHomeWorkListActivity.startActivity(getActivity());
                break;
            case R.id.llPostHomeWork:
                startActivity(PostHomeWorkActivity.class);
                break;
            case R.id.llTeacher:
                // MineStudentPageListActivity is opened with 0 and false here, with 2 and false
                // for llBiYe, and with 1 and true for llStud. Those arguments are all that
                // separates the three screens.
                MineStudentPageListActivity.startActivity(getActivity(), 0, false);
                break;
            case R.id.llApply:
                //我的应聘
                MineStudentApplyPageListActivity.startActivity(getActivity());
                break;
            case R.id.llBiYe:
                MineStudentPageListActivity.startActivity(getActivity(), 2, false);
                break;
            case R.id.llStud:
                //我的徒弟
                MineStudentPageListActivity.startActivity(getActivity(), 1, true);
                break;
            // These two rows open separate activities rather than one screen chosen by an
            // argument.
            case R.id.llHasReadHomeWork:
                //已批阅
                startActivity(MyWorkApprovedActivity.class);
                break;
            case R.id.llUnReadHomeWork:
                //未批阅
                startActivity(MyWorkNotApprovedActivity.class);
                break;
        }
    }
}
