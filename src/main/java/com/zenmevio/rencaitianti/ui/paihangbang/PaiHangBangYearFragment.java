/*
 * Shows a ranking list that can be refreshed and paged, filtered by a major ID and by a begin/end
 * date range built from a chosen year and period label. The presenter fetches each page, and its
 * callbacks fill or extend the list. The page, totalPage and isRefreshing fields carry paging
 * state between initRequest and those callbacks. initView must run before any request, because it
 * sets the date bounds, the adapter and the popup. A LoginEvent resets the major and reloads from
 * page one.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valvalio.picker.bean.doublepick.Item;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.paihangbang.YearRankingAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.NewRankingPageListBean;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.popupwindows.TechPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description:年度排行榜
 **/
public class PaiHangBangYearFragment extends BaseFragment<PHBYearPresenter> implements PHBYearView, PopupWindow.OnDismissListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvAllTech)
    TextView tvAllTech;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.loading_layout)
    LoadingLayout rootView;

    /**
     * Text view in the list header, created in initAdapter and handed to the presenter through
     * getCurrentRank.
     */
    TextView tvCurrentRank;

    private YearRankingAdapter yearRankingAdapter;
    private List<NewRankingPageListBean> yearList;

    /**
     * page is the next page to ask for: reset to 1 on refresh and advanced after each successful
     * load; totalPage stays 0 until the first reply.
     */
    private int page = 1,totalPage;
    /**
     * Tells getListDataSuccess whether to replace the rows (refresh) or append them (load-more).
     */
    private boolean isRefreshing = true;
    /**
     * mFirst is the year as text and mSecond the period label used as the key into the presenter's
     * year map; initView overwrites both defaults, and begin/end are the bounds sent with every
     * request.
     */
    private String begin,end, mFirst = "2017", mSecond = "全年";
    private int mMajorId = 0;//0为全部专业

    private TechPopupWindow techPopupWindow;//专业类别

    public static PaiHangBangYearFragment newInstance() {
        return new PaiHangBangYearFragment();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_paihangbang;
    }

    @Override
    protected PHBYearPresenter createPresenter() {
        return new PHBYearPresenter(this);
    }

    @Override
    public void onRetry() {
        // A retry always restarts from the first page.
        super.onRetry();
        request();
    }

    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    @Subscribe
    public void onMainThreadEvent(LoginEvent event) {
        // The major list is reloaded, the major is reset to the user's own and labelled, and the
        // list is requested again from page one; the label step is skipped when the view is not
        // bound.
        mPresenter.initAttechList();
        if (tvAllTech != null) {
            mMajorId = UserManager.getMajorId();//0为全部专业
            tvAllTech.setText(mPresenter.getMyMajorName());
        }
        request();
    }

    private void initRequest(boolean refresh){
        // A load-more keeps the current page; a refresh goes back to 1 and turns load-more back
        // on, since an empty result or the last page may have turned it off.
        page = refresh?1:page;
        isRefreshing = refresh;
        if (refresh && refreshLayout != null){
            refreshLayout.setEnableLoadMore(true);
        }
        mPresenter.getUserNewRankingRanking(begin,end,mMajorId,page,true);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        EventBus.getDefault().register(this);
        tvCategory.setVisibility(View.VISIBLE);
        mMajorId = UserManager.getMajorId();//0为全部专业
        tvAllTech.setText(mPresenter.getMyMajorName());
        Calendar calendar = Calendar.getInstance();
        mFirst = calendar.get(Calendar.YEAR)+"";
        // The presenter maps its current season to a period label, which picks both the template
        // pair and the formatting rule below.
        mSecond = mPresenter.getMap().get(mPresenter.getSeason());
        tvCategory.setText(calendar.get(Calendar.YEAR) + "年 " + mSecond);
        calendar.add(Calendar.YEAR,1);
        end = calendar.get(Calendar.YEAR) +"-01-01";
        int year = Integer.parseInt(mFirst);
        // Each year-map value holds two format templates joined by "=": the part before it gives
        // begin, the part after gives end.
        begin = mPresenter.getYearMap().get(mSecond).split("=")[0];
        end = mPresenter.getYearMap().get(mSecond).split("=")[1];
        // For the full year or the fourth quarter, begin is formatted with (year, year+1) and end
        // with (year+1, year+2), so for 2024 that is (2024, 2025) and (2025, 2026); any other
        // period uses the year twice.
        if (mSecond.equals("全年") || mSecond.equals("第四季度")){
            begin = String.format(begin,year,year + 1);
            end = String.format(end, year + 1, year + 2);
        }else {
            begin = String.format(begin,year, year);
            end = String.format(end, year, year);
        }
        initAdapter();

        techPopupWindow = new TechPopupWindow(getActivity(), mPresenter.initAttechList(), new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech allTech) {
                // A null choice means all majors: ID 0 and the placeholder label, followed by a
                // reload from page one.
                mMajorId = allTech == null?0:allTech.MajorId;//专业ID
                tvAllTech.setText(allTech == null?"专业类别":allTech.MajorName);
                initRequest(true);
            }
        });

        // Dismissing the popup calls onDismiss, which lifts the dimming applied when it was shown.
        techPopupWindow.setOnDismissListener(this);
    }

    /**
     * 加载adapter
     */
    private void initAdapter() {
        // The adapter holds this same list, and the callbacks change it in place before notifying,
        // so the field must not be replaced after this.
        yearList = new ArrayList<>();
        yearRankingAdapter = new YearRankingAdapter(mContext,yearList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(yearRankingAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // totalPage comes from the last reply; once page goes past it, the footer is
                // switched to no-more-data and no request is sent.
                if (page <= totalPage){
                    initRequest(false);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });



        // The header is inflated without a parent and added above the rows; only its rank text
        // view is kept.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank, null);
        tvCurrentRank = headView.findViewById(R.id.tvCurrentRank);
        yearRankingAdapter.addHeaderView(headView);
    }

    @OnClick({R.id.tvAllTech, R.id.tvCategory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllTech:
                // With no majors cached, they are fetched first, and getAllTechSuccess then fills
                // the popup and shows it.
                if (App.getApplication().allTeches == null || App.getApplication().allTeches.isEmpty()){ //出现此种情况在未获取到数据时
                    mPresenter.getAllTech();
                }else {
                    // The screen is dimmed to 0.3 while the popup is open, and onDismiss restores
                    // it to 1.
                    backgroundAlpha(0.3f);
                    techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tvCategory:
                // The dialog opens on the current year and period, and the choice comes back
                // through onDateSelected.
                mPresenter.showSelectDialog(getActivity(), mFirst, mSecond);
                break;
        }
    }

    @Override
    public void onDateSelected(Item first, Item second) {
        mFirst = first.getId();
        // The second item's ID is parsed as an integer key into the presenter's label map; a
        // non-numeric ID throws.
        mSecond = mPresenter.getMap().get(Integer.parseInt(second.getId()));
        tvCategory.setText(first.getName() + " " + second.getName());
        String timeData = mPresenter.getYearMap().get(mSecond);
        int year = Integer.parseInt(mFirst);
        // Unlike initView, the whole "begin=end" template is formatted in one call, with (year,
        // year+1) for the full year or fourth quarter and (year, year) otherwise, and is split
        // afterwards.
        if (mSecond.equals("全年") || mSecond.equals("第四季度")){
            timeData = String.format(timeData,year,year+1);
        }else {
            timeData = String.format(timeData,year,year);
        }
        begin = timeData.split("=")[0];
        end = timeData.split("=")[1];
        initRequest(true);
    }

    @Override
    public void showViewEmpty() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        yearRankingAdapter.setEmptyView(emptyView);
        // Load-more stays off until the next refresh turns it back on in initRequest.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getAllTechSuccess(List<AllTech> data) {
        // The fetched majors fill the popup, which is then shown dimmed, as if they had been
        // cached.
        techPopupWindow.setData(data);
        backgroundAlpha(0.3f);
        techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public TextView getCurrentRank() {
        return tvCurrentRank;
    }

    @Override
    public void getListDataSuccess(List<NewRankingPageListBean> data, BaseResponse baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing){
            yearList.clear();
        }
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        yearList.addAll(data);
        yearRankingAdapter.notifyDataSetChanged();
        yearRankingAdapter.loadMoreComplete();
        // Rows are counted in pages of 20, rounded up: 45 rows gives ceil(2.25) = 3 pages, and 0
        // rows gives 0.
        totalPage = (int) Math.ceil(baseResponse.getRowCount()/20.0);//向上取整
        page++;
        // After page 3 of 3 is loaded, page becomes 4 and the footer shows no more data; with 0
        // pages this happens after the first load.
        if (page>totalPage){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getListDataFailure() {
        // page is not advanced here, so the next load-more asks for the same page again.
        yearRankingAdapter.loadMoreFail();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDismiss() {
        //关闭PopupWindow时恢复正常
        backgroundAlpha(1f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
