/*
 * Shows a two-column grid of videos loaded twenty at a time, with pull-to-refresh, load-more, a
 * search button and item taps that open the details screen. Paging lives in page, totalPage and
 * isRefresh. request() resets to page 1 in refresh mode, load-more switches to append mode and
 * asks for the current page. onListSuccess replaces or appends the results, then advances page and
 * recomputes totalPage from the server's row count. The same list object backs the adapter, is
 * replaced by RefreshVideoListEvent, and is handed to the details screen on a tap.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.event.RefreshVideoListEvent;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoListActivity extends BaseActivity<VideoListPresenter> implements BaseView, VideoListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private VideoListAdapter listAdapter;
    /**
     * Shared by reference with the adapter, so each change is followed by notifyDataSetChanged.
     */
    private List<VideoInfoListBean> list;
    /**
     * Next page to request: 1 after request(), incremented after each successful load.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful load, so a load-more before then finishes with no more
     * data.
     */
    private int totalPage;
    /**
     * Read by onListSuccess to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * An empty keyword is left out of the query by the presenter, while categoryId is put in on
     * every request.
     */
    private String keyword = "", categoryId = "0";
    /**
     * Runs the delayed refresh finish; its pending callbacks are removed in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // Resetting both before the call makes the response replace the list instead of appending
        // to it.
        page = 1;
        isRefresh = true;
        mPresenter.getVideoList(false, keyword, categoryId, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events are received for the activity's
        // lifetime.
        EventBus.getDefault().register(this);
        tvTitle.setText("视频库");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_search));
        ivRight.setColorFilter(Color.WHITE);
        ivRight.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        listAdapter = new VideoListAdapter(list);
        rv.setLayoutManager(new GridLayoutManager(VideoListActivity.this, 2));
        rv.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request();
                // Stops the refresh spinner after 2000 ms even if no response has arrived;
                // onListSuccess and onListFailed may finish it sooner.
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Has to be set before the call so that onListSuccess appends.
                isRefresh = false;
                // page already holds the next page: after a first success with 45 rows, page is 2
                // and totalPage is 3, so page 2 is requested; once page reaches 4 the footer
                // reports no more data.
                if (page <= totalPage) {
                    // load the next page without resetting the paging state
                    mPresenter.getVideoList(false, keyword, categoryId, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page passed is the next one to load, not the one containing the tap;
                // pageSize 20 matches the presenter's fixed size, and the cast holds because list
                // was created as an ArrayList.
                startActivity(new Intent(VideoListActivity.this, VideoDetailsActivity.class)
                        .putExtra("page", page)
                        .putExtra("position", position)
                        .putExtra("pageSize", 20)
                        .putExtra("list", (Serializable) list));
            }
        });
    }

    @Override
    public void onListSuccess(List<VideoInfoListBean> mList, BaseResponse<List<VideoInfoListBean>> baseResponse) {
        // With no network a toast is shown, and the result that arrived is still applied.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // In refresh mode the old items are dropped before the new page is added.
        if (isRefresh) {
            NetUtil.isNetworkConnected();
            list.clear();
            refreshLayout.finishRefresh();
        }
        list.addAll(mList);
        listAdapter.notifyDataSetChanged();

        // Called in both modes so the load-more footer is stopped whichever action started the
        // request.
        refreshLayout.finishLoadMore();

        int rowCount = baseResponse.getRowCount();
        // The row count is rounded up to whole pages. For 45 rows this gives 3, for 40 rows 2,
        // and with 0 rows the result is 0.
        totalPage = (rowCount + 19) / 20;
        // With totalPage 3, the success for page 3 makes page 4, which is past the last page and
        // marks no more data.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is attached only when the combined list is empty after this update.
        if (list.isEmpty()) {
            View emptyView = LayoutInflater.from(VideoListActivity.this).inflate(R.layout.layout_loading_empty, null);
            listAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onListFailed() {
        // The binding clears this field on unbind, so a late result must not touch a null layout.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list;
    }

    @OnClick({R.id.iv_back, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivRight:
                // Search opens with the current category and request code 2.
                VideoSearchActivity.startActivityForResult(VideoListActivity.this, categoryId, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshVideoListEvent event) {
        // Replaces the shown items with the event's list without changing page or totalPage.
        list.clear();
        list.addAll(event.getList());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1001 that carries data changes the filters; autoRefresh
        // then fires the refresh listener, which calls request() with the new keyword and
        // category.
        if (requestCode == 1001) {
            if (data != null) {
                keyword = data.getStringExtra("keyWord");
                categoryId = data.getStringExtra("categoryId");
                refreshLayout.autoRefresh();
            }
        }
    }
}
