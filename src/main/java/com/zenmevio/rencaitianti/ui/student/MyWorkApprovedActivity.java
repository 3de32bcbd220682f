/*
 * Shows the list of reviewed homework: it loads 20-row pages from MyWorkListApprovedPresenter with
 * status 2, reloads on pull-to-refresh and appends on load-more. page, totalPage and isRefreshing
 * are shared between the request side and onGetDataSuccess. initRequest records which kind of load
 * is running; the success callback then clears or appends, derives totalPage and advances page.
 * Tapping an avatar or a row opens that user's profile or the work detail.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class MyWorkApprovedActivity extends BaseActivity<MyWorkListApprovedPresenter> implements MyWorkApprovedListView,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TeacherHomeWorkDetailAdapter adapter;
    /**
     * Next page to request; a refresh resets it to 1, and each successful load adds one.
     */
    private int page = 1;
    /**
     * Stays 0 until the first reply arrives, so a load-more before then ends with no more data.
     */
    private int totalPage;
    private boolean isRefreshing;
    private List<TeacherSelectCommitJobPageListBean> mData;
    private int statusId = 2;

    @Override
    protected MyWorkListApprovedPresenter createPresenter() {
        return new MyWorkListApprovedPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("已批阅");
        mData = new ArrayList<>();
        adapter = new TeacherHomeWorkDetailAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        // The first load starts here, before the refresh and load-more listeners are set.
        initRequest(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With 45 rows totalPage is 3: after the first page, page is 2, then 3, then 4,
                // and at 4 the footer reports no more data.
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

    private void initRequest(boolean isRefreshing) {
        // A load-more keeps the current page, which onGetDataSuccess has already moved past the
        // last page loaded.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getData(statusId, page, this.isRefreshing);
    }

    @Override
    public void onGetDataSuccess(List<TeacherSelectCommitJobPageListBean> data,
                                 BaseResponse<List<TeacherSelectCommitJobPageListBean>> response) {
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
        // Page count at 20 rows per page, rounded up: 45 rows give 3 pages, 40 rows give 2, and 0 rows give 0.
        totalPage = (response.getRowCount() + 19) / 20;
        // page moves only on success, so a failed load-more asks for the same page again.
        page++;
    }

    @Override
    public void onFilure() {
        // The layout field is nulled when the bindings are cleared, so a failure that arrives
        // later touches nothing.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData, the list the adapter was built on, so rows and data stay
        // aligned; the work detail opens with true here.
        switch (view.getId()) {
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
            case R.id.rootView:
                WorkDetailActivity.startActivity(this, mData.get(position).CommitId, true, position);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }
}
