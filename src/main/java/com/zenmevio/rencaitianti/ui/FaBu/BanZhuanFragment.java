/*
 * Shows a paged list of posts with pull-to-refresh and load-more, and lets the user follow, like,
 * delete or open each post. Requests go to BanZhuanPresenter, which answers through
 * getDataSuccess, onFailure or a per-row success callback carrying the row position. Two lists are
 * kept in step: list holds the beans and data holds the adapter rows built from them, so one
 * position indexes both. Page 1 is reloaded on resume, on pull-to-refresh and on each
 * RefreshGrooveEvent, while load-more asks for the stored next page. initView must run before
 * initData, since initData attaches listeners to the adapter that initView creates.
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
import com.zenmevio.rencaitianti.adapter.fabu.GrooveListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.GrooveItem;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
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

public class BanZhuanFragment extends BaseFragment<BanZhuanPresenter> implements BanZhuanView {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private GrooveListAdapter listAdapter;
    /**
     * Beans for the rows on screen, in adapter order; click handlers and success callbacks index
     * it by adapter position.
     */
    private List<PostGrooveListBean> list;
    private int totalPage;
    /**
     * Next page to request; it is set from the last successful answer, not from the last request.
     */
    private int page = 1;
    /**
     * Passed to the presenter: true for a page-1 reload, false for load-more.
     */
    private boolean isRefreshing;
    /**
     * The adapter is given this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();

    public static BanZhuanFragment newInstance() {
        Bundle args = new Bundle();
        BanZhuanFragment fragment = new BanZhuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BanZhuanPresenter createPresenter() {
        return new BanZhuanPresenter(this);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; while registered, any posted
        // RefreshGrooveEvent reloads page 1.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        listAdapter = new GrooveListAdapter(data);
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
                // Example: with totalPage 3, after page 3 is answered page becomes 4, so the next
                // pull only shows the no-more-data footer.
                if (page <= totalPage) {
                    mPresenter.getData(page, isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void initData() {
        listAdapter.setOnItemWidgetClickListener(new GrooveListAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItmFocus(int position, boolean hasFocusd) {
                // A true flag means the user is already followed, so the click unfollows; false
                // follows.
                if (hasFocusd) {
                    mPresenter.cancelFocus(position, list.get(position).getUserId());
                } else {
                    mPresenter.addFocus(position, list.get(position).getUserId());
                }
            }

            @Override
            public void onItemLike(int position, boolean hasLike) {
                if (hasLike) {
                    mPresenter.cancelLike(position, list.get(position).getGrooveId());
                } else {
                    mPresenter.addLike(position, list.get(position).getGrooveId());
                }
            }

            @Override
            public void onItemDelete(int position) {
                mPresenter.deleteDynamic(position, list.get(position).getGrooveId());
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The groove id goes to the detail screen as a String extra named grooveId.
                startActivity(new Intent(getActivity(), BanzhuanDetailsActivity.class)
                        .putExtra("grooveId", list.get(position).getGrooveId() + ""));
            }
        });
    }

    @Override
    protected void request() {
        // Resetting to page 1 makes getDataSuccess clear the old rows, because the answer reports
        // current page 1.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page, isRefreshing);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes one row per bean whose type id is 1, 2 or 3, using that id as the item type and giving
     * each item the whole bean list; any other id adds no row.
     */
    private ArrayList<MultiItemEntity> getMutiItemData(List<PostGrooveListBean> list) {
        ArrayList<MultiItemEntity> newList = new ArrayList<>();
        for (PostGrooveListBean bean : list) {
            // item type follows the post type id; other ids are skipped
            switch (bean.getPutTypeId()) {
                case 1:
                    newList.add(new GrooveItem(1, list));
                    break;
                case 2:
                    newList.add(new GrooveItem(2, list));
                    break;
                case 3:
                    newList.add(new GrooveItem(3, list));
                    break;
            }
        }
        return newList;
    }

    @Subscribe
    public void onEventMainThread(RefreshGrooveEvent event) {
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        request();
    }

    @Override
    public void getDataSuccess(List<PostGrooveListBean> li, BaseResponse<List<PostGrooveListBean>> response) {
        // The toast is only a notice; the response is still processed below.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // Only a first page clears the old rows, so a load-more result is appended to what is
        // already there.
        if (response.getCurrentPage() == 1) {
            list.clear();
            data.clear();
        }
        if (refreshLayout != null) {
            // Both are finished because either a refresh or a load-more may be the one in
            // progress.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Only posts whose type id has an item type are kept, so list matches data row for row.
        for (PostGrooveListBean bean : li) {
            int typeId = bean.getPutTypeId();
            if (typeId >= 1 && typeId <= 3) {
                list.add(bean);
            }
        }
        // Rows are rebuilt from the whole bean list every time, so on load-more the earlier rows
        // are rebuilt too and the adapter redraws the full set.
        data.clear();
        data.addAll(getMutiItemData(list));
        listAdapter.notifyDataSetChanged();
        // The divisor must match the page size of 20 the presenter requests. Example: row count 45
        // gives ceil(2.25) = 3 pages; row count 0 gives 0, so the check below stops load-more at
        // once.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // Advances only on success, so a failed load retries the same page. The next page follows
        // the one answered (the list loads on create and again on resume, two answers for page 1).
        page = response.getCurrentPage() + 1;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCancelSuccess(int position) {
        list.get(position).setIsAttention(false);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAddFollowSuccess(int position) {
        list.get(position).setIsAttention(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void addLikeSuccess(int position) {
        // The count and flag are changed locally to match the server's accepted like, with no
        // reload.
        list.get(position).setLikeNum(list.get(position).getLikeNum() + 1);
        list.get(position).setIsLike(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void cancelLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum() - 1);
        list.get(position).setIsLike(false);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteSuccess(int position) {
        // The same index is removed from both lists because they are aligned row for row; the
        // range change rebinds the rows below so their click positions shift down by one.
        list.remove(position);
        data.remove(position);
        listAdapter.notifyItemRemoved(position);
        listAdapter.notifyItemRangeChanged(position, list.size() - position);
    }
}
