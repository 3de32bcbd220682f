/*
 * Shows a paged list of student applications. The user can agree to or refuse each one through a
 * confirmation dialog, or open the applicant's profile from the avatar. The activity asks its
 * presenter for pages of 20 rows, and the presenter calls back onGetDataSuccess or onFailure. A
 * reply to an application comes back through onAgreenRefuseSuccess. The fields page, isRefresh and
 * totalPage are shared between the requests and these callbacks, so each request sets isRefresh
 * before the reply that reads it arrives.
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
import com.zenmevio.rencaitianti.adapter.me.MineStudentApplyAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.StudentApplyListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.student.TeacherMessageActivity;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineStudentApplyPageListActivity extends BaseActivity<MineStudentApplyPageListPresenter> implements MineStudentApplyPageListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * mData is the list given to the adapter at creation and is changed in place afterwards. The
     * click handlers index into it with the adapter position.
     */
    private List<StudentApplyListBean> mData;
    private MineStudentApplyAdapter adapter;
    /**
     * page is the next page to request and starts at 1. totalPage stays 0 until the first reply
     * arrives.
     */
    private int page = 1;
    private boolean isRefresh;
    private int totalPage;

    /**
     * These are the reply codes sent to the server as confirm. On success, the same value is
     * written into the row's StatusId.
     */
    private final int TYPE_REFUSE = 3;
    private final int TYPE_AGREE = 2;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MineStudentApplyPageListActivity.class));
    }

    @Override
    protected MineStudentApplyPageListPresenter createPresenter() {
        return new MineStudentApplyPageListPresenter(this);
    }

    /**
     * The first load is a refresh, so it starts at page 1 and clears any existing rows.
     */
    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_teacher_page_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("申请中");

        mData = new ArrayList<>();
        adapter = new MineStudentApplyAdapter(mData);
        // Item-child clicks on the agree and refuse buttons and on the avatar come back to
        // onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points past the last loaded page. With totalPage 3, the load-more
                // after pages 1 to 3 asks for page 4 and ends with no more data. Before any reply,
                // totalPage is 0, so load-more stops at once.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * A retry restarts from page 1, the same as a pull-to-refresh.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean isRefresh) {
        // A load-more keeps the current page, which onGetDataSuccess has already advanced.
        page = isRefresh ? 1 : page;
        // Stored so the reply handler knows whether to clear the list.
        this.isRefresh = isRefresh;
        // Category 1 is fixed here. The page number and the refresh flag vary.
        mPresenter.getDataList(1, page, isRefresh);
    }

    @Override
    public void onGetDataSuccess(List<StudentApplyListBean> list, BaseResponse<List<StudentApplyListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefresh) {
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
        // Pages hold 20 rows, so the row count is rounded up: 45 rows gives (45 + 19) / 20 = 3
        // pages, 40 rows gives 2, and 0 rows gives 0.
        totalPage = (response.getRowCount() + 19) / 20;
        // page advances only on success, so after onFailure the next load-more asks for the same
        // page again.
        page++;
    }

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
        // The row and position are captured here and used later by the dialog callback.
        StudentApplyListBean studentApplyListBean = mData.get(position);
        switch (view.getId()) {
            case R.id.btnRefuse:
                // The dialog shows the applicant's RealName. Only its confirm button sends the
                // reply, and the presenter dismisses the dialog when the call ends.
                DialogsUtil.showAgreenRefuseDialog(this, mData.get(position).RealName, TYPE_REFUSE, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, CommonDialog dialog) {
                        mPresenter.isAgreenApply(position, studentApplyListBean, TYPE_REFUSE, dialog);
                    }
                });
                break;
            case R.id.btnAgreen:
                DialogsUtil.showAgreenRefuseDialog(this, mData.get(position).RealName, TYPE_AGREE, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, CommonDialog dialog) {
                        mPresenter.isAgreenApply(position, studentApplyListBean, TYPE_AGREE, dialog);
                    }
                });
                break;
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
        }
    }

    @Override
    public void onAgreenRefuseSuccess(int position, int comfirm, StudentApplyListBean item, String id) {
        // The row keeps its place and only its status changes, so notifying a single item is
        // enough.
        mData.get(position).StatusId = comfirm;
        adapter.notifyItemChanged(position);

        // On agree, this builds a detail object from the list row and the id returned by the
        // server, with empty message and plan lists, and opens TeacherMessageActivity with it. A
        // refusal only updates the row.
        if (comfirm == TYPE_AGREE) {
            TeacherStudentDetailBean teacherStudentDetailBean = new TeacherStudentDetailBean();
            teacherStudentDetailBean.Id = id;

            TeacherStudentDetailBean.StudentUserInfoBean studentUserInfoBean = new TeacherStudentDetailBean.StudentUserInfoBean();
            studentUserInfoBean.HeadUrl = item.HeadUrl;
            studentUserInfoBean.LevelId = item.LevelId;
            studentUserInfoBean.LevelName = item.LevelName;
            studentUserInfoBean.NickName = item.NickName;
            studentUserInfoBean.RealName = item.RealName;
            studentUserInfoBean.UserName = item.UserName;
            teacherStudentDetailBean.StudentUserInfo = studentUserInfoBean;
            teacherStudentDetailBean.TeacherMsgJsons = new ArrayList<>();
            teacherStudentDetailBean.StudentPlanJsons = new ArrayList<>();
            teacherStudentDetailBean.StudentUserId = item.UserId;

            TeacherMessageActivity.startActivityForResult(MineStudentApplyPageListActivity.this,
                    teacherStudentDetailBean);
        }
    }
}
