/*
 * Shows the user's like messages as a paged list that supports pull-to-refresh and load-more.
 * Refresh resets to page 1, and load-more asks for the stored page only while it does not exceed
 * totalPage. LikeListPresenter returns each page to onGetDataSuccess, which replaces the rows on
 * refresh and appends them otherwise. It then works out totalPage from the response row count at
 * 20 rows per page and moves page forward.
 */
package com.zenmevio.rencaitianti.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.message.MessageLikeListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.MessageLikeListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 赞列表
 */

public class LikeListActivity extends BaseActivity<LikeListPresenter> implements LikeListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * The next page to request; it goes back to 1 on refresh and increases after each successful
     * load.
     */
    private int page = 1;
    /**
     * Stays 0 until the first response, then holds the rounded-up row count divided by 20.
     */
    private double totalPage;
    /**
     * Set to true by refresh and to false by load-more; onGetDataSuccess reads it to decide
     * whether to clear the rows.
     */
    private boolean isRefreshing;
    private List<MessageLikeListBean> list;
    private MessageLikeListAdapter listAdapter;

    @Override
    protected LikeListPresenter createPresenter() {
        return new LikeListPresenter(this);
    }


    @Override
    protected void request() {
        super.request();
        // Refresh always restarts from the first page.
        page = 1;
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
        tvTitle.setText("赞");
        list = new ArrayList<>();
        listAdapter = new MessageLikeListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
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
                // Example: with 30 rows, totalPage is 2. Once page 2 has loaded, page is 3, so
                // load-more ends with no more data.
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


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetDataSuccess(List<MessageLikeListBean> data, BaseResponse<List<MessageLikeListBean>> response) {
        //下拉刷新
        if (isRefreshing) {
            // A refresh replaces the old rows with the new page.
            list.clear();
        }

        //结束刷新与加载更多
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        list.addAll(data);
        listAdapter.notifyDataSetChanged();
        // Example: 30 / 20.0 = 1.5, rounded up to 2.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        page++;
        // Once the last page has loaded, the layout is marked as having no more data.
        if (page > totalPage) {
            refreshLayout.finishRefreshWithNoMoreData();
        }
    }

}
