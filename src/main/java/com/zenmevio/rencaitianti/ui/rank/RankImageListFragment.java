/*
 * Lists pictures grouped by day inside a fragment, with pull-to-refresh and paging. initView
 * builds the sorted day map and the adapter, starts the first load, and attaches refresh and
 * load-more listeners that go through initRequest to the presenter. Replies come back through
 * onFailure or onGetDataSuccess. Each page is merged into the map held across pages, and the
 * adapter list is rebuilt from it. page and totalPage track how far paging has got, and taps open
 * the full-screen viewer.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.RankImageAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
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

public class RankImageListFragment extends BaseFragment<RankImageListPresenter> implements RankImageListView, RankImageAdapter.OnImageClickListener  {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private RankImageAdapter adapter;
    /**
     * Next page to fetch. It is reset to 1 on refresh and bumped after every successful reply.
     */
    private int page = 1;
    /**
     * Stays 0 before the first reply, so a load-more until then stops with no more data.
     */
    private int totalPage;
    /**
     * onGetDataSuccess reads this to decide whether to discard the groups, so it must be set
     * before each request.
     */
    private boolean isRefreshing = true;

    private List<RankImageBean> mData;
    // Pictures grouped by day, newest day first
    private Map<String, List<GraduatePicPageBean>> map ;
    /**
     * Input pattern for AddTime. sdf writes fixed-width day keys, so their string order follows
     * date order.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    @Override
    protected RankImageListPresenter createPresenter() {
        return new RankImageListPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Descending string comparison keeps the newest day key first.
        map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        mData = new ArrayList<>();
        adapter = new RankImageAdapter(getActivity(), mData);
        adapter.setOnImageClickListener(this);
        recyclerView.setAdapter(adapter);

        // The first load starts here, before the listeners are attached.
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
                // Equality still allows a request. With 40 rows, page is 2 and totalPage is 2
                // after one reply, so page 2 is fetched.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean isRefreshing) {
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        // An empty string goes as the relation id, whereas the activity sends the id from its
        // intent.
        mPresenter.getData("",page, this.isRefreshing);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void onFailure() {
        // The same failure path ends both a refresh and a load-more, so both are finished.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetDataSuccess(List<GraduatePicPageBean> list, BaseResponse<List<GraduatePicPageBean>> data) {
        // A refresh resets the groups, also offline with a cached reply. Otherwise rows merge into
        // the days already held.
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
            // Pictures from a day already held are appended to that day's list.
            List<GraduatePicPageBean> arrayList = map.get(date);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            arrayList.add(bean);
            map.put(date, arrayList);
        }
        // Rebuilding only on a non-empty page keeps the rows already shown when a load-more
        // returns nothing.
        if (!list.isEmpty()) {
            // The map holds every loaded page, so the list is rebuilt from it
            mData.clear();
            for (Map.Entry<String, List<GraduatePicPageBean>> entry : map.entrySet()) {
                RankImageBean rankImageBean = new RankImageBean();
                rankImageBean.time = entry.getKey();
                rankImageBean.graduatePicPageBeans = entry.getValue();
                mData.add(rankImageBean);
            }
        }
        adapter.notifyDataSetChanged();

        // 20 must equal the presenter's page size. An integer row count of 45 gives
        // (45 + 19) / 20 = 3, and 40 gives 2.
        totalPage = (data.getRowCount() + 19) / 20;
        // page now names the next page. One reply of 45 rows leaves page 2 of 3, so loading
        // continues.
        page++;
            if (page > totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
    }

    @Override
    public void OnImageClick(int position, View view, ArrayList<GraduatePicPageBean> list) {
        // Passes the host activity, since the viewer is started from an Activity.
        RankImageViewPicActivity.startActivity(getActivity(), position, view, list);
    }
}
