/*
 * Shows the user's own joined help items in pages of 20, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped row. initRequest sets isRefresh and page, then asks the
 * presenter for data. onListSuccess clears the list or appends to it, computes totalPage and
 * advances page. A child-view tap calls applyPoint. Both its success and a RESULT_OK return from
 * the detail screen mark every row with the same helping id as subtask done.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.MyJoinHelpListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MyJoinHelpListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyJoinHelpListActivity extends BaseActivity<MyJoinHelpListPresenter>
        implements MyJoinHelpListView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    private List<MyJoinHelpListBean> list;
    private MyJoinHelpListAdapter listAdapter;

    private int page = 1;
    private int totalPage;


    private boolean isRefresh = true;
    /**
     * Main-thread handler used only to close the refresh indicator after a fixed delay.
     */
    private Handler handler = new Handler();

    @Override
    protected MyJoinHelpListPresenter createPresenter() {
        return new MyJoinHelpListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("我参与的");
        // The request starts before the list and adapter below exist, so it depends on the
        // response arriving after initView returns.
        initRequest(true);
        list = new ArrayList<>();
        listAdapter = new MyJoinHelpListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    @Override
    public void onListSuccess(List<MyJoinHelpListBean> response, BaseResponse<List<MyJoinHelpListBean>> responseData) {

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // A refresh replaces the rows; only the refresh indicator is closed here, and load-more is
        // closed below in both cases.
        if (isRefresh) {
            NetUtil.isNetworkConnected();
            list.clear();
            refreshLayout.finishRefresh();
        }

        if (response != null) {
            list.addAll(response);
        }
        listAdapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        int totalNum = responseData.getRowCount();
        int pageSize = 20;
        // Same page math as the help list, rounded up. For 45 rows: 3 pages; for 40: 2.
        totalPage = (int) Math.ceil(totalNum / (double) pageSize);
        // When all reported rows are loaded, e.g. 40 of 40, load-more ends in a no-more-data state
        // instead of being disabled.
        if (list.size() >= totalNum) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        page++;
    }

    @Override
    public void onListFailed() {
    }

    @Override
    public void onRepostSuccess(String response, BaseResponse<String> responseData) {
        ToastUtils.showShort("报名成功!");
    }

    @Override
    public void onRepostFailed() {

    }

    @Override
    public void applyPointSuccess(String mHelpingId) {
        // Matches by id rather than by position, so every entry of the same helping item is
        // updated.
        for (MyJoinHelpListBean bean : list) {
            if (mHelpingId.equals(bean.getHelpingId())) {
                bean.setIsSubTask(true);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initRequest(true);
        // Closes the refresh indicator after 2000 ms, whether or not the response has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }

    private void initRequest(boolean refresh) {
        isRefresh = refresh;
        // A refresh resets to page 1; a load-more keeps the page that onListSuccess advanced to.
        page = isRefresh ? 1 : page;
        mPresenter.getMyJoinHelpList(true, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // page already holds the next page: with 45 rows and pages 1 and 2 loaded, page 3 is
        // requested, and then page 4 exceeds totalPage 3.
        if (page <= totalPage) {
            initRequest(false);
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Request code 1001 and the row position travel to the details screen; onActivityResult
        // reads the position back.
        startActivityForResult(new Intent(this, MyPostHelpDetailsActivity.class)
                .putExtra("id", list.get(position).getHelpingId())
                .putExtra("position", position)
                .putExtra("flag", 4), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a missing position extra falls back to row 0.
        if (resultCode == -1 && data != null) {
            int mClickPosition = data.getIntExtra("position", 0);
            String mHelpingId = list.get(mClickPosition).getHelpingId();
            for (MyJoinHelpListBean bean : list) {
                if (mHelpingId.equals(bean.getHelpingId())) {
                    bean.setIsSubTask(true);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on any child view of a row triggers applyPoint for that row's helping id.
        mPresenter.applyPoint(list.get(position).getHelpingId());
    }
}
