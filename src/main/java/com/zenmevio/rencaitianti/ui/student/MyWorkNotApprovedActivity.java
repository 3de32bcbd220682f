package com.zenmevio.rencaitianti.ui.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.TeacherHomeWorkDetailAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorkNotApprovedActivity extends BaseActivity<MyWorkListApprovedPresenter> implements MyWorkApprovedListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int page = 1;
    private int totalPage;
    private TeacherHomeWorkDetailAdapter adapter;
    private List<TeacherSelectCommitJobPageListBean> mData;
    private boolean isRefreshing;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int statusId = 1;

    private int mPos;

    @Override
    protected MyWorkListApprovedPresenter createPresenter() {
        return new MyWorkListApprovedPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("未批阅");
        mData = new ArrayList<>();
        adapter = new TeacherHomeWorkDetailAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        initRequest(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page holds the next page to fetch, because every successful load increments it.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean refresh) {
        // Load-more keeps the current page; refresh restarts at page 1.
        page = refresh ? 1 : page;
        isRefreshing = refresh;
        mPresenter.getData(statusId, page, isRefreshing);
    }

    @Override
    public void onGetDataSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Page count from the total row count, e.g. 45 rows gives 3 pages; the 20 matches the
        // presenter's page size.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0);
        page++;
    }

    @Override
    public void onFilure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id!= R.id.ivAvatar) {
            if (id == R.id.rootView) {
                // Remembered so that a RESULT_OK coming back from the detail screen removes this
                // row.
                mPos = position;
                WorkDetailActivity.startActivityForResult(this,mData.get(position).CommitId,true,position);

            }
        }else {
            ViewOtherInfoActivity.startActivity(this,mData.get(position).UserId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, removes the row at mPos, the last row opened.
        if ( resultCode == Activity.RESULT_OK){
            mData.remove(mPos);
            adapter.notifyItemRemoved(mPos);
            // Rebinds every row after the removed one so each shows its new position.
            adapter.notifyItemRangeChanged(mPos,mData.size());
        }
    }
}
