/*
 * Shows a paged list of point-bill entries for one month, filtered by income type, class, source,
 * point range and search keyword, optionally for a visited user passed in the arguments. Every
 * filter change ends in request(), which resets to page 1 and asks BillListPresenter for data. The
 * presenter answers through BillListView callbacks that replace or append rows and track the page
 * count. Pull-to-refresh reloads page 1, and load-more fetches mPage while it stays within
 * totalPage. Two bottom popups (category and class) dim the background while open and restore it
 * through onDismiss.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valvalio.picker.bean.doublepick.Item;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.PointBillListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.popupwindows.BillCategoryPopupWindow;
import com.zenmevio.rencaitianti.views.popupwindows.BillClassifyPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillFragment extends BaseFragment<BillListPresenter> implements BillListView, PopupWindow.OnDismissListener{
    @BindView(R.id.btnDate)
    MaterialButton btnDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * True for page-1 loads. It decides whether the next success clears the list, and it is passed
     * to the presenter to choose the error mode.
     */
    private boolean isRefreshing = true;
    private int mPage;// 请求页数
    private int totalPage;// 总页码
    /**
     * -1 is the starting value and is sent to the server as is.
     */
    private int mIsIncome = -1;//收入类型
    private String mKeyWord;//搜索关键字
    private String mBeginTime;// 开始时间
    private String mEndTime;// 结束时间
    private int mYear;
    private int mMonth;
    private double mMinPoint;
    private double mMaxPoint;
    private String mVisitUserId;
    /**
     * -1 is also the class id of the extra first entry that onClassListSuccess adds.
     */
    private int mClassId = -1;//积分分类
    private BillCategoryPopupWindow mCategoryPop;
    private BillClassifyPopupWindow billCategoryPopupWindow;
    private PointBillListAdapter adapter;
    private List<PointBillListBean> mData;
    private Calendar calendar = Calendar.getInstance();

    public static BillFragment newInstance(String visitUserId) {
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", visitUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BillFragment newInstance() {
        BillFragment fragment = new BillFragment();
        return fragment;
    }

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bill;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    protected void request() {
        super.request();
        mPage = 1;
        isRefreshing = true;
        // mCategoryPop must already exist, so initView creates it before its first request() call.
        mPresenter.getGetIntegralDetailList(isRefreshing,mKeyWord,mIsIncome,mClassId,mCategoryPop.getIntegralSourceId(),
                mCategoryPop.getMin() + "",mCategoryPop.getMax() + "",mBeginTime,mEndTime,mPage,mVisitUserId);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mVisitUserId = getArguments().getString("UserId");
        }
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 gives 1..12, the form the presenter's date
        // helpers and the picker ids use.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mBeginTime = mPresenter.getBeginTime(mYear,mMonth);
        mEndTime = mPresenter.getEndTime(mYear,mMonth);

        mData = new ArrayList<>();
        adapter = new PointBillListAdapter(mContext,mData);
        recyclerView.setAdapter(adapter);
        refresh();
        loadMore();
        initPopupWindow();
        request();
    }

    private void initPopupWindow() {
        mCategoryPop = new BillCategoryPopupWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCategoryPop.dismiss();
                request();
            }
        });
        mCategoryPop.setOnDismissListener(this);
    }

    /**
     * mPage already points at the next page, because onGetListDataSuccess increments it after each
     * load.
     */
    private void loadMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                if (mPage <= totalPage) {
                    mPresenter.getGetIntegralDetailList(isRefreshing,mKeyWord,mIsIncome,mClassId,mCategoryPop.getIntegralSourceId(),
                            mCategoryPop.getMin() + "",mCategoryPop.getMax() + "",mBeginTime,mEndTime,mPage,mVisitUserId);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                request();
            }
        });
    }

    @OnClick({R.id.btnDate, R.id.btnCategory, R.id.btnClassify,R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDate:
                mPresenter.showMonthDialog(getActivity(),mYear,mMonth);
                break;
            case R.id.btnCategory:
                if (mCategoryPop != null) {
                    backgroundAlpha(0.3f);
                    mCategoryPop.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btnClassify:
                // leftData stays empty until the class list has loaded once. The first click
                // fetches it, and onClassListSuccess then builds and shows the popup; later clicks
                // reuse that popup.
                if (leftData.isEmpty()) {
                    mPresenter.getClassList();
                } else {
                    backgroundAlpha(0.3f);
                    billCategoryPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tvSearch:
                Intent intent = new Intent(mContext, PointSearchActivity.class);
                startActivityForResult(intent,101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the search launch above. Any returned Intent triggers a reload
        // whatever resultCode is, and a missing keyword becomes "".
        if (requestCode == 101 && data != null) {
            mKeyWord = data.getStringExtra("keyWord");
            mKeyWord = TextUtils.isEmpty(mKeyWord)?"":mKeyWord;
            request();
        }
    }

    @Override
    public void selectDate(Item yearItem, Item monthItem) {
        // The item ids are the bare numeric strings built by the presenter's year/month list, so
        // parseInt gets 1..12 for the month.
        mYear = Integer.parseInt(yearItem.getId());
        mMonth = Integer.parseInt(monthItem.getId());
        btnDate.setText(mPresenter.formatTime(mYear,mMonth));
        mBeginTime = mPresenter.getBeginTime(mYear,mMonth);
        mEndTime = mPresenter.getEndTime(mYear,mMonth);
        request();
    }

    @Override
    public void onGetListDataSuccess(List<PointBillListBean> data, BaseResponse<List<PointBillListBean>> response) {
        // Old rows are dropped for a page-1 request, also offline with a cached reply; otherwise
        // the new rows are appended.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        // 20 must match the PageSize the presenter sends. For example, 45 rows gives ceil(2.25) =
        // 3 pages; after page 3 loads, mPage becomes 4 > 3, so load-more is closed. With 0 rows,
        // totalPage is 0 and it closes at once.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        if (++mPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGetFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Holds the class list shown in the popup, with a synthetic id -1 entry first.
     */
    private List<ClassListBean> leftData = new ArrayList<>();

    @Override
    public void onClassListSuccess(List<ClassListBean> classListBeans) {
        leftData.clear();
        ClassListBean rightBean = new ClassListBean();
        rightBean.setClassId(-1);
        rightBean.setClassName("所有");
        leftData.add(rightBean);
        leftData.addAll(classListBeans);
        // The popup receives both the list with the synthetic entry and the raw server list.
        billCategoryPopupWindow = new BillClassifyPopupWindow(getActivity(), leftData, classListBeans, new BillClassifyPopupWindow.OnClassifyItemListener() {
            @Override
            public void onClassifyConfirmClick(int classId) {
                // Setting the class and reloading happen here, while other dismissals only restore
                // the background through onDismiss.
                mClassId = classId;
                billCategoryPopupWindow.dismiss();
                backgroundAlpha(1f);
                request();
            }
        });
        billCategoryPopupWindow.setOnDismissListener(this);
        backgroundAlpha(0.3f);
        billCategoryPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showViewEmpty() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void onDismiss() {
        // Both popups register this fragment, so any dismissal undoes the 0.3 dimming applied
        // before they were shown.
        backgroundAlpha(1f);
    }
}
