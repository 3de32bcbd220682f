package com.zenmevio.rencaitianti.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.message.SystemMsgListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.SystemMsgListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 系统消息列表
 */

public class SystemMsgListActivity extends BaseActivity<SystemMsgListPresenter> implements SystemMsgListView {

    TextView tvTitle;
    RecyclerView rv;
    SmartRefreshLayout refreshLayout;

    private int page = 1;
    /**
     * Taken from the server's row count after each successful page; zero until the first one.
     */
    private int totalPage;
    private boolean isRefreshing;
    private List<SystemMsgListBean> list;
    private SystemMsgListAdapter listAdapter;

    @Override
    protected SystemMsgListPresenter createPresenter() {
        return new SystemMsgListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        page = 1;
        // A refresh restarts at page 1 and marks the next result as replacing the list.
        isRefreshing = true;
        mPresenter.getData(page, isRefreshing);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        rv = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.loading_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvTitle.setText("系统消息");
        list = new ArrayList<>();
        listAdapter = new SystemMsgListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        // Pull-to-refresh goes through request, which resets the paging state.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefreshing = false;
                // page advances only after a successful load, so a failed load more asks for the
                // same page again.
                if (page <= totalPage) {
                    mPresenter.getData(page, isRefreshing);
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void onGetDataSuccess(List<SystemMsgListBean> data, BaseResponse<List<SystemMsgListBean>> response) {
        // A refresh replaces the rows, a load more appends to them.
        if (isRefreshing) {
            list.clear();
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        list.addAll(data);
        listAdapter.notifyDataSetChanged();
        // 20 rows a page, as the presenter asks for: 45 rows give 3 pages.
        totalPage = (response.getRowCount() + 19) / 20;
        // page now names the next page to fetch.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
