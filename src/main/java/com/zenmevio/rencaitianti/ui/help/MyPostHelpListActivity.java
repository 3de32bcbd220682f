/*
 * Lists the help posts fetched by getMyPostHelpList in one of three modes chosen by the "flag"
 * intent extra: all posts, posts pending review, or ended posts. Pages of 20 are requested through
 * MyPostHelpListPresenter, which replies through onListSuccess or onListFailed. page, totalPage
 * and isRefreshing carry the paging state between a request and its reply. The two filtered modes
 * drop rows from each fetched page on the client, while paging still follows the server's total
 * row count. Child clicks on a row open the profile, the withdraw dialog, task distribution,
 * details or editing, depending on the row's states and the mode.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.MineHelpListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.post.PostHelpActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的帮扶列表
 * */
public class MyPostHelpListActivity extends BaseActivity<MyPostHelpListPresenter> implements MyPostHelpListView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The next page to request. It is reset to 1 on refresh and raised by one after each
     * successful reply.
     */
    private int page = 1;
    /**
     * The page count worked out from the last reply's row count, which is 0 until the first reply
     * arrives.
     */
    private int totalPage;
    /**
     * Tells onListSuccess whether to clear the list before adding the page, and is set by each
     * initRequest.
     */
    private boolean isRefreshing = true;
    private MineHelpListAdapter listAdapter;
    private List<MyPostHelpListBean> list;
    //我的帮扶
    private final int TYPE_MY_POST = 0;
    //审核中
    private final int TYPE_CHECKING = 1;
    //已结束
    private final int TYPE_END = 2;
    //0我的帮扶，1审核中，2已结束
    private int flag;
    /**
     * Inflated once in initView and set on the adapter when the list ends up empty in the
     * all-posts and pending-review modes.
     */
    private View emptyView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    protected MyPostHelpListPresenter createPresenter() {
        return new MyPostHelpListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra means mode 0, all posts, and any value other than 0 or 1 gets the ended
        // title.
        flag = getIntent().getIntExtra("flag", 0);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_loading_empty, null);
        tvTitle.setText(flag == TYPE_MY_POST ? "我的帮扶" : flag == TYPE_CHECKING ? "审核中" : "已结束");
        list = new ArrayList<>();
        listAdapter = new MineHelpListAdapter(list);
        listAdapter.setOnItemChildClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRequest(true);
    }

    private void initRequest(boolean isRefresh) {
        // A load-more keeps the page already advanced by the previous reply, so it asks for the
        // next unseen page.
        page = isRefresh ? 1 : page;
        this.isRefreshing = isRefresh;
        mPresenter.getMyPostHelpList(page, isRefreshing);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with 45 rows totalPage is 3, so after three replies page is 4 and the next pull
        // shows no more data. Before any reply totalPage is 0, so a pull shows no more data at
        // once.
        if (page <= totalPage) {
            initRequest(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onListSuccess(List<MyPostHelpListBean> response, BaseResponse<List<MyPostHelpListBean>> rspBody) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            list.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A null page is treated as empty, so addAll and the loops below still work.
        if (response == null) {
            response = new ArrayList<>();
        }
        //0我的帮扶，1审核中，2已结束
        if (flag == TYPE_MY_POST) {
            list.addAll(response);
            listAdapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                listAdapter.setEmptyView(emptyView);
            }
            if (list.isEmpty()) {
                listAdapter.setEmptyView(emptyView);
            }
        }
        //判断审核状态为1代表待审核
        if (flag == TYPE_CHECKING) {
            // Only rows with HelpingState 0 and ExamineState 1 are kept, so a page of 20 can add
            // fewer rows, or none.
            for (MyPostHelpListBean item : response) {
                if (item.HelpingState == 0 && item.ExamineState == 1) {
                    list.add(item);
                }
            }
            if (list.isEmpty()) {
                listAdapter.setEmptyView(emptyView);
            }
            listAdapter.notifyDataSetChanged();
        }
        //已结束的帮扶
        if (flag == TYPE_END) {
            // Only rows with HelpingState 3 and ExamineState 2 are kept.
            for (MyPostHelpListBean item : response) {
                if (item.HelpingState == 3 && item.ExamineState == 2) {
                    list.add(item);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
        // 20 matches the pageSize sent by MyPostHelpListPresenter, so change them together. With
        // 45 rows, 45 / 20.0 rounds up to 3 pages.
        totalPage = (int) Math.ceil(rspBody.getRowCount() / 20.0);
        // page is raised even when filtering kept nothing, so the next load-more moves on to the
        // following server page.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onListFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * isStauts true gives the withdrawn message and false the enabled one, and then the screen
     * closes.
     */
    @Override
    public void onDeleteSuccess(boolean isStauts, String response, BaseResponse<String> rspBody) {
        ToastUtils.showShort(isStauts ? "撤回成功" : "启用成功");
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    /**
     * Reloads page 1 each time the screen comes to the front, so the rows are fetched again after
     * returning from the screens opened below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRequest(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //当前状态
        int HelpingState = list.get(position).HelpingState;
        int ExamineState = list.get(position).ExamineState;
        boolean IsStauts = list.get(position).IsStauts;
        switch (view.getId()) {
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(this, list.get(position).UserId);
                break;
            case R.id.btnWithdraw:
                // A row pending review opens the withdraw-or-enable dialog. A row awaiting
                // completion opens task distribution with the post id unless SignNum is 0. Other
                // states do nothing.
                if (ExamineState == 1 && HelpingState == 0) { //待审核中状态
                    mPresenter.showDialog(this, list.get(position).HelpingId, IsStauts);
                } else if (ExamineState == 2 && HelpingState == 1) { //待完成
                    if (list.get(position).SignNum == 0) {
                        ToastUtils.showShort("暂无报名人数");
                        return;
                    }
                    startActivity(new Intent(this, DistributeTaskActivity.class).putExtra("id", list.get(position).HelpingId));
                }
                break;
            case R.id.rootView:
                if (flag == TYPE_MY_POST) {
                    // In the all-posts mode, rows with ExamineState 2 and HelpingState 1, or with
                    // HelpingState 2, open details. Every other state opens the edit screen with
                    // the whole row.
                    if ((ExamineState == 2 && HelpingState == 1) || (HelpingState == 2)) { //查看详情
                        startActivity(new Intent(this, MyPostHelpDetailsActivity.class).putExtra("id", list.get(position).HelpingId).putExtra("flag", flag));
                    } else {
                        //进入编辑页面
                        PostHelpActivity.startActivity(this, list.get(position));
                    }
                } else {
                    //不是我的帮扶都进入详情页面
                    startActivity(new Intent(this, MyPostHelpDetailsActivity.class).putExtra("id", list.get(position).HelpingId).putExtra("flag", flag));
                }
                break;
        }
    }
}
