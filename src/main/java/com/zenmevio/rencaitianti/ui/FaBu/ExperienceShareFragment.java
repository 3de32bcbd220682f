/*
 * Shows a paged, pull-to-refresh list of shares where each row can be followed, liked, collected,
 * deleted or opened in ExperienceShareDetailsActivity. request() loads page 1 on resume, on
 * pull-down and on a RefreshGrooveEvent. Load-more asks the presenter for the page held in the
 * page counter, and getDataSuccess keeps the usable beans in list, rebuilds data from list and
 * advances the counter. Row actions go to ExperiencePresenter with the row position, and the
 * matching success callback patches that bean in list and redraws only that row. list and data
 * must stay the same length, because one adapter position indexes both.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.ShareListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.bean.post.ShareDetailsBean;
import com.zenmevio.rencaitianti.bean.post.ShareItem;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExperienceShareFragment extends BaseFragment<ExperiencePresenter> implements ExperienceView {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * The beans shown, in row order. Row actions look up the user and share ids here by adapter
     * position.
     */
    private List<PostShareListBean> list;
    private ShareListAdapter listAdapter;
    /**
     * The rows handed to the adapter. The adapter holds this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();
    /**
     * The next page to fetch. request resets it to 1, and getDataSuccess sets it to the answered
     * page plus one.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The page count from the last response. It is 0 until the first response arrives, so a
     * load-more before then ends with no more data.
     */
    private int totalPage;
    /**
     * Tells the presenter whether a call is a reload from page 1 (true) or a load-more (false).
     */
    private boolean isRefreshing;

    public static ExperienceShareFragment newInstance() {
        // No arguments are read back, so the bundle stays empty.
        Bundle args = new Bundle();

        ExperienceShareFragment fragment = new ExperienceShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // Restarting at page 1 makes getDataSuccess clear list and data when that page comes back.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page,isRefreshing);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view registers once
        // and events stop once the view is gone.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        listAdapter = new ShareListAdapter(data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // Example: after page 1 of 25 rows, page is 2 and totalPage is 2, so page 2 is
                // fetched. After that answer page becomes 3, and this branch reports no more data.
                if (page <= totalPage) {
                    mPresenter.getData(page,isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        });
        listAdapter.setOnItemWidgetClickListener(new ShareListAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItmFocus(int pos, boolean isFocus) {
                // The flag is the row's current state, so a followed user is unfollowed and the
                // reverse. The like and collect handlers below work the same way, and the row
                // changes only when the presenter reports success.
                if (isFocus) {
                    mPresenter.cancelFocus(pos, list.get(pos).getUserId());
                } else {
                    mPresenter.addFocus(pos, list.get(pos).getUserId());
                }
            }

            @Override
            public void onItemLike(int pos, boolean isLike) {
                if (isLike) {
                    mPresenter.cancelLike(pos, list.get(pos).getShareId());
                } else {
                    mPresenter.addLike(pos, list.get(pos).getShareId());
                }
            }

            @Override
            public void onItemCollect(int pos, boolean isCollect) {
                if (isCollect){
                    mPresenter.cancelCollect(pos,list.get(pos).getShareId());
                }else {
                    mPresenter.addCollect(pos,list.get(pos).getShareId());
                }
            }

            @Override
            public void onItemDelete(int pos) {
                mPresenter.deleteDynamic(pos,list.get(pos).getShareId());
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The share id travels as a string extra under the key shareId.
                startActivity(new Intent(getActivity(), ExperienceShareDetailsActivity.class).putExtra("shareId", "" + list.get(position).getShareId()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Produces one ShareItem per bean, whose item type is the bean's type id 1, 2 or 3; any other
     * id adds no row. getDataSuccess keeps only that range, so each bean in list yields exactly
     * one row.
     */
    private ArrayList<MultiItemEntity> getMutiItemData(List<PostShareListBean> list) {

        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (PostShareListBean bean:list){
            int putTypeId = bean.getPutTypeId();
            switch (putTypeId) {
                case 1:
                    res.add(new ShareItem(1,list));
                    break;
                case 2:
                    res.add(new ShareItem(2, list));
                    break;
                case 3:
                    res.add(new ShareItem(3, list));
                    break;
            }
        }
        return res;
    }

    @Subscribe
    public void onEventMainThread(RefreshGrooveEvent event){
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the fragment resumes, including right after
        // it is created.
        request();
    }

    @Override
    public void getDataSuccess(List<PostShareListBean> data, BaseResponse<List<PostShareListBean>> response) {
        // When offline, a toast is shown and the result that arrived is still applied.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // An answer for page 1 replaces everything, while later pages are appended.
        if (response.getCurrentPage() == 1) {
            list.clear();
            this.data.clear();

        }
        // Both spinners are stopped, because this one callback answers both a refresh and a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Only shares whose type id has an item type are kept, so list matches data row for row.
        for (PostShareListBean bean : data) {
            int typeId = bean.getPutTypeId();
            if (typeId >= 1 && typeId <= 3) {
                list.add(bean);
            }
        }
        // data is rebuilt from the whole of list rather than appended to, which keeps its rows
        // aligned with list.
        this.data.clear();
        this.data.addAll(getMutiItemData(this.list));
        listAdapter.notifyDataSetChanged();
        // pageSize is the 20 the presenter asks for, rounded up: a row count of 25 gives 2 pages,
        // 20 gives 1. The cast narrows ceil's double result.
        totalPage = (int) Math.ceil(response.getRowCount() / (double) pageSize);
        // page now points at the next page to fetch, the one after the page answered (the list
        // loads on create and again on resume). Once it passes totalPage, the footer switches to
        // the no-more-data state.
        page = response.getCurrentPage() + 1;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onShareSuccess(int pos) {
        // Collect, like and their undo callbacks adjust the count by one locally instead of
        // reloading, then redraw only that row.
        list.get(pos).setCollectionNum(list.get(pos).getCollectionNum() + 1);
        list.get(pos).setCollection(true);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onCancelCollectSuccess(int pos) {
        list.get(pos).setCollectionNum(list.get(pos).getCollectionNum() - 1);
        list.get(pos).setCollection(false);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onAddLikeSuccess(int pos) {
        list.get(pos).setLikeNum(list.get(pos).getLikeNum() + 1);
        list.get(pos).setIsLike(true);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onCancelLikeSuccess(int pos) {
        list.get(pos).setLikeNum(list.get(pos).getLikeNum() - 1);
        list.get(pos).setIsLike(false);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void deleteShareSuccess(int pos) {
        // The same index is removed from both lists to keep them aligned, and the range change
        // re-binds the rows that follow so their positions are current. Example: with 5 rows,
        // deleting position 1 leaves 4, and rows 1 to 3 are re-bound.
        list.remove(pos);
        data.remove(pos);
        listAdapter.notifyItemRemoved(pos);
        listAdapter.notifyItemRangeChanged(pos,list.size()-pos);
    }

    /**
     * This list screen does nothing with comment lists, details or comment edits, so these
     * callbacks are left empty.
     */
    @Override
    public void onCommentListSuccess(List<ShareCommentListBean> data, BaseResponse<List<ShareCommentListBean>> response) {

    }

    @Override
    public void onCancelFocusSuccess(int pos) {
        // Following changes only the flag, since there is no count to adjust.
        list.get(pos).setIsAttention(false);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onAddFocusSuccess(int pos) {
        list.get(pos).setIsAttention(true);
        listAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onGetDetailDataSuccess(ShareDetailsBean data, BaseResponse<ShareDetailsBean> response) {

    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void deleteCommentSuccess() {

    }
}
