/*
 * Shows the homework list in pages of 20 through TeacherHomeWorkListPresenter, with
 * pull-to-refresh and load-more. initRequest records whether a request is a refresh, and
 * getDataSuccess replaces or extends mData accordingly before setting page and totalPage, which
 * the load-more listener compares. The first page is reloaded on request, on retry and on every
 * onResume. Tapping a row's detail control opens that item's detail screen.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.TeacherHomeWorkListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeWorkListActivity extends BaseActivity<TeacherHomeWorkListPresenter> implements TeacherHomeWorkListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private TeacherHomeWorkListAdapter adapter;
    private List<TeachersHomeWork> mData;
    /**
     * page is the next page to request. totalPage stays 0 until a reply arrives, so a load-more
     * before then ends with no more data.
     */
    private int page = 1;
    private boolean isRefreshing = true;
    private int totalPage;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, TeacherHomeWorkListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected TeacherHomeWorkListPresenter createPresenter() {
        return new TeacherHomeWorkListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("作业列表");
        mData = new ArrayList<>();
        adapter = new TeacherHomeWorkListAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With 45 rows totalPage is 3. After pages 1 and 2 have arrived page is 3, so one
                // more request goes out; after that page is 4 and the footer stops.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity resumes, in addition to the load from request(),
        // so returning from the detail screen shows current data.
        initRequest(true);

    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean isRefreshing) {
        // A load-more reuses page as advanced by getDataSuccess.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getData(page, this.isRefreshing);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_student_work_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDataSuccess(List<TeachersHomeWork> data, BaseResponse<List<TeachersHomeWork>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (this.isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Page size is 20, matching the presenter. For example, 45 rows gives (45 + 19) / 20 = 3
        // pages.
        totalPage = (baseResponse.getRowCount() + 19) / 20;
        // After a refresh page is set to 2 directly rather than incremented; both give 2, since a
        // refresh requested page 1. No no-more-data footer is set here; the load-more listener
        // does that on the next gesture.
        page = this.isRefreshing ? 2 : page + 1;
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tvDetail child is handled; other child clicks fall through.
        switch (view.getId()) {
            case R.id.tvDetail:
                TeacherHomeWorkPostDetailActivity.startActivity(this, mData.get(position));
                break;
        }

    }
}
