/*
 * Shows the user's comment messages as a paged list that supports pull-to-refresh and load-more.
 * Refresh starts again from page 1, and load-more asks for the page stored in page. Results come
 * back from CommentListPresenter in onGetDataSuccess, which either replaces or appends rows. It
 * then works out totalPage from the server's row count and moves page forward. Together, page,
 * totalPage and isRefreshing decide whether more pages can be requested.
 */
package com.zenmevio.rencaitianti.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.message.MessageCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.MessageCommentListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 评论列表
 */

public class CommentListActivity extends BaseActivity<CommentListPresenter> implements CommentListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * The next page to request: it starts at 1, refresh resets it, and each successful load
     * increases it.
     */
    private int page = 1;
    /**
     * Worked out from the response's row count, at 20 rows per page; it is 0 until the first
     * success.
     */
    private double totalPage;
    /**
     * Decides whether a result clears the list or appends to it, and which error mode the
     * presenter reports.
     */
    private boolean isRefreshing;
    private List<MessageCommentListBean> list;
    private MessageCommentListAdapter listAdapter;

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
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
        tvTitle.setText("评论");
        list = new ArrayList<>();
        listAdapter = new MessageCommentListAdapter(list);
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
                // Example: with 45 rows, totalPage is 3. After page 3 loads, page becomes 4, so
                // the next load-more stops with no more data.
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
    public void onGetDataSuccess(List<MessageCommentListBean> data, BaseResponse<List<MessageCommentListBean>> response) {
        //下拉刷新
        if (isRefreshing) {
            // A refresh drops the old rows, also offline with a cached reply; a load-more appends
            // to them.
            list.clear();
        }

        //结束刷新与加载更多
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        list.addAll(data);
        listAdapter.notifyDataSetChanged();
        listAdapter.loadMoreComplete();
        listAdapter.loadMoreComplete();
        // Example: 45 / 20.0 = 2.25, rounded up to 3. A row count of 0 gives 0.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        page++;
        // After the last page, the layout is marked as having no more data.
        if (page > totalPage) {
            refreshLayout.finishRefreshWithNoMoreData();
        }
    }


}
