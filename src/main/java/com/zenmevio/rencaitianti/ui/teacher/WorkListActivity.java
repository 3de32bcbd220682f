/*
 * Shows a paged, pull-to-refresh list of submitted homework matching the WorkListSearchBean from
 * the launching Intent, and lets the user open, like, unlike or comment on each entry. initView
 * builds the adapter, the comment popup and the refresh listeners, then sends the first request.
 * initRequest sends each request through the presenter, and getDataSuccess or getDataFailure stop
 * the refresh and load-more spinners. page, totalPage and isRefreshing are shared between a
 * request and its reply, so each reply is handled in the mode of the request started last. mPos
 * carries the row picked for commenting from the click handler to onSend and addCommentSuccess.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.WorkListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;
import com.zenmevio.rencaitianti.bean.student.WorkListSearchBean;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.home.WorkListPresenter;
import com.zenmevio.rencaitianti.ui.home.WorkListView;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkListActivity extends BaseActivity<WorkListPresenter> implements WorkListView,
        BaseQuickAdapter.OnItemChildClickListener, WorkReplayPopupWindow.OnKeybordListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private WorkReplayPopupWindow replayPopupWindow;

    /**
     * Holds the keyword and user ids sent with every page request, and the realName shown in the
     * title.
     */
    private WorkListSearchBean searchBean;
    private List<CommitJobPageListBean> mData;
    private WorkListAdapter adapter;

    /**
     * Next page to request: starts at 1, goes back to 1 on refresh and moves up by one after each
     * successful reply.
     */
    private int page = 1;
    /**
     * Set from the row count of the last reply; load-more sends a request only while page <=
     * totalPage.
     */
    private int totalPage;
    /**
     * Mode of the latest request, read by getDataSuccess to choose between clearing and appending.
     */
    private boolean isRefreshing = true;
    /**
     * Row whose comment button was tapped last.
     */
    private int mPos;

    /**
     * The bean travels as a Parcelable extra under "data", which initView reads back.
     */
    public static void startActivity(Activity activity, WorkListSearchBean bean) {
        Intent intent = new Intent(activity, WorkListActivity.class);
        intent.putExtra("data", bean);
        activity.startActivity(intent);
    }

    @Override
    protected WorkListPresenter createPresenter() {
        return new WorkListPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry always reloads from page 1.
        initRequest(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("作业列表");
        searchBean = getIntent().getParcelableExtra("data");
        // With no search bean the generic title stays, and no list, popup or request is set up.
        if(searchBean == null) return;
        tvTitle.setText(String.format("%s的作业列表", searchBean.realName));
        mData = new ArrayList<>();
        adapter = new WorkListAdapter(this, mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        replayPopupWindow = new WorkReplayPopupWindow(this, this);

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
                // Example: the first reply reports 45 rows, so page is 2 and totalPage is 3. Pages
                // 2 and 3 load, and then page 4 > 3 ends loading.
                if(page <= totalPage) {
                    initRequest(false);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRequest(boolean isRefresh) {
        // A load-more keeps the current page, which the previous successful reply already
        // advanced.
        page = isRefresh ? 1 : page;
        isRefreshing = isRefresh;
        mPresenter.getDataList(page, searchBean.keyWord, searchBean.teacherUserId, searchBean.studentUserId, true);
    }

    @Override
    public void getDataSuccess(List<CommitJobPageListBean> data, BaseResponse<List<CommitJobPageListBean>> res) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if(isRefreshing){
            mData.clear();
        }
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // Page count for 20 rows per page; Math.ceil returns a double, hence the cast. Example: 45
        // rows round up to 3 pages.
        totalPage = (int) Math.ceil(res.getRowCount() / 20.0);
        // After a refresh this makes page 2, so the next load-more asks for the page that follows
        // the rows now shown.
        page++;
    }

    @Override
    public void getDataFailure() {
        // Page and rows stay as they were, so the next load-more asks for the same page again.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void addLikeSuccess(int pos) {
        // pos is the position that onItemChildClick passed to the presenter with the like request.
        mData.get(pos).IsLike = true;
        mData.get(pos).LikeNum++;
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void cancelLikeSuccess(int pos) {
        mData.get(pos).IsLike = false;
        mData.get(pos).LikeNum--;
        // Keeps the count from going negative: a count of 0 that is decremented to -1 is set back
        // to 0.
        mData.get(pos).LikeNum = mData.get(pos).LikeNum >= 0 ? mData.get(pos).LikeNum : 0;
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void addCommentSuccess(String msg) {
        // Empties the popup input for the next comment, and raises the shown count locally instead
        // of reloading the list.
        replayPopupWindow.editText.setText("");
        mData.get(mPos).CommentNum++;
        adapter.notifyItemChanged(mPos);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        CommitJobPageListBean item = mData.get(pos);
        switch (view.getId()){
            case R.id.rootView:
                WorkDetailActivity.startActivity(this, item.CommitId, pos);
                break;
            case R.id.mbLikeNum:
                if(item.IsLike){
                    mPresenter.cancelCommitJobLike(item.CommitId, pos);
                }else {
                    mPresenter.addCommitJobLike(item.CommitId, pos);
                }
                break;
            case R.id.mbComment:
                CommonUtils.showHideKeyboard(this);
                replayPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                // Remembered so that onSend posts to this row and addCommentSuccess updates it.
                this.mPos = pos;
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void onSend(String text) {
        // The comment goes to the CommitId of the row stored in mPos by the last comment tap.
        mPresenter.addComment(mData.get(mPos).CommitId, "0", "0", text);
    }
}
