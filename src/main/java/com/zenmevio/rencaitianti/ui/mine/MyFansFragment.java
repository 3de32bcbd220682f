/*
 * Shows the stored user's fans as a paged list with pull-to-refresh and load-more, and lets each
 * row follow or unfollow. Refresh resets page to 1 and sets isRefreshing, so the next successful
 * result replaces the list. Load-more asks the presenter for the current page only while page is
 * within totalPage. Each success appends rows, recomputes totalPage from the response row count
 * and advances page. A follow or unfollow success reloads the list from page 1.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyFansListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @类说明: 我的粉丝
 */
public class MyFansFragment extends BaseFragment<MyFansPresenter> implements MyFansView {

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced.
     */
    private List<MyFocusListBean> list;
    private MyFansListAdapter listAdapter;
    /**
     * Next page to request. It starts at 1 and is incremented after every successful load.
     */
    private int page = 1;
    /**
     * True for a page-1 reload and false for load-more; it decides whether the next result clears
     * the list first.
     */
    private boolean isRefreshing;
    /**
     * Page count from the last response. It is 0 until the first success, so a load-more before
     * then finishes with no more data.
     */
    private double totalPage;

    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter(this);
    }

    @Override
    protected void request() {
        super.request();

        // Resetting page before the call makes both pull-to-refresh and follow changes restart
        // from the first page.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page, true, getActivity());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        list = new ArrayList<>();
        listAdapter = new MyFansListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);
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
                // Example: with totalPage 3, loads of pages 1, 2 and 3 leave page at 4, so the
                // next pull ends with no-more-data.
                if (page <= totalPage) {
                    mPresenter.getData(page, false, getActivity());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        listAdapter.setOnFocusedClickListener(new MyFansListAdapter.OnFocusedClickedListener() {
            @Override
            public void onFocusedClicked(int position, int type) {
                // A type of 2 calls addFocus and any other value calls cancelFocus; both pass the
                // row's position and user id.
                if (type == 2)
                    mPresenter.addFocus(position, list.get(position).getUserId());
                else
                    mPresenter.cancelFocus(position, list.get(position).getUserId());
            }
        });

    }

    @Override
    public void cancelFocusSuccess(int position) {
        // The position is not used; the whole list is reloaded from page 1, so the row's state
        // comes from the server.
        request();
    }

    @Override
    public void addFocusSuccess(int position) {
        request();
    }

    @Override
    public void onGetDataSuccess(List<MyFocusListBean> li, BaseResponse<List<MyFocusListBean>> resp) {

        // If there is no network when the result arrives, the result is dropped and only the
        // refresh and load-more indicators are stopped.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
            onFailure();
            return;
        }
        // Only a refresh clears the list; load-more results are added after the existing rows.
        if (isRefreshing && NetUtil.isNetworkConnected()) {
            list.clear();
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        list.addAll(li);
        listAdapter.notifyDataSetChanged();
        listAdapter.loadMoreComplete();
        listAdapter.loadMoreComplete();
        // Page size 20 must match pagesize in MyFansPresenter.getData; a row count of 45 gives 2.25,
        // rounded up to 3 pages.
        totalPage = (int) Math.ceil(resp.getRowCount() / 20.0);
        // page advances only on success, so a failed load-more retries the same page.
        page++;
    }

    @Override
    public void onFailure() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }
}
