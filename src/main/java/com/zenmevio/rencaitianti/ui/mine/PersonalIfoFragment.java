/*
 * Shows a user's name, phone, email and work-experience list for the ID passed to newInstance.
 * initView reads that ID and sets up the list. request and onRetry both ask the presenter for the
 * data, and getDataSuccess fills the text views and replaces the list entries.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.WorkExperienceListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.bean.me.ViewOtherInfoBean;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalIfoFragment extends BaseFragment<PersonalIfoPresenter> implements PersonalIfoView {

    @BindView(R.id.tvWorkName)
    TextView tvWorkName;

    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvAddWork)
    TextView tvAddWork;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<UserworkexperienceListBean> mData;
    private WorkExperienceListAdapter adapter;
    private String userId;

    public static PersonalIfoFragment newInstance(String userId) {
        PersonalIfoFragment fragment = new PersonalIfoFragment();
        Bundle args = new Bundle();
        // initView reads this argument back, so the fragment has to be created through this method
        // for getArguments to hold the ID.
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_left;
    }

    @Override
    protected PersonalIfoPresenter createPresenter() {
        return new PersonalIfoPresenter(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        userId = getArguments().getString("UserId");

        // INVISIBLE hides the add-work control but keeps its space in the layout.
        tvAddWork.setVisibility(View.INVISIBLE);
        mData = new ArrayList<>();
        adapter = new WorkExperienceListAdapter(mData, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void request() {
        super.request();
        mPresenter.getProsonalInfoData(userId);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry repeats the fetch from request, using the stored userId.
        mPresenter.getProsonalInfoData(userId);
    }

    @Override
    public void getDataSuccess(ViewOtherInfoBean data) {
        tvWorkName.setText(String.format("姓       名：%s", data.getRealName()));
        // The landline is shown when it is set; a null or empty landline falls back to the mobile
        // number.
        tvContactPhone.setText(String.format("联系电话：%s", TextUtils.isEmpty(data.getTelephone()) ? data.getMobilePhone() : data.getTelephone()));
        tvEmail.setText(String.format("邮       箱：%s", data.getEmail()));

        // A null work list leaves the current entries in place; a non-null one replaces them, even
        // when it is empty.
        if (data.getUserworkexperienceList() != null) {
            mData.clear();
            mData.addAll(data.getUserworkexperienceList());
            adapter.notifyDataSetChanged();
        }
    }
}
