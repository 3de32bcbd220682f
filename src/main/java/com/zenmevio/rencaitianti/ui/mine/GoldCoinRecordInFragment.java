/*
 * Shows the paged gold-coin record list filtered with isIncome 1 inside a pull-to-refresh layout,
 * fetching one page at a time from ColdCoinRecodeAllPresenter. request restarts at page 1 as a
 * refresh, and load-more continues from the stored page until it passes totalPage. The presenter's
 * reply in onDataSuccess is what advances page and sets totalPage.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.GoldCoinRecordAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.GoldCoinRecordListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoldCoinRecordInFragment extends BaseFragment<ColdCoinRecodeAllPresenter> implements ColdCoinRecodeAllView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    private GoldCoinRecordAdapter adapter;
    /**
     * Backs the adapter and is edited in place, never swapped, so notifyDataSetChanged reflects
     * every change.
     */
    private List<GoldCoinRecordListBean> mData;
    /**
     * Next page to ask for, starting at 1; the first reply moves it to 2.
     */
    private int page = 1;
    private int totalPage;
    /**
     * Tells onDataSuccess whether the reply answers a refresh, which replaces the rows, or a
     * load-more, which adds to them.
     */
    private boolean isRefreshing = true;

    public static GoldCoinRecordInFragment newInstance() {
        return new GoldCoinRecordInFragment();
    }

    /**
     * The only value that sets this list apart from the All and Out lists.
     */
    private int isIncome = 1;

    @Override
    protected ColdCoinRecodeAllPresenter createPresenter() {
        return new ColdCoinRecodeAllPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // Reset before the call so the reply counts as page 1.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(isIncome, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new GoldCoinRecordAdapter(mContext, mData);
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
                // totalPage is 0 until a reply arrives, so a load-more before that ends with no
                // more data. After a failed page, page is unchanged and the same page is asked for
                // again.
                if (page <= totalPage) {
                    mPresenter.getData(isIncome, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void onDataSuccess(List<GoldCoinRecordListBean> list, BaseResponse<List<GoldCoinRecordListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        // Integer ceiling of rows over 20: 45 rows give 64 / 20 = 3, 40 rows give 59 / 20 = 2, and
        // 0 rows give 0.
        totalPage = (response.getRowCount() + 19) / 20;
        page++;
    }

    @Override
    public void onFailure() {
        // Stops both spinners and leaves the rows and paging as they were.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
