/*
 * Shows a paged single-category ranking list with the current user's rank in a header row,
 * filtered by a class chosen in one popup and a major chosen in another. Each filter change,
 * pull-to-refresh, retry or login event goes through initRequest, which asks PHBSignalPresenter
 * for a page. The presenter answers through the PHBSignalView callbacks below, which fill the list
 * shared with the adapter and advance the page counter. The fields page, totalPage and
 * isRefreshing carry paging state from a request to its reply. Both popups dim the background
 * while open, and onDismiss restores it.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.paihangbang.SingleRankingAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.views.popupwindows.BillClassifyPopupWindow;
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
 * 单项榜
 */
public class PaiHangBangSignalFragment extends BaseFragment<PHBSignalPresenter> implements PHBSignalView, PopupWindow.OnDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;//下啦刷新
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.loading_layout)
    LinearLayout llTop;//顶部信息
    @BindView(R.id.tvAllTech)
    TextView tvAllTech;
    /**
     * Not set by the view binder; initAdapter takes it from the inflated list header, and the
     * presenter reaches it through getRankText.
     */
    TextView tvCurrentRank;//当前用户的排名

    private SingleRankingAdapter adapter;
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each successful reply,
     * so a load-more asks for the page after the last one received.
     */
    private int page = 1;//默认第一页
    private int totalPage;//总页数
    /**
     * Read in getListDataSuccess to choose between replacing and appending rows, so it must match
     * the mode of the latest request.
     */
    private boolean isRefreshing = true;//是否刷新
    /**
     * The same list object the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SingleRankingPageListBean> dataList;//总得列表数据
    /**
     * Class filter sent with every ranking request; 0 until a class is confirmed in the category
     * popup, whose added "所有" row carries -1.
     */
    private int mClassId;//等级
    private List<ClassListBean> leftData = new ArrayList<>();//单选
    private TechPopupWindow techPopupWindow;//全部科技
    private int mMajorId = 0;
    /**
     * Null until onClassListSuccess builds it, so a tap on the category label does nothing before
     * the class list arrives.
     */
    private BillClassifyPopupWindow billCategoryPopupWindow;//等级分类
    private List<String> singleName;

    public static PaiHangBangSignalFragment newInstance() {
        return new PaiHangBangSignalFragment();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads only the ranking from page 1; the class list is not fetched again here, unlike
        // in request().
        initRequest(true);
    }

    @Override
    protected void request() {
        // Fetches the class list for the category popup and the first ranking page; the two
        // replies arrive through separate callbacks in either order.
        super.request();
        mPresenter.getClassList();//等级
        initRequest(true);
    }

    @Subscribe
    public void onMainThreadEvent(LoginEvent loginEvent) {
        mPresenter.initAttechList();
        if (tvAllTech != null) {
            mMajorId = UserManager.getMajorId();
            tvAllTech.setText(mPresenter.getMyMajorName());
        }
        request();
    }

    /**
     * A refresh resets page to 1 and turns load-more back on, since showViewEmpty or an earlier
     * last page may have turned it off; a load-more keeps page as the last success advanced it,
     * e.g. after page 1 arrives page is 2 and the next load-more asks for page 2.
     */
    private void initRequest(boolean isRefreshing) {
        this.page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        if (isRefreshing && refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
        mPresenter.getUserSingleRanking(mClassId, mMajorId, page);
    }

    @Override
    protected PHBSignalPresenter createPresenter() {
        return new PHBSignalPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_paihangbang;
    }

    /**
     * Registers for EventBus events, paired with the unregister in onDestroyView. The major label
     * is hidden when the presenter has no first tech name.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        singleName = new ArrayList<>();
        singleName.add("");
        singleName.add("");
        mMajorId = UserManager.getMajorId();
        tvAllTech.setText(mPresenter.getMyMajorName());
        //初始化adapter
        initAdapter();
        tvAllTech.setVisibility(mPresenter.getTechNameFirst() == null ? View.GONE : View.VISIBLE);
        //科技树弹框
        techPopupWindow = new TechPopupWindow(getActivity(), mPresenter.initAttechList(), new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech allTech) {
                // A null choice clears the major filter to 0 and shows the placeholder label
                // "专业类别".
                mMajorId = allTech == null ? 0 : allTech.MajorId;
                tvAllTech.setText(allTech == null ? "专业类别" : allTech.MajorName);
                initRequest(true);
            }
        });
        techPopupWindow.setOnDismissListener(this);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new SingleRankingAdapter(mContext, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //自定义排行榜头部
        View rankView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank, null);
        // The header is inflated without a parent and added above the rows; its rank text view is
        // kept for getRankText.
        tvCurrentRank = rankView.findViewById(R.id.tvCurrentRank);
        adapter.addHeaderView(rankView);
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
                // Checks the counter as the last success left it; e.g. with totalPage 3, page 3
                // still loads, while page 4 ends loading in the no-more-data state.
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
    public void getListDataSuccess(List<SingleRankingPageListBean> datas, BaseResponse<List<SingleRankingPageListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing)
            dataList.clear();//如果是下啦刷新则做处理，上啦加载不做处理
        // Both finish calls run whatever the mode, so the spinner of either gesture stops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        int pagesize = 20; //每页返回多少条数据
        // With 20 rows per page, 45 rows gives 3 pages, 40 rows gives 2 and 0 rows gives 0.
        totalPage = (int) Math.ceil(response.getRowCount() / (double) pagesize);
        // Moves past the page just shown; e.g. 45 rows over pages 1, 2 and 3 leave page at 4 after
        // the third reply, which exceeds totalPage 3 and ends loading.
        page++;
        if (page > totalPage) {//数据全部加载完毕
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Stops the spinners without touching page or rows, so the next load-more asks for the same
     * page again.
     */
    @Override
    public void getListDataFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 获取分类列表数据回调
     */
    @Override
    public void onClassListSuccess(List<ClassListBean> classListBeans) {
        // Rebuilt on every reply with a "所有" row of id -1 placed first; the popup receives both
        // this list and the raw list from the server.
        leftData.clear();
        ClassListBean classListBean = new ClassListBean();
        classListBean.setClassId(-1);
        classListBean.setClassName("所有");
        leftData.add(classListBean);
        leftData.addAll(classListBeans);
        billCategoryPopupWindow = new BillClassifyPopupWindow(getActivity(), leftData, classListBeans, new BillClassifyPopupWindow.OnClassifyItemListener() {

            @Override
            public void onClassifyConfirmClick(int ClassIds) {
                // The confirmed class id becomes the filter and the list reloads from page 1.
                mClassId = ClassIds;
                initRequest(true);
            }
        });
        billCategoryPopupWindow.setOnDismissListener(this);
    }

    /**
     * Sets the empty view and disables load-more; the next refresh turns load-more back on in
     * initRequest.
     */
    @Override
    public void showViewEmpty() {
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        adapter.setEmptyView(notDataView);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Reply to getAllTech, which a tap starts when the app-wide tech list is empty; fills the tech
     * popup and opens it with backgroundAlpha at 0.3.
     */
    @Override
    public void getAllTechSuccess(List<AllTech> allTeches) {
        techPopupWindow.setData(allTeches);
        backgroundAlpha(0.3f);
        techPopupWindow.showAtLocation(llTop, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tvAllTech, R.id.tvCategory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllTech://全部科技
                // With a non-empty list held by App the popup opens at once; otherwise the list is
                // fetched first and shown in getAllTechSuccess.
                if (App.getApplication().allTeches == null || App.getApplication().allTeches.isEmpty()) {
                    mPresenter.getAllTech();
                } else {
                    backgroundAlpha(0.3f);
                    techPopupWindow.showAtLocation(llTop, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tvCategory: //等级
                if (billCategoryPopupWindow != null) {
                    backgroundAlpha(0.3f);
                    billCategoryPopupWindow.showAtLocation(llTop, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * Shared dismiss handler of both popups; sets backgroundAlpha back to 1.
     */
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
