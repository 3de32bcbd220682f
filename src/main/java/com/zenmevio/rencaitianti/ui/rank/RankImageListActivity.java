/*
 * Shows the pictures for one relation id as a paged, pull-to-refresh list grouped by day.
 * startActivity passes the id in the intent and initView reads it back. The first request, retry,
 * refresh and load-more all go through initRequest to the presenter, which answers through
 * onGetDataSuccess or onFailure. On success each picture's time is turned into a day key, the rows
 * are merged into a sorted map kept across pages, and the adapter's list is rebuilt from that map.
 * page and totalPage carry the paging state from one reply to the next.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.RankImageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.bean.student.RankImageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RankImageListActivity extends BaseActivity<RankImageListPresenter> implements RankImageListView, RankImageAdapter.OnImageClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private RankImageAdapter adapter;

    /**
     * Next page to request, starting at 1. Each successful reply advances it by one, and a refresh
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Derived from the last reply's row count. It is 0 until the first reply arrives, so a
     * load-more before then ends with no more data.
     */
    private int totalPage;
    /**
     * Tells onGetDataSuccess whether the reply answers a refresh and the held groups must be
     * dropped. It starts true for the first load.
     */
    private boolean isRefreshing = true;
    private String relationId;

    private List<RankImageBean> mData;
    // Pictures grouped by day, newest day first
    private Map<String, List<GraduatePicPageBean>> map ;
    /**
     * Parses the AddTime text. sdf then reformats the parsed time into the day key used by the
     * map.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public static void startActivity(Context context, String relationId) {
        Intent intent = new Intent(context, RankImageListActivity.class);
        intent.putExtra("relationId", relationId);
        context.startActivity(intent);
    }
    @Override
    protected RankImageListPresenter createPresenter() {
        return new RankImageListPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    /**
     * A load-more keeps page so the next unloaded page is fetched. The flag is stored before the
     * presenter call because the reply reads it.
     */
    private void initRequest(boolean isRefreshing) {
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getData(relationId,page, this.isRefreshing);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("毕业照片");
        relationId = getIntent().getStringExtra("relationId");
        // Reversed string order puts the latest day first. This matches date order only because
        // every field of the day key is fixed-width and zero-padded, so month "09" sorts below
        // "10".
        map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        mData = new ArrayList<>();
        adapter = new RankImageAdapter(this, mData);
        adapter.setOnImageClickListener(this);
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
                // page already names the next unloaded page, so equal to totalPage still means one
                // page is left. With 45 rows (3 pages), page is 3 after two replies and one more
                // request runs.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    @Override
    public void onFailure() {
        // Both finish calls are made because the same failure handler serves refresh and
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetDataSuccess(List<GraduatePicPageBean> list, BaseResponse<List<GraduatePicPageBean>> data) {
        // A refresh drops the old groups, also offline with a cached reply. Otherwise new rows are
        // merged into the groups already held.
        if (isRefreshing == true) {
            mData.clear();
            map.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        for (GraduatePicPageBean bean : list) {
            String date = null;
            try {
                date = sdf.format(simpleDateFormat.parse(bean.AddTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A day already held from an earlier page gets the new pictures appended, so a day
            // split across pages shows as one group.
            List<GraduatePicPageBean> arrayList = map.get(date);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            arrayList.add(bean);
            map.put(date, arrayList);
        }
        // An empty page skips the rebuild: the list stays cleared after a refresh and unchanged
        // after a load-more.
        if (!list.isEmpty()) {
            // The map holds every loaded page, so the list is rebuilt from it
            mData.clear();
            // Each entry becomes one adapter row, in newest-first order, holding the day key and
            // the map's own list for that day.
            for (Map.Entry<String, List<GraduatePicPageBean>> entry : map.entrySet()) {
                RankImageBean rankImageBean = new RankImageBean();
                rankImageBean.time = entry.getKey();
                rankImageBean.graduatePicPageBeans = entry.getValue();
                mData.add(rankImageBean);
            }
        }
        adapter.notifyDataSetChanged();

        // 20 must match the page size the presenter requests. A row count of 45 rounds up to 3
        // pages, 40 to 2.
        totalPage = (int) Math.ceil(data.getRowCount() / 20.0);
        // After one reply of 20 rows, totalPage is 1 and page becomes 2, so the footer switches to
        // no more data right away.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void OnImageClick(int position, View view, ArrayList<GraduatePicPageBean> list) {
        // Opens the viewer on the tapped day's pictures at the tapped index.
        RankImageViewPicActivity.startActivity(this, position, view, list);
    }
}
