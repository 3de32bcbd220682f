/*
 * Shows a paged list of teacher-student rows filtered by a keyword from the launching intent, and
 * opens a detail screen for a tapped row. initView wires the adapter to mData, loads page 1, and
 * registers refresh and load-more handlers that request pages through MentorListPresenter. The
 * MentorListView callbacks getDataSuccess and getDataFailure then update the list. The fields
 * page, totalPage and isRefreshing carry state from each request to its callback. They decide
 * whether rows are replaced or appended, and when loading more stops.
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
import com.zenmevio.rencaitianti.adapter.home.TeacherStudentAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;
import com.zenmevio.rencaitianti.ui.home.MentorListPresenter;
import com.zenmevio.rencaitianti.ui.home.MentorListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师列表
 */
public class MentorListActivity extends BaseActivity<MentorListPresenter> implements MentorListView, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TeacherStudentListBean> mData;
    private TeacherStudentAdapter adapter;
    private int totalPage;
    /**
     * The next page to request; after the first successful load it is 2.
     */
    private int page = 1;
    private String keyWord="";
    /**
     * Records whether the latest request was a refresh, so getDataSuccess knows whether to clear
     * mData first.
     */
    private boolean isRefreshing=true;

    /**
     * The key travels as the "keyWord" extra that initView reads back.
     */
    public static void startActivity(Activity context, String key) {
        Intent intent = new Intent(context, MentorListActivity.class);
        intent.putExtra("keyWord", key);
        context.startActivity(intent);
    }


    @Override
    protected MentorListPresenter createPresenter() {
        return new MentorListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("师徒列表");
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // and is passed to the presenter as is.
        keyWord = getIntent().getStringExtra("keyWord");
        mData = new ArrayList<>();
        adapter = new TeacherStudentAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first load starts before the listeners are registered; the initial page does not
        // depend on them.
        initRequest(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any success, totalPage is 0 and page is 1, so load-more reports no more
                // data. With totalPage 3, three successful loads leave page at 4, and the next
                // load-more also stops.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // A retry always restarts from page 1, as a refresh does.
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean isRefreshing) {
         // A refresh resets to page 1; a load-more keeps page, which already points at the next
         // page after the last success.
         MentorListActivity.this.page = isRefreshing ? 1 : page;
        this.isRefreshing=isRefreshing;
        mPresenter.getDataList(keyWord, page);
    }

    @Override
    public void getDataSuccess(List<TeacherStudentListBean> data, BaseResponse<List<TeacherStudentListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing){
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
        // Treats pages as 20 rows each. For example, a row count of 45 gives 45 / 20.0 = 2.25,
        // which rounds up to 3 pages.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // Advances after every success, including a refresh, which leaves page at 2.
        page++;
    }

    @Override
    public void getDataFailure() {
        // On failure page and mData are left unchanged, so the next load-more requests the same
        // page again.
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
        // position indexes mData, the list the adapter displays.
        TeacherStudentDetailActivity.startActivity(this, mData.get(position).Id);
    }
}
