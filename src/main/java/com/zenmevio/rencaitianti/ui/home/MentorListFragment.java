/*
 * Shows a paged list in pages of 20, with pull-to-refresh and load-more, and opens a detail screen
 * when a child view of a row is clicked. initRequest sets page and isRefreshing before asking the
 * presenter. getDataSuccess then replaces or appends rows, works out totalPage from the reply's
 * row count and advances page. The load-more listener compares page with totalPage to decide
 * whether to request again or report no more data.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.TeacherStudentAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MentorListFragment extends BaseFragment<MentorListPresenter> implements MentorListView,BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    private List<TeacherStudentListBean> mData;
    private TeacherStudentAdapter adapter;
    /**
     * Next page to request. It starts at 1 and is advanced after every successful load, including
     * refreshes.
     */
    private int page = 1;
    /**
     * Page count from the last reply. It is 0 until the first success, so a load-more before then
     * ends with no more data.
     */
    private int totalPage;
    /**
     * Never changed here, so it stays empty, and the presenter sends no keyword.
     */
    private String keyWord = "";
    /**
     * Stored because the reply arrives later; getDataSuccess reads it to choose between clearing
     * and appending.
     */
    private boolean isRefreshing = true;

    @Override
    protected MentorListPresenter createPresenter() {
        return new MentorListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_apprenticeship_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new TeacherStudentAdapter(getActivity(), mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        //首次请求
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
                //请求下一页数据
                if (page <= totalPage) {
                    // With 45 rows, totalPage is 3, so pages 2 and 3 load here. Once page reaches
                    // 4, the else branch ends load-more.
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

    /**
     * A refresh resets to page 1, while a load-more keeps the page already advanced by the last
     * success.
     */
    private void initRequest(boolean isRefreshing) {
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getDataList(keyWord, page);
    }

    @Override
    public void getDataSuccess(List<TeacherStudentListBean> list, BaseResponse<List<TeacherStudentListBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Row count divided by the page size of 20 used in the presenter, rounded up; for example,
        // 41 rows gives 3 pages.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0);
        page++;
    }

    @Override
    public void getDataFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes mData directly, and the row's Id is passed to the detail screen.
        TeacherStudentListBean bean = mData.get(position);
        TeacherStudentDetailActivity.startActivity(getActivity(),bean.Id);
    }
}
