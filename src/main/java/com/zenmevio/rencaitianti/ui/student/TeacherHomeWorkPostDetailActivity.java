/*
 * Shows one posted assignment to its teacher: a header with the title, the time it was set and a
 * submission count, followed by a pull-to-refresh, load-more list of submissions, 20 rows per
 * page. The activity gets the assignment through its intent and asks the presenter for data. The
 * presenter first loads the header and then chains the first list page; replies come back through
 * the TeacherHomeWorkPostDetailView callbacks. The fields page, totalPage and isRefreshing carry
 * the paging state between requests and replies. The generated binding fills the view fields and
 * sends back clicks to onViewClicked.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.TeacherHomeWorkDetailAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.PostHomeWorkActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeWorkPostDetailActivity extends BaseActivity<TeacherHomeWorkPostDetailPresenter> implements TeacherHomeWorkPostDetailView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvWorkTitle)
    TextView tvWorkTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * The next page number to ask the server for. Refresh paths reset it to 1, and
     * onGetListDataSuccess advances it after each reply.
     */
    private int page = 1;
    private List<TeacherSelectCommitJobPageListBean> mData;
    private TeacherHomeWorkDetailAdapter adapter;
    /**
     * Tells the next list reply whether to replace the rows or append to them. Every refresh path
     * sets it true; only initRequest(false) sets it false.
     */
    private boolean isRefreshing;
    /**
     * Stays 0 until the first list reply arrives. A load-more before then finds page 1 > 0 and
     * ends with no more data.
     */
    private int totalPage;
    private TeachersHomeWork homeWork;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacher_home_work_detail;
    }

    @Override
    protected TeacherHomeWorkPostDetailPresenter createPresenter() {
        return new TeacherHomeWorkPostDetailPresenter(this);
    }


    /**
     * The assignment travels as an extra under the key "data", which initView reads back with
     * getParcelableExtra.
     */
    public static void startActivity(Context mContext, TeachersHomeWork mData) {
        Intent intent = new Intent(mContext, TeacherHomeWorkPostDetailActivity.class);
        intent.putExtra("data", mData);
        mContext.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("提交详情");

        homeWork = getIntent().getParcelableExtra("data");
        // Without the extra, the method stops here, before the adapter and the refresh listeners
        // are set up.
        if (homeWork == null) return;
        // 编辑: the assignment's own screen edits or deletes it
        findViewById(R.id.btnRight).setOnClickListener(v -> PostHomeWorkActivity.startActivityForResult(this, homeWork.Id));

        // Loads the header; when it succeeds, the presenter requests this page of the list with
        // the refresh flag set.
        mPresenter.getDetailData(homeWork.Id, page);

        mData = new ArrayList<>();

        adapter = new TeacherHomeWorkDetailAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh goes through getDetailData rather than initRequest, so the
                // header and its count reload together with page 1.
                page = 1;
                isRefreshing = true;
                mPresenter.getDetailData(homeWork.Id, page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 41 rows, totalPage is 3. After the refresh, page is 2, and
                // load-mores fetch pages 2 and 3. Once page reaches 4, the next pull reports no
                // more data.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the header and first page reload after the
        // edit screen or a submission detail closes.
        page = 1;
        isRefreshing = true;
        mPresenter.getDetailData(homeWork.Id, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        page = 1;
        isRefreshing = true;
        mPresenter.getDetailData(homeWork.Id, page);
    }

    /**
     * Only load-more calls this, with false. The page is kept and only the list is fetched, so the
     * header is not reloaded.
     */
    private void initRequest(boolean isRefreshing) {
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getDetailList(homeWork.Id, page, this.isRefreshing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deleted assignment leaves nothing to show, so the screen closes. Any other result
        // falls through to the reload in onResume.
        if (resultCode == PostHomeWorkActivity.RESULT_DELETED) {
            finish();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDetailDataSuccess(TeacherArrangeJobBean data) {
        tvWorkTitle.setText(data.JobTitle);
        tvTime.setText(String.format("布置时间：%s", data.AddTime));
        tvNumber.setText(String.format("%d个徒弟提交作业", data.UnReadOverNum));
    }

    @Override
    public void onGetListDataSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> model) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) mData.clear();
        // The binding's unbind nulls refreshLayout, so a reply that arrives late skips the
        // indicators.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The adapter was built on this same list, so appending to it and then notifying is enough
        // to redraw the rows.
        mData.addAll(data);
        adapter.notifyDataSetChanged();

        // 20 rows per page
        totalPage = (model.getRowCount() + 19) / 20;

        // After a refresh, page 1 has arrived and 2 comes next; after a load-more, the page just
        // fetched is advanced by one. Example: with 20 rows, totalPage is 1 and page becomes 2, so
        // the next load-more ends with no more data.
        page = isRefreshing ? 2 : page + 1;
    }

    @Override
    public void onFiluer() {
        // Stops whichever spinner is running and leaves the rows and page as they are, so the next
        // pull retries the same page.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only taps on a row's rootView open anything; clicks on other child views are ignored.
        switch (view.getId()) {
            case R.id.rootView:
                // position indexes mData, which is the adapter's own list, so it points at the row
                // that was tapped.
                WorkDetailActivity.startActivity(this, mData.get(position).CommitId, true, position);
                break;
        }

    }
}
