/*
 * Shows a paged, pull-to-refresh list of records in a RecyclerView and fetches each page through
 * IntegralRecordListPresenter with a fixed status and class id. A refresh resets the page counter
 * to 1, while a load-more requests whatever page the counter holds. The presenter answers through
 * onGetDataSuccess or onFailure. Only the success callback advances page and recomputes totalPage
 * from the reply's row count, so those two fields carry the paging state from one request to the
 * next.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.IntegralRecordAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.sweetdialog.SweetAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralAuditedFragment extends BaseFragment<IntegralRecordListPresenter> implements IntegralRecordListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * status and ClassId are sent unchanged with every request; nothing in this class alters them.
     */
    private int status = 2;
    private int ClassId = -1;
    /**
     * Next page to fetch, counted from 1; request resets it and only a successful reply advances
     * it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True while the pending request is a refresh; onGetDataSuccess reads it to decide whether to
     * clear the list before adding rows.
     */
    private boolean isRefreshing = true;
    /**
     * Number of pages the server reports, recomputed from the row count in each successful reply.
     */
    private int totalPage;

    private IntegralRecordAdapter adapter;
    private List<MyHonorApplyBean> mData;


    public static IntegralAuditedFragment newInstance() {
        return new IntegralAuditedFragment();
    }


    @Override
    protected IntegralRecordListPresenter createPresenter() {
        return new IntegralRecordListPresenter(this);
    }


    @Override
    protected void request() {
        super.request();
        // Starting again at page 1 with isRefreshing set makes the reply replace the list instead
        // of appending to it.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(status, ClassId, page, isRefreshing);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mData = new ArrayList<>();

        adapter = new IntegralRecordAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // page already points one past the last loaded page, so requests continue while
                // pages remain unloaded. A failed request leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (page <= totalPage) {
                    mPresenter.getData(status, ClassId, page, isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }


    @Override
    public void onGetDataSuccess(List<MyHonorApplyBean> mDataList, BaseResponse<List<MyHonorApplyBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        mData.addAll(mDataList);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();

        // Example: a rowCount of 45 with pageSize 20 gives ceil(2.25) = 3. After pages 1, 2 and 3
        // load, page becomes 4 and the next load-more reports no more data.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / (double) pageSize);
        page++;
    }

    @Override
    public void onFailure() {
        // The spinners are stopped even on failure so the layout accepts the next pull; page and
        // the list stay as they were.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onCallBackSuccess(int position, SweetAlertDialog sweetAlertDialog) {

    }

    @Override
    public void onCallBackFailure() {

    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }


}
