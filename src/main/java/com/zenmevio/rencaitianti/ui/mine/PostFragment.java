/*
 * Shows a paged, pull-to-refresh list of a user's posts and lets each post be liked or unliked.
 * The user id comes from the fragment arguments that newInstance sets. Refresh and load-more both
 * call PostPresenter.getDataList, which reports back through onGetDataSuccess or onFailure. The
 * fields page, totalPage and isRefreshing are shared between the listeners and those callbacks:
 * page is the next page to fetch, totalPage is derived from the server's row count, and
 * isRefreshing decides whether the accumulated list is cleared before new rows are added. Like
 * taps go to the presenter, whose success callbacks update one row in place.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyTieziListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTieziItem;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends BaseFragment<PostPresenter> implements PostView {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows handed to the adapter; the same instance is kept so that notifyDataSetChanged sees the
     * rebuilt contents.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();
    /**
     * Raw beans accumulated across pages; the like callbacks index into it by adapter position.
     */
    private List<MyTieziListBean> list;
    private MyTieziListAdapter listAdapter;
    private String userId;
    private int page = 1;
    private boolean isRefreshing = true;
    private int totalPage;

    /**
     * Stores userId under the "UserId" key, which initView reads back with the same key.
     */
    public static PostFragment newInstance(String userId) {
        PostFragment fragment = new PostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PostPresenter createPresenter() {
        return new PostPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    protected void request() {
        super.request();
        // Resets to the first page and flags a refresh so that onGetDataSuccess clears the old
        // rows before adding new ones.
        page = 1;
        isRefreshing = true;
        mPresenter.getDataList(page, userId, isRefreshing);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        userId = getArguments().getString("UserId");
        list = new ArrayList<>();
        listAdapter = new MyTieziListAdapter(data);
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
                // Load-more fetches page while it is within totalPage. For example, 45 rows give
                // totalPage 3, so pages 2 and 3 are fetched, and the next pull, with page at 4,
                // just ends loading with no more data.
                if (page <= totalPage) {
                    mPresenter.getDataList(page, userId, false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        listAdapter.setOnItemWidgetClickListener(new MyTieziListAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItemLike(int position, boolean isLike) {
                // isLike is the row's current state, so a liked row is cancelled and an unliked
                // one is liked; position is passed through so that the success callback updates
                // the same row.
                if (isLike) {
                    mPresenter.cancelLike(position, list.get(position).getId(), list.get(position).getOtherType());
                } else {
                    mPresenter.addLike(position, list.get(position).getId(), list.get(position).getOtherType());
                }
            }
        });
    }

    /**
     * Turns each bean whose put type is 1, 2 or 3 into one MyTieziItem of that type and skips
     * other types, so the output can be shorter than the input; every item is given the whole list
     * rather than its own bean.
     */
    private ArrayList<MultiItemEntity> getMutiItemData(List<MyTieziListBean> list) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        for (MyTieziListBean shareInfoBean : list) {
            int type = shareInfoBean.getPutTypeId();
            switch (type) {
                case 1:
                    data.add(new MyTieziItem(1, list));
                    break;
                case 2:
                    data.add(new MyTieziItem(2, list));
                    break;
                case 3:
                    data.add(new MyTieziItem(3, list));
                    break;
                default:
                    break;
            }
        }
        return data;
    }

    @Override
    public void showViewEmpty() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        listAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onGetDataSuccess(List<MyTieziListBean> list, BaseResponse<List<MyTieziListBean>> response) {
        // Only a refresh drops earlier pages; a load-more keeps them and appends the new ones.
        if (isRefreshing) {
            this.list.clear();
            data.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        if (list != null) {
            this.list.addAll(list);
        }
        // data is cleared on every call and rebuilt from the full accumulated list, so the adapter
        // always reflects all loaded pages.
        data.clear();
        data.addAll(getMutiItemData(this.list));
        listAdapter.notifyDataSetChanged();
        // 向上取整
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // The page counter advances after each success, and once it passes totalPage the layout is
        // marked as having no more data; for example, 20 rows give totalPage 1, so after the first
        // page page becomes 2 and loading stops.
        if (++page > totalPage) {
            refreshLayout.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onAddLikeSuccess(int position) {
        // Mirrors a successful like locally by raising the count and setting the flag, without
        // reloading the page.
        list.get(position).setLikeNum(list.get(position).getLikeNum() + 1);
        list.get(position).setLike(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum() - 1);
        list.get(position).setLike(false);
        listAdapter.notifyItemChanged(position);
    }
}
