/*
 * Shows a paged list of submitted jobs with pull-to-refresh and load-more, and handles likes,
 * comments, profile links and detail navigation from each row. Requests go through
 * WorkListPresenter, and its callbacks edit mData, the list the adapter shares, then notify the
 * adapter. page is the next page to fetch, and totalPage is worked out from the row count. Like
 * changes made elsewhere come in as PriseChangeEvent over EventBus. Registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.WorkListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;
import com.zenmevio.rencaitianti.event.PriseChangeEvent;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkListFragment extends BaseFragment<WorkListPresenter> implements WorkListView, BaseQuickAdapter.OnItemChildClickListener, WorkReplayPopupWindow.OnKeybordListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WorkListAdapter adapter;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the next page to request; totalPage stays 0 until the first response arrives.
     */
    private int page = 1, totalPage;
    private String keyWord = "";
    private List<CommitJobPageListBean> mData;
    /**
     * Records whether the request in flight was a refresh, so getDataSuccess knows whether to
     * clear or append.
     */
    private boolean isRefreshing = true;
    private WorkReplayPopupWindow replayPopupWindow;
    private int mPos;//点击第几个

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_apprenticeship_list;
    }

    @Override
    protected WorkListPresenter createPresenter() {
        return new WorkListPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The adapter holds this same list instance, so mData is only changed in place and never
        // reassigned.
        mData = new ArrayList<>();
        adapter = new WorkListAdapter(getActivity(), mData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        replayPopupWindow = new WorkReplayPopupWindow(getActivity(), this);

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
                // Example: 45 rows give totalPage 3, and after pages 1 to 3 have loaded page is 4,
                // so load-more reports no more data.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    private void initRequest(boolean isShow) {
        // A refresh restarts at page 1, while a load-more reuses page as already advanced by the
        // last success.
        page = isShow ? 1 : page;
        isRefreshing = isShow;
        mPresenter.getDataList(page, keyWord, "", "", isRefreshing);
    }

    @Override
    public void getDataSuccess(List<CommitJobPageListBean> list, BaseResponse<List<CommitJobPageListBean>> baseResponse) {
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

        // Dividing by 20.0 keeps the fraction, so 41 rows give ceil(2.05) = 3 pages rather than 2.
        // page advances only on success, so a failed load-more retries the same page.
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
    public void addLikeSuccess(int position) {
        mData.get(position).IsLike = true;
        mData.get(position).LikeNum++;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void cancelLikeSuccess(int position) {
        mData.get(position).IsLike = false;
        mData.get(position).LikeNum--;
        // Keeps the count from going below 0.
        mData.get(position).LikeNum = mData.get(position).LikeNum >= 0 ? mData.get(position).LikeNum : 0;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void addCommentSuccess(String list) {
        // Clears the popup's input and bumps the count locally instead of reloading the list.
        replayPopupWindow.editText.setText("");
        mData.get(mPos).CommentNum++;
        adapter.notifyItemChanged(mPos);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData directly, since the adapter shows that list.
        CommitJobPageListBean bean = mData.get(position);
        switch (view.getId()) {
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(getActivity(), bean.StudentUserId);
                break;
            case R.id.mbLikeNum:
                if (bean.IsLike) {
                    mPresenter.cancelCommitJobLike(bean.CommitId, position);
                } else {
                    mPresenter.addCommitJobLike(bean.CommitId, position);
                }
                break;
            case R.id.mbComment:
                CommonUtils.showHideKeyboard(getActivity());//弹出软键盘
                replayPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                // Stored so that onSend and addCommentSuccess, which run later, act on this row.
                mPos = position;
                break;
            case R.id.rootView:
                // Passes the row position, and the PriseChangeEvent handler below uses such a
                // position as an index into mData.
                WorkDetailActivity.startActivity(getActivity(), bean.CommitId, position);
                break;
        }
    }

    @Subscribe
    public void onMainThreadEvent(PriseChangeEvent msg) {
        // msg.position must be a valid index into mData, or get throws.
        mData.get(msg.position).LikeNum = msg.likeNum;
        mData.get(msg.position).IsLike = msg.isLike;
        adapter.notifyItemChanged(msg.position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSend(String content) {
        // Posts the comment for the row saved in mPos, passing "0" for the other two ids.
        mPresenter.addComment(mData.get(mPos).CommitId, "0", "0", content);
    }
}
