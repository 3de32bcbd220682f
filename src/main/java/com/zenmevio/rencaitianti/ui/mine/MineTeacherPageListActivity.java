/*
 * Shows one paged list of teacher records: the teacher list when statusId is 0, the graduated list
 * for any other value. One shared mData list sits behind two adapters, and only one of them is
 * attached. initRequest asks the presenter for a page of 20 rows. onGetDataSuccess clears the rows
 * on a refresh, appends the new ones, recomputes totalPage from the row count and advances page,
 * so refresh and load-more share page, totalPage and isRefreshing. Tapping a row's detail either
 * opens the detail screen, or, when the row has no plan periods, fetches the detail and opens the
 * growth plan for a result that onActivityResult copies back into the tapped row.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MeGraduatedAdapter;
import com.zenmevio.rencaitianti.adapter.me.MeTeacherPageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipActivity;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherUploadPictureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师/出师页列表
 */
public class MineTeacherPageListActivity extends BaseActivity<MineTeacherPageListPresenter>
        implements MineTeacherPageListView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Compared with statusId to choose the title and the adapter, and in the presenter to choose
     * the kind of empty view.
     */
    public static final int TYPE_TEACHER = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each successful
     * response.
     */
    private int page = 1;
    /**
     * Stays 0 until the first success, so a load-more before then ends at once with no more data.
     */
    private int totalPage;

    /**
     * Both adapters wrap the same mData list, so changes to it show in whichever one is attached.
     */
    private MeTeacherPageAdapter adapter;
    private MeGraduatedAdapter graduatedAdapter;
    /**
     * 是否正在刷新
     */
    private boolean isRefreshing = true;
    private List<TeacherPageList> mData;
    /**
     * 列表类型
     * 0:导师列表
     * 其他:已出师列表
     */
    private int statusId = 0;

    /**
     * Passes type as the statusId extra that initView reads back.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MineTeacherPageListActivity.class);
        intent.putExtra("statusId", type);
        context.startActivity(intent);
    }

    @Override
    protected MineTeacherPageListPresenter createPresenter() {
        return new MineTeacherPageListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_teacher_page_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // With no extra the value is 1, which selects the graduated list, not TYPE_TEACHER.
        statusId = getIntent().getIntExtra("statusId", 1);
        tvTitle.setText(statusId == TYPE_TEACHER ? R.string.master_list : R.string.graduated);
        mData = new ArrayList<>();
        adapter = new MeTeacherPageAdapter(mData);
        adapter.setOnItemChildClickListener(this);
        graduatedAdapter = new MeGraduatedAdapter(mData);
        graduatedAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(statusId == TYPE_TEACHER ? adapter : graduatedAdapter);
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
                // page already points past the last loaded page, so with totalPage 3 requests go
                // out for pages 2 and 3, and the footer stops once page becomes 4.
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

    private void initRequest(boolean isRefreshing) {
        // A refresh restarts at page 1, while a load-more keeps the page advanced by the last
        // success. The flag is stored so onGetDataSuccess knows whether to clear the rows.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getDataList(page, statusId, isRefreshing);
    }

    @Override
    public void onGetDataSuccess(List<TeacherPageList> list, BaseResponse<List<TeacherPageList>> resp) {
        // On a refresh the old rows are dropped. On a load-more the current rows stay and the
        // response is added to them.
        if (isRefreshing) {
            mData.clear();
        }
        // Stops both indicators, whichever kind of request just finished.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(list);
        // Both adapters are notified because either may be the one showing mData.
        adapter.notifyDataSetChanged();
        graduatedAdapter.notifyDataSetChanged();
        // The divisor 20 must match the "pagesize" the presenter sends. Example: 45 rows gives
        // (45 + 19) / 20 = 3 pages, and 40 rows gives 2 pages.
        totalPage = (resp.getRowCount() + 19) / 20;
        // page now names the next page to fetch; once it passes totalPage the footer switches to
        // its no-more-data state.
        page++;
        //没有更多了
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailure() {
        // page is left unchanged, so the next load-more or refresh asks for the same page again.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        // Inflated without a parent and set only on the teacher adapter, because the presenter
        // calls this only for an empty teacher list; its button opens ApprenticeshipActivity.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_teacher, null);
        MaterialButton btnAdd = emptyView.findViewById(R.id.btnAddTeacher);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApprenticeshipActivity.class);
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onTeacherDetail(TeacherStudentDetailBean bean) {
        // The growth plan screen returns its edited plan periods to onActivityResult.
        GrowPlanActivity.startActivityForResult(this, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Converts each returned plan period into the list's own bean type, copying Content,
            // Begin and End.
            ArrayList<TeacherStudentDetailBean.StudentPlanJsonsBean> result = data.getParcelableArrayListExtra("data");
            List<TeacherPageList.StudentPlanJsonsBean> jsonsBeans = new ArrayList<>();
            for (TeacherStudentDetailBean.StudentPlanJsonsBean bean : result) {
                TeacherPageList.StudentPlanJsonsBean studentPlanJsonsBean = new TeacherPageList.StudentPlanJsonsBean();
                studentPlanJsonsBean.Content = bean.Content;
                studentPlanJsonsBean.End = bean.End;
                studentPlanJsonsBean.Begin = bean.Begin;
                jsonsBeans.add(studentPlanJsonsBean);
            }
            // clickPos was set in onItemChildClick when the row was tapped, so the new periods go
            // back into that row.
            mData.get(clickPos).StudentPlanJsons = jsonsBeans;
            //局部更新
            adapter.notifyItemChanged(clickPos);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 记录 点击的item位置
     */
    private int clickPos;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Plan periods are read first so the tvDetail case can choose between the two detail
        // paths.
        List<TeacherPageList.StudentPlanJsonsBean> studentPlanJsonsBeans = mData.get(position).StudentPlanJsons;
        // Kept for onActivityResult, which must update the same row once the growth plan screen
        // returns.
        clickPos = position;
        switch (view.getId()) {
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
            case R.id.btnStatus:
                // Hands the whole row to the upload screen.
                TeacherUploadPictureActivity.startActivity(this, mData.get(position));
                break;
            case R.id.tvDetail:
                //没有时间段，不能查看详情
                if (studentPlanJsonsBeans == null || studentPlanJsonsBeans.isEmpty()) {
                    // With no periods the presenter fetches the full detail, and onTeacherDetail
                    // then opens the growth plan editor.
                    mPresenter.getTeacherData(mData.get(position).Id);
                } else {
                    // Rows that already have periods open the detail screen by id.
                    MineTeacherDetailActivity.startActivity(this, mData.get(position).Id, MineTeacherDetailActivity.TYPE_TEACHER);
                }
                break;
            default:
                break;
        }
    }
}
