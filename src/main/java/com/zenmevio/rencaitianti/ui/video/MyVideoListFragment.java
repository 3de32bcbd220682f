/*
 * Shows a paged two-column grid of MyVideoListBean items with pull-to-refresh and load-more,
 * sending each fetch through MyVideoListPresenter and taking results back on the MyVideoListView
 * callbacks. request() resets to page 1 in refresh mode. Load-more asks for the current page,
 * which onListSuccess advances and checks against a page count derived from the response row
 * count. A refresh result clears the shared list before appending, while a load-more result only
 * appends. A RefreshVideoListEvent runs the same refresh, and tapping a cell opens
 * MyVideoDetailsActivity.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.MyVideoListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyVideoListBean;
import com.zenmevio.rencaitianti.event.RefreshVideoListEvent;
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

public class MyVideoListFragment extends BaseFragment<MyVideoListPresenter> implements BaseView, MyVideoListView {

    private MyVideoListAdapter listAdapter;
    /**
     * Created once in initView and handed to the adapter; later updates clear and append to this
     * same object instead of replacing it.
     */
    private List<MyVideoListBean> list;
    /**
     * Next 1-based page to fetch; only onListSuccess advances it, so a failed load-more asks for
     * the same page again.
     */
    private int page = 1;
    private int totalPage;
    /**
     * When a result arrives, true clears the list before appending; the presenter also passes
     * error mode 2 for true and 1 for false.
     */
    private boolean isRefresh = true;
    private String keyword = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    private Handler handler = new Handler();

    public static MyVideoListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyVideoListFragment mFragment = new MyVideoListFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_video_list;
    }

    @Override
    protected MyVideoListPresenter createPresenter() {
        return new MyVideoListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // Shared by pull-to-refresh, retry and the refresh event: it always goes back to page 1 in
        // refresh mode, with category id 0.
        page = 1;
        isRefresh = true;
        mPresenter.getMyVideoList(isRefresh, keyword, 0, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroyView, since EventBus refuses a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        titleBar.setVisibility(View.GONE);

        //设置搜索图标
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_search));
        ivRight.setColorFilter(Color.WHITE);
        ivRight.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        listAdapter = new MyVideoListAdapter(list);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The indicator is closed after a fixed 2 s even if no response has come back yet;
                // onListSuccess or onListFailed may close it sooner.
                request();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: rowCount 45 gives totalPage 3, and after page 1 loads page is 2. Pages
                // 2 and 3 are then requested in turn, and once page is 4 the footer shows no more
                // data.
                if (page <= totalPage) {
                    mPresenter.getMyVideoList(isRefresh, keyword, 0, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), MyVideoDetailsActivity.class).putExtra("videoId", list.get(position).getForeignKeyId() + ""));
            }
        });
    }

    @Override
    public void onListSuccess(List<MyVideoListBean> list, BaseResponse<List<MyVideoListBean>> response) {
        // Offline: the list, page and totalPage stay as they were, and the indicators finish.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        } else {
            if (isRefresh) {
                NetUtil.isNetworkConnected();
                this.list.clear();
                refreshLayout.finishRefresh();
            }
            this.list.addAll(list);
            listAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // rowCount 45 gives 3 pages, rowCount 40 gives 2 and rowCount 0 gives 0. The 20 must
            // match pageSize in MyVideoListPresenter.
            totalPage = (response.getRowCount() + 19) / 20;
            // Example with rowCount 40: after page 1, page becomes 2 and totalPage is 2, so
            // load-more stays open; after page 2, page 3 exceeds 2 and it is closed. With rowCount
            // 0 it closes at once.
            page++;
            if (page > totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onListFailed() {
        // refreshLayout becomes null once the view binding is unbound, so a failure that arrives
        // after that only skips the indicator calls.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        listAdapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                startActivity(VideoSearchActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) {
            // Drops the delayed finishRefresh so it cannot run after the view is torn down.
            handler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到刷新事件时自动刷新列表
     */
    @Subscribe
    public void onEventMainThread(RefreshVideoListEvent msg) {
        // Runs through the refresh listener set in initView, so the list is fetched again from
        // page 1.
        refreshLayout.autoRefresh();
    }
}
