/*
 * Shows a paged list of student records for one status filter read from the launching intent, and
 * opens related screens when parts of a row are tapped. initView picks a title and one of two
 * adapters that share a single backing list, then asks the presenter for page 1. Pull-to-refresh
 * restarts at page 1, and load-more asks for the current page while it does not exceed totalPage.
 * The presenter answers through onGetDataSuccess or onFailure, which stop the refresh indicators,
 * merge rows into mData and advance the page counter, so page names the next page to fetch.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MineStudentGraduatedAdapter;
import com.zenmevio.rencaitianti.adapter.me.MineStudentPageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;
import com.zenmevio.rencaitianti.ui.rank.RankImageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineStudentPageListActivity extends BaseActivity<MineStudentPageListPresenter> implements MineStudentPageListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: starts at 1 and goes back to 1 on every refresh. totalPage stays 0
     * until the first reply arrives.
     */
    private int page = 1;
    private int totalPage;
    /**
     * Records whether the request in flight is a refresh, so the reply handler knows to clear the
     * list. Only the mode of the most recently started request is kept.
     */
    private boolean isRefreshing = true;
    /**
     * 0 selects the full list; any other value shows the learning or graduated subset, depending
     * on isLearning.
     */
    private int statusId = 0;
    private boolean isLearning;
    private List<StudentPageListBean> mData;
    private MineStudentPageAdapter adapter;
    private MineStudentGraduatedAdapter graduatedAdapter;
    private final int TYPE_LIST = 0;

    /**
     * The value i is stored as the "statusId" extra, and both extras are read back under the same
     * keys in initView.
     */
    public static void startActivity(Context context, int i,boolean isLearning) {
        Intent intent = new Intent(context, MineStudentPageListActivity.class);
        intent.putExtra("statusId", i);
        intent.putExtra("isLearning",isLearning);
        context.startActivity(intent);
    }

    @Override
    protected MineStudentPageListPresenter createPresenter() {
        return new MineStudentPageListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statusId = getIntent().getIntExtra("statusId", 0);
        isLearning=getIntent().getBooleanExtra("isLearning",false);
        // statusId 0 gives the list title whatever isLearning is; a nonzero statusId gives the
        // learning title when isLearning is true and the graduated title otherwise.
        String title = statusId == 0 ? "徒弟列表":isLearning?"学习中":"已毕业";
        tvTitle.setText(title);
        mData = new ArrayList<>();
        // Both adapters wrap the same mData list, so filling mData once and notifying both keeps
        // whichever adapter is attached up to date.
        adapter = new MineStudentPageAdapter(mData,isLearning);
        adapter.setOnItemChildClickListener(this);
        graduatedAdapter = new MineStudentGraduatedAdapter(mData);
        graduatedAdapter.setOnItemChildClickListener(this);
        // The graduated adapter is used only when statusId is nonzero and isLearning is false.
        recyclerView.setAdapter(isLearning||statusId==0 ? adapter : graduatedAdapter);
        initRequest(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first reply totalPage is 0, so page 1 <= 0 is false and load-more
                // just shows no-more-data instead of requesting.
                if (page <= totalPage)
                    initRequest(false);
                else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    /**
     * A refresh resets page to 1; a load-more reuses page, which the last success has already
     * moved past the last loaded page.
     */
    private void initRequest(boolean isRefresh) {
        page = isRefresh ? 1 : page;
        isRefreshing = isRefresh;
        mPresenter.getDataList(page, statusId, isRefresh);
    }

    @Override
    public void onGetDataSuccess(List<StudentPageListBean> data, BaseResponse<List<StudentPageListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
        graduatedAdapter.notifyDataSetChanged();
        // Rounds the row count up to whole pages of 20, the page size the presenter sends. For
        // example, 41 rows gives (41+19)/20 = 3, 40 rows gives 2, and 0 rows gives 0.
        totalPage = (response.getRowCount() + 19) / 20;
        // After page 3 of 3 loads, page becomes 4, which is greater than 3, so load-more is
        // closed. A later refresh sets page back to 1.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * page and mData are left as they are, so the next load-more asks for the same page again.
     */
    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData directly, which works because both adapters display mData in its
        // order. The avatar passes the row's UserId, and the other two targets pass its Id; the
        // detail screen opens in student mode.
        switch (view.getId()) {
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
            case R.id.btnStatus:
                RankImageListActivity.startActivity(this, mData.get(position).Id);
                break;
            case R.id.tvDetail:
                MineTeacherDetailActivity.startActivity(this, mData.get(position).Id, MineTeacherDetailActivity.TYPE_STUDENT);
                break;
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_teacher_page_list;
    }
}
