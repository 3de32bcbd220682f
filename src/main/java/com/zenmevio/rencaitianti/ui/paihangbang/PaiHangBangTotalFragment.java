/*
 * Shows the paged overall ranking with the current user's rank in a header row, filtered only by
 * major, and lets the user follow or like each listed person. Refresh, retry, login events and a
 * major picked in the popup all reload through initRequest. PHBTotalPresenter answers through the
 * PHBTotalView callbacks, which fill the list shared with the adapter and advance the page
 * counter. Follow and like taps from the adapter become add or cancel calls by the row's current
 * flag; the success callbacks flip that flag and move its count by one.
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

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.paihangbang.PaihangbangAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.popupwindows.TechPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 综合榜
 */

public class PaiHangBangTotalFragment extends BaseFragment<PHBTotalPresenter> implements PHBTotalView, PaihangbangAdapter.OnAttentionLikeClickListener, View.OnClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvAllTech)
    TextView tvAllTech;
    /**
     * Anchor view for the tech popup.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Not set by the view binder; taken from the inflated header in initView and handed to the
     * presenter through getRankText.
     */
    TextView tvCurrentRank;//当前用户的排名
    private PaihangbangAdapter adapter;
    /**
     * The list the adapter was built with; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TotalRankingPageListBean> mData;
    private TechPopupWindow techPopupWindow;
    /**
     * Major filter sent with each ranking request; 0 when the popup confirms no major.
     */
    private int mMajorId = 0;

    public static PaiHangBangTotalFragment newInstance() {
        return new PaiHangBangTotalFragment();
    }

    @Override
    protected PHBTotalPresenter createPresenter() {
        return new PHBTotalPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_paihangbang;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    /**
     * A refresh sets page to 1 and re-enables load-more, which showViewEmpty or a final page may
     * have disabled; a load-more reuses page as already advanced by the last success.
     */
    private void initRequest(boolean isRefreshing) {
        this.page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        if (isRefreshing && refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
        mPresenter.getRankingData(page, mMajorId);
    }

    /**
     * Starts at 1, so the first request in initView needs no reset.
     */
    private int page = 1;//默认第一页
    private int totalPage;//总页数
    /**
     * Starts true, so the first reply after initView replaces the list.
     */
    private boolean isRefreshing = true;//是否刷新

    @Subscribe()
    public void onMainThreadEvent(LoginEvent loginEvent) {
        mPresenter.initAttechList();
        if (tvAllTech != null) {
            mMajorId = UserManager.getMajorId();
            tvAllTech.setText(mPresenter.getMyMajorName());
        }
        initRequest(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // This ranking has no class or level filter, so both labels are hidden.
        tvCategory.setVisibility(View.GONE);
        tvLevel.setVisibility(View.GONE);
        mMajorId = UserManager.getMajorId();
        tvAllTech.setText(mPresenter.getMyMajorName());
        // The binder attaches no listener to this label, so its taps reach this class's onClick
        // through this call.
        tvAllTech.setOnClickListener(this);
        tvAllTech.setVisibility(mPresenter.getTechNameFirst() == null ? View.GONE : View.VISIBLE);
        techPopupWindow = new TechPopupWindow(getActivity(), mPresenter.initAttechList(), new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech allTech) {
                // A null choice clears the major filter to 0 and shows the placeholder "专业类别".
                mMajorId = allTech == null ? 0 : allTech.MajorId;
                tvAllTech.setText(allTech == null ? "专业类别" : allTech.MajorName);
                initRequest(true);
            }
        });
        techPopupWindow.setOnDismissListener(this);

        mData = new ArrayList<>();
        adapter = new PaihangbangAdapter(mContext, mData);
        adapter.setOnAttentionLikeClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //自定义排行榜头部
        View rankView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank, null);
        tvCurrentRank = rankView.findViewById(R.id.tvCurrentRank);
        adapter.addHeaderView(rankView);
        // First page requested directly with page 1 and the user's major, before the refresh
        // listeners are attached.
        mPresenter.getRankingData(page, mMajorId);
        //下啦刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        //上啦加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, page 3 still loads; page 4 ends loading in the no-more-data
                // state.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });


    }

    @Override
    public void onFollow(int position, TotalRankingPageListBean totalRankingPageListBean) {

        if (!totalRankingPageListBean.isIsAttention()) {
            mPresenter.addAttention(position, totalRankingPageListBean);
        } else {
            mPresenter.cancelAttention(position, totalRankingPageListBean);
        }
    }

    @Override
    public void onDianZan(int position, TotalRankingPageListBean totalRankingPageListBean) {

        if (!totalRankingPageListBean.isIsLike()) {
            mPresenter.addDianZan(position, totalRankingPageListBean);
        } else {
            mPresenter.cancelDianZan(position, totalRankingPageListBean);
        }
    }

    @Override
    public TextView getRankText() {
        return tvCurrentRank;
    }

    @Override
    public void getListDataSuccess(List<TotalRankingPageListBean> datas, BaseResponse<List<TotalRankingPageListBean>> response) {

        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing)
            mData.clear();//如果是下啦刷新则做处理，上啦加载不做处理
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        mData.addAll(datas);

        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        int pagesize = 20; //每页返回多少条数据
        // With 20 rows per page, 45 rows gives 3 pages, 40 rows gives 2 and 0 rows gives 0.
        totalPage = (int) Math.ceil(response.getRowCount() / (double) pagesize);
        // E.g. a row count of 20 gives totalPage 1; after the first reply page is 2, beyond 1, so
        // load-more ends at once.
        page++;
        if (page > totalPage) {//数据全部加载完毕
            refreshLayout.finishLoadMoreWithNoMoreData();
        
        }
    }

    @Override
    public void getListDataFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showViewEmpty() {

        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        adapter.setEmptyView(notDataView);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getAllTechSuccess(List<AllTech> allTeches) {
        techPopupWindow.setData(allTeches);
        backgroundAlpha(0.3f);
        techPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onCancelFollowSuccess(int positon, TotalRankingPageListBean totalRankingPageListBean) {
        mData.get(positon).setIsAttention(false);
        int attentionNum = totalRankingPageListBean.getAttentionNum();
        mData.get(positon).setAttentionNum(attentionNum - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddAttentionSuccess(int positon, TotalRankingPageListBean totalRankingPageListBean) {

        mData.get(positon).setIsAttention(true);
        int attentionNum = totalRankingPageListBean.getAttentionNum();
        mData.get(positon).setAttentionNum(attentionNum + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPraiseSuccess(int positon, TotalRankingPageListBean totalRankingPageListBean) {
        mData.get(positon).setIsLike(true);
        int likeNum = totalRankingPageListBean.getLikeNum();
        mData.get(positon).setLikeNum(likeNum + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelPraiseSuccess(int positon, TotalRankingPageListBean totalRankingPageListBean) {
        mData.get(positon).setIsLike(false);
        int likeNum = totalRankingPageListBean.getLikeNum();
        mData.get(positon).setLikeNum(likeNum - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllTech:
                if (App.getApplication().allTeches == null || App.getApplication().allTeches.isEmpty()) {
                    mPresenter.getAllTech();
                } else {
                    backgroundAlpha(0.3f);
                    techPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
