/*
 * Shows the help requests the user has signed up for as a paged, pull-to-refresh list. initView
 * wires the list and sends the first request through MySignUpHelpListPresenter, which asks for 20
 * rows per page and answers through onListSuccess. On a refresh that callback clears the list,
 * then it appends the rows and moves page forward. page, totalPage and isRefresh are shared
 * between the request methods and that callback, so a request's mode must be set before it is
 * sent. Tapping a row opens its details.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.MySignUpHelpListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MySignUpHelpListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我报名的求助
 *
 */
public class MySignUpHelpListActivity extends BaseActivity<MySignUpHelpListPresenter> implements MySignUpHelpListView,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    private MySignUpHelpListAdapter listAdapter;
    /**
     * Backs the adapter and is the same list object the adapter was given, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    private List<MySignUpHelpListBean> list;
    private int page = 1;//页码
    private int totalPage;//总页数
    private boolean isRefresh = true;//是刷新
    private Handler handler = new Handler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    protected MySignUpHelpListPresenter createPresenter() {
        return new MySignUpHelpListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我报名的");
        initRequest(true);
        list = new ArrayList<>();
        listAdapter = new MySignUpHelpListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onListSuccess(List<MySignUpHelpListBean> bean, BaseResponse<List<MySignUpHelpListBean>> response) {
        // With no network reported, a notice is shown, but the response that did arrive is still
        // applied.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // Only a refresh wipes earlier rows, so a load-more appends to what is already shown.
        if (isRefresh) {
            NetUtil.isNetworkConnected();
            list.clear();
            refreshLayout.finishRefresh();
        }
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (bean != null)
            list.addAll(bean);
        listAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        //总条数
        int rowCount = response.getRowCount();
        // The page size is fixed at 20 by the presenter. 45 rows round up to 3 pages, 40 to 2.
        totalPage = (int) Math.ceil(rowCount / 20.0);//总页数
        // Compares the rows held with the server's total. With 45 rows, after pages of 20, 20 and
        // 5 the list holds 45, and the footer switches to no-more-data.
        if (list.size() >= rowCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Advances only after a success, so after a failed load-more the next one asks for the
        // same page again.
        page += 1;
    }

    @Override
    public void onListFailed() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRequest(true);
        // Stops the refresh spinner after 2 seconds even if no response arrives. onListFailed does
        // nothing, so on a failure this is what ends it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onRetry() {//重试
        super.onRetry();
        initRequest(true);
    }

    /**
     * Sets the mode before the call. True restarts from page 1; false asks for the current value
     * of page.
     */
    private void initRequest(boolean flag) {
        isRefresh = flag;
        if (isRefresh) {
            page = 1;
        }
        mPresenter.getMySignUpHelpList(isRefresh, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // page already points one past the last loaded page. With totalPage 3, requests go for
        // pages 2 and 3; then page is 4 and the list is told it has ended.
        if (page <= totalPage) {
            initRequest(false);
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's help id and a flag of 3 to the details screen. position indexes list
        // directly because the adapter shows that list.
        startActivity(new Intent(this, MyPostHelpDetailsActivity.class)
                .putExtra("id", list.get(position).getHelpingId())
                .putExtra("flag", 3));
    }

    @Override
    public void onRepostSuccess(String bean, BaseResponse<String> response) {
        ToastUtils.showShort("报名成功!");
    }

    @Override
    public void onRepostFailed() {

    }
}
