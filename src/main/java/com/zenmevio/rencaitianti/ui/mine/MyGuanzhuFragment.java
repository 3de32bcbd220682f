/*
 * Shows the paged list of users the current user follows, inside a pull-to-refresh layout.
 * Pull-down calls request, which resets to page 1 and asks the presenter for data, and pull-up
 * asks for the current page until it passes the total page count. The presenter reports back
 * through onGetDataSuccess, which clears the list only on refresh, appends the new rows,
 * recomputes the total pages from the row count and advances page. Following or unfollowing a row
 * goes through the presenter and, on success, reloads the whole list from page 1.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyGuanzhuListAdapter;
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

public class MyGuanzhuFragment extends BaseFragment<MyGuanzhuPresenter> implements MyGuanzhuView {

    //下拉刷新
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    private List<MyFocusListBean> list;
    private MyGuanzhuListAdapter listAdapter;

    private boolean isRefreshing;//是否刷新
    private int page = 1;//当前加载的页数
    private double totalPage;//总共多少页


    //初始化presenter
    @Override
    protected MyGuanzhuPresenter createPresenter() {
        return new MyGuanzhuPresenter(this);
    }

    //获取布局
    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    //初始化数据
    @Override
    protected void request() {
        super.request();
        // Resetting both values makes the next successful response clear the list before
        // appending, instead of adding page 1 after the rows already shown.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page, isRefreshing);
    }

    //初始化View
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        //initListAdapter
        list = new ArrayList<>();
        listAdapter = new MyGuanzhuListAdapter(list);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //如果当前加载页数小于等于 总页数，继续请求数据
                isRefreshing = false;
                // totalPage starts at 0, so before the first successful response any load-more
                // ends with no more data. For example, 45 rows give totalPage 3, and after three
                // loads page is 4, which is greater than 3, so loading stops.
                if (page <= totalPage) {
                    mPresenter.getData(page, isRefreshing);
                } else {
                    //暂无更多数据，加载完毕
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        //关注点击
        listAdapter.setOnFocusedClickListener(new MyGuanzhuListAdapter.OnFocusedClickedListener() {
            @Override
            public void onFocusedClicked(int position,int status) {
                // A status of 2 triggers follow and any other value unfollow, and the user id is
                // read from the row at the clicked position.
                if (status == 2){
                    mPresenter.addFocus(position,list.get(position).getUserId());
                }else {
                    mPresenter.cancelFocus(position,list.get(position).getUserId());

                }
            }
        });
    }

    @Override
    public void cancelFocusSuccess(int position) {
        // The whole list is refreshed instead of the single row being updated, so both the rows
        // and the page count come from the server again.
        request();
    }

    @Override
    public void addFocusSuccess(int position) {
        request();
    }

    @Override
    public void onGetDataSuccess(List<MyFocusListBean> mDataList, BaseResponse<List<MyFocusListBean>> response) {

        // When offline the response is dropped: the spinners stop, and neither the list nor page
        // changes.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }

        if (isRefreshing && NetUtil.isNetworkConnected()) {
            list.clear();
        }

        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }


        list.addAll(mDataList);
        listAdapter.notifyDataSetChanged();
        listAdapter.loadMoreComplete();
        listAdapter.loadMoreComplete();

        //一页20条数据，按总条数计算总页数
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // page advances only after a successful load, so after a failure the same page is
        // requested again.
        page++;


    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

    }

}
