/*
 * Shows the progress ranking: a paged list with a header row for the user's own rank, and a
 * category label that opens a popup for filtering by major. Reloads go through initRequest, except
 * the first request in initView. initRequest resets page on refresh, and getListDataSuccess
 * advances page and computes totalPage from the reply's row count, which the load-more listener
 * checks. Picking a major in the popup or receiving a login event restarts from page 1. Category
 * data comes from the app-wide list and is fetched on demand when that list is empty.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.paihangbang.ProgressRankingAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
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

public class PaiHangBangProgressFragment extends BaseFragment<PHBProgressPresenter> implements PHBProgressView, View.OnClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout rootView;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvAllTech)
    TextView tvAllTech;
    /**
     * This field is not bound by ButterKnife; initView takes it from the inflated header, and
     * getRankText returns it.
     */
    TextView tvCurrentRank;


    private ProgressRankingAdapter adapter;
    private List<ProgressRankingPageListBean> progressList;
    private TechPopupWindow techPopupWindow;
    /**
     * 0 is the value a cleared popup selection produces, and it is sent as the major filter.
     */
    private int mMajorId = 0;
    /**
     * Holds the next page to request. It starts at 1 and increases only after a successful reply.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful reply, so a load-more before then ends with no more data.
     */
    private int totalPage;
    /**
     * Starts true so the first reply, from initView, replaces rather than appends.
     */
    private boolean isRefreshing = true;

    public static PaiHangBangProgressFragment newInstance() {
        return new PaiHangBangProgressFragment();
    }

    @Subscribe
    public void onMainThreadEvent(LoginEvent event) {
        // 按本地MajorId刷新技术类别选中状态
        mPresenter.initAttechList();
        // tvAllTech is null while the view is not bound, and then the label and major id are left
        // unchanged.
        if (tvAllTech != null) {
            mMajorId = UserManager.getMajorId();
            tvAllTech.setText(mPresenter.getMyMajorName());
        }
        // 获取进取榜数据
        initRequest(true);
    }


    @Override
    public void onRetry() {
        super.onRetry();
        initRequest(true);
    }

    private void initRequest(boolean refresh) {
        // A refresh restarts at page 1; a load-more reuses page, which the last success already
        // advanced.
        page = refresh ? 1 : page;
        // Turns load-more back on after showViewEmpty turned it off.
        if (refresh && refreshLayout != null) refreshLayout.setEnableLoadMore(true);
        // Tells getListDataSuccess whether to clear the rows it already has.
        isRefreshing = refresh;
        mPresenter.getUserProgressRanking(page, mMajorId);
    }

    @Override
    protected PHBProgressPresenter createPresenter() {
        return new PHBProgressPresenter(this);
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_paihangbang;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each view lifetime registers once;
        // greenrobot EventBus throws when one subscriber is registered twice.
        EventBus.getDefault().register(this);

        tvLevel.setVisibility(View.VISIBLE);
        tvCategory.setVisibility(View.GONE);

        // 获取本地默认MajorId
        mMajorId = UserManager.getMajorId();
        tvAllTech.setText(mPresenter.getMyMajorName());

        // 创建初始的onItemChild数据list
        progressList = new ArrayList<>();
        adapter = new ProgressRankingAdapter(mContext, progressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        //顶部View
        View mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank, null);
        tvCurrentRank = mHeader.findViewById(R.id.tvCurrentRank);
        adapter.addHeaderView(mHeader);
        tvAllTech.setOnClickListener(this);
        // The label is hidden when no category is cached at this point.
        tvAllTech.setVisibility(mPresenter.getTechNameFirst() == null ? View.GONE : View.VISIBLE);

        // 初始化PopupWindow
        techPopupWindow = new TechPopupWindow(getActivity(), mPresenter.initAttechList(), new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech allTech) {
                // A null choice means no filter: the major id becomes 0 and the label returns to
                // the placeholder.
                mMajorId = allTech == null ? 0 : allTech.MajorId;
                tvAllTech.setText(allTech == null ? "专业类别" : allTech.MajorName);
                initRequest(true);
            }
        });
        techPopupWindow.setOnDismissListener(this);

        // This first load uses page 1 and isRefreshing true from the field initialisers, without
        // toggling load-more.
        mPresenter.getUserProgressRanking(page, mMajorId);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points at the next page. For example, with 45 rows totalPage is 3,
                // and after page 3 loads, page becomes 4, so further load-mores stop.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public TextView getRankText() {
        return tvCurrentRank;
    }

    @Override
    public void getListDataSuccess(List<ProgressRankingPageListBean> list, BaseResponse<List<ProgressRankingPageListBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) progressList.clear();
        // refreshLayout is null after unbind, hence the check.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        progressList.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        // Rounds rowCount / 20 up; e.g. 40 rows give 2 pages and 41 rows give 3.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0);
        // Because page only advances on success, a failed load-more asks for the same page again.
        ++page;
        if (page > totalPage) {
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
        // A fresh empty view is inflated on each call.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        adapter.setEmptyView(view);
        // Load-more stays disabled until the next refresh turns it back on.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getAllTechSuccess(List<AllTech> list) {
        // Reached after a click found no cached categories; the fetched, already marked list is
        // loaded into the popup, which is then shown.
        techPopupWindow.setData(list);
        // 0.3f is passed when the popup opens, and onDismiss passes 1f, so the two calls pair up.
        backgroundAlpha(0.3f);
        techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllTech:
                // With no cached categories, the popup is shown from getAllTechSuccess once the
                // fetch succeeds.
                if (App.getApplication().allTeches == null || App.getApplication().allTeches.isEmpty()) {
                    mPresenter.getAllTech();
                } else {
                    backgroundAlpha(0.3f);
                    techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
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
