/*
 * Shows a paged, pull-to-refresh list of mentors the user can apply to, and lets the user apply to
 * one of them from a dialog. initRequest sets the page and the refresh flag and asks the presenter
 * for that page. The presenter answers with getDataSuccess or getDataFailure, which stop the
 * refresh and load-more animations and replace or extend the shared row list. page holds the next
 * page to fetch, and totalPage is recomputed from each reply's row count. A confirmed application
 * goes through the presenter and comes back as onApplySuccess with the row's position.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.ApprenticeshipListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeshipListFragment extends BaseFragment<ApprenticeshipListPresenter> implements ApprenticeshipListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; a refresh resets it to 1 and each successful load advances it.
     */
    private int page = 1;
    /**
     * Zero until the first reply arrives.
     */
    private int totalPage;
    private String userName = "";
    private ApprenticeshipListAdapter adapter;
    /**
     * Tells getDataSuccess whether to replace or append; initRequest sets it just before each
     * request.
     */
    private boolean isRefreshing = true;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned for the notify calls to show the change.
     */
    private List<ApprenticeshipListBean> mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_apprenticeship_list;
    }

    @Override
    protected ApprenticeshipListPresenter createPresenter() {
        return new ApprenticeshipListPresenter(this);
    }

    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new ApprenticeshipListAdapter(mData);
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
                // Requests the next page while one is left; page already holds the next page
                // number because getDataSuccess advanced it.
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

    private void initRequest(boolean refreshing) {
        // A load-more keeps page unchanged because it already points past the last page received.
        page = refreshing ? 1 : page;
        isRefreshing = refreshing;
        mPresenter.getDataList(userName, page);
    }

    @Override
    public void getDataSuccess(List<ApprenticeshipListBean> beanList, BaseResponse<List<ApprenticeshipListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (beanList != null) {
            mData.addAll(beanList);
        }
        adapter.notifyDataSetChanged();

        // The divisor must match the page size of 20 that the presenter sends. For example, 45
        // rows give ceil(2.25) = 3 pages; after page 3 loads, page becomes 4, which exceeds 3 and
        // marks the list complete. Zero rows give zero pages, so load-more ends after the first
        // load.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getDataFailure() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onApplySuccess(int position) {
        // Sets the row's IsRefuseApply flag and redraws only that row.
        mData.get(position).IsRefuseApply = true;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        //请求申请
        DialogsUtil.showApprenticeship(getActivity(), mData.get(position), new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog dialog) {
                // The application is sent with an empty remark, and the dialog is passed along so
                // that the presenter dismisses it only when the request succeeds.
                mPresenter.teacherApplyAdd(mData.get(position).UserId, "", dialog, position);
            }
        });
    }
}
