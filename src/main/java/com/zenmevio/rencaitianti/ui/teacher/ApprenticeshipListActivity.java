/*
 * Shows a paged, keyword-filtered list of ApprenticeshipListBean rows with pull-to-refresh and
 * load-more, and lets the user apply on a row through a dialog. initRequest sets the shared page
 * and isRefreshing fields and asks the presenter for one page. getDataSuccess then replaces or
 * appends rows, recomputes totalPage from the response row count and advances page. getDataFailure
 * only stops the refresh and load animations. A confirmed dialog calls teacherApplyAdd, and
 * onApplySuccess marks the applied row.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.ApprenticeshipListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipListPresenter;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipListView;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜师列表
 */
public class ApprenticeshipListActivity extends BaseActivity<ApprenticeshipListPresenter> implements ApprenticeshipListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<ApprenticeshipListBean> mData; //列表数据
    private ApprenticeshipListAdapter adapter; //adapter
    /**
     * This is the next page to request: it starts at 1 and goes up after each successful response.
     */
    private int page = 1; //当前页
    /**
     * This stays 0 until the first success, so a load-more attempted before any reply finds 1 > 0
     * and reports no more data.
     */
    private int totalPage; //总页数
    private String userName = ""; //搜索关键词
    /**
     * getDataSuccess reads this to decide whether to clear the rows before adding new ones;
     * initRequest sets it on every request.
     */
    private boolean isRefreshing = true; //是否刷新

    public static void startActivity(Activity activity, String userName) {
        Intent intent = new Intent(activity, ApprenticeshipListActivity.class);
        intent.putExtra("keyWord", userName);
        activity.startActivity(intent);
    }


    @Override
    protected ApprenticeshipListPresenter createPresenter() {
        return new ApprenticeshipListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("拜师列表");
        // The same keyword goes into every request, both refreshes and load-mores.
        userName = getIntent().getStringExtra("keyWord");

        mData = new ArrayList<>();
        adapter = new ApprenticeshipListAdapter(mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        //初始化数据
        initRequest(true);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, a row count of 45 gives totalPage 3. After three successful loads
                // page is 4, so the next load-more reports that no data is left.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    private void initRequest(boolean isRefresh) {
        // A refresh restarts at page 1, while a load-more reuses the page value already advanced
        // by the last success.
        this.page = isRefresh ? 1 : page;
        this.isRefreshing = isRefresh;
        mPresenter.getDataList(userName, page);
    }

    /**
     * 获取数据成功
     *
     * @param data
     */
    @Override
    public void getDataSuccess(List<ApprenticeshipListBean> data, BaseResponse<List<ApprenticeshipListBean>> response) {

        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            this.mData.clear();
        }

        //不为空，表示需要结束下拉刷新、上拉加载
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        //添加数据到自己的集合
        if (data != null) {
            mData.addAll(data);
        }

        adapter.notifyDataSetChanged();
        //获取到总页数
        this.totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // The counter advances after a refresh as well, so right after a refresh it is 2, ready
        // for the next load-more.
        this.page++;

    }

    /**
     * 获取数据失败
     */
    @Override
    public void getDataFailure() {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 申请拜师成功
     *
     * @param position
     */
    @Override
    public void onApplySuccess(int position) {
        // Sets IsRefuseApply on the reported row and redraws only that item instead of the whole
        // list.
        mData.get(position).IsRefuseApply = true;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens a confirmation dialog for the row whose child view was tapped; the request is sent
        // only from the dialog's click.
        DialogsUtil.showApprenticeship(this, mData.get(position), new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog dialog) {
                // Sends the row's UserId with an empty second argument. The dialog and position
                // are passed along, and onApplySuccess later receives a position to update.
                mPresenter.teacherApplyAdd(mData.get(position).UserId, "", dialog, position);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }
}
