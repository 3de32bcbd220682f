/*
 * Lists pending applications page by page, twenty rows at a time, with pull-to-refresh and
 * load-more. The activity tracks the next page and the page total, and the presenter fetches a
 * page. The presenter then calls back with the rows and the raw response, whose row count sets the
 * page total. Tapping a row's plan button makes the presenter fetch the relation detail and then
 * open the plan screen. An OK return from that screen reloads the list from page one.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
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
import com.zenmevio.rencaitianti.adapter.me.MeApplyAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTeacherApplyList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineApplyPageListActivity extends BaseActivity<MineApplyPageListPresenter> implements MineApplyPageListView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The next page to request; it starts at 1 and advances only after a successful load.
     */
    private int page = 1;
    /**
     * Derived from the row count in each success reply; it stays zero until the first reply
     * arrives.
     */
    private int totalPage;
    /**
     * Remembers whether the pending request is a refresh, because the success callback needs that
     * to decide whether to clear the old rows.
     */
    private boolean isRefresh;
    private List<MyTeacherApplyList> mData;
    private MeApplyAdapter adapter;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.loading_content) SmartRefreshLayout refreshLayout;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineApplyPageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_teacher_page_list;
    }

    @Override
    protected MineApplyPageListPresenter createPresenter() {
        return new MineApplyPageListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more keeps the page that the last success advanced
        // to.
        page = isRefresh ? 1 : page;
        this.isRefresh = isRefresh;
        // The type argument is fixed at 1 for this list.
        mPresenter.getDataList(1, page, isRefresh);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("申请中");
        mData = new ArrayList<>();
        adapter = new MeApplyAdapter(mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with 45 rows totalPage is 3. After pages 1 to 3 load, page becomes 4,
                // which exceeds 3, so the footer reports that no more data exists.
                if(page <= totalPage) initRequest(false);
                else refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onGetDataSuccess(List<MyTeacherApplyList> data, BaseResponse<List<MyTeacherApplyList>> response) {
        // Old rows are dropped on a refresh, also offline with a cached reply, before new rows are
        // added; in every other case results are appended.
        if (isRefresh) mData.clear();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // the presenter forwards empty results, which may come as null
        if (data != null) mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Example: a row count of 45 gives ceil(2.25) = 3 pages; the 20 must match the page size
        // the presenter requests.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // The page advances only on success, so a failed load-more asks for the same page again
        // next time.
        page += 1;
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toGrowPlanActivity(TeacherStudentDetailBean bean) {
        GrowPlanActivity.startActivityForResult(this, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the plan screen returns OK together with an intent.
        if (Activity.RESULT_OK==resultCode && data!=null) {
            initRequest(true);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btnWritePlan:
                // Position indexes mData, the same list object the adapter was built on, so the
                // clicked row and this lookup match.
                mPresenter.getTeacherStudentDetail(mData.get(position).RelationId);
                break;
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
        }
    }
}
