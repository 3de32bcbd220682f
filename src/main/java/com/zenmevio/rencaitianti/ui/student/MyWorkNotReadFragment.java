package com.zenmevio.rencaitianti.ui.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.WorkNotReadListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.post.WriteWorkActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the student's commits for statusId 1 and commitStatusId 2, 20 per page, with
 * pull-to-refresh and load-more.
 */
public class MyWorkNotReadFragment extends BaseFragment<MyWorkNotReadPresenter> implements MyWorkNotReadView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private List<MyWorkListBean> mData;
    private WorkNotReadListAdapter adapter;
    private boolean isRefreshing;

    private int statusId = 1;
    private int commitStatusId = 2;
    private int page = 1;
    private int totalPage;

    @Override
    protected MyWorkNotReadPresenter createPresenter() {
        return new MyWorkNotReadPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    protected void request() {
        super.request();
        // The first load starts here in request(), not in initView.
        initRequest(true);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new WorkNotReadListAdapter(mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page holds the next page to fetch, because every successful load increments it.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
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

    private void initRequest(boolean refresh) {
        // Load-more keeps the current page; refresh restarts at page 1.
        page = refresh ? 1 : page;
        isRefreshing = refresh;
        mPresenter.getData(statusId, commitStatusId, page, isRefreshing);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyWorkListBean bean = mData.get(position);
        int id = view.getId();
        // The write screen is opened for a result with request code 10001; an OK result reloads
        // from page 1.
        if (id == R.id.btnWriteWork) {

            Intent intent = new Intent(getActivity(), WriteWorkActivity.class);
            intent.putExtra("data", mData.get(position));
            startActivityForResult(intent,10001);

        } else if (id == R.id.ivAvatar) {

            ViewOtherInfoActivity.startActivity(getActivity(),bean.UserId);

        } else if (id == R.id.rootView) {

            // The detail screen is started without expecting a result back.
            WorkDetailActivity.startActivity(getActivity(),bean.CommitId,false,position);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the list from page 1.
        if ( Activity.RESULT_OK == resultCode)
            initRequest(true);
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onGetDataSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Page count from the total row count, e.g. 45 rows gives 3 pages; the 20 matches the
        // presenter's page size.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0);
        page++;
    }
}
