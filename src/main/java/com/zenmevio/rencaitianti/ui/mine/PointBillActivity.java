/*
 * Shows a paged list of point records for one month and a set of filters, and reloads it whenever
 * a filter changes. Each reload goes through request(), which restarts at page 1 and sends the
 * keyword, income flag, class id, begin and end times, and the category popup's source id and
 * point range to the presenter. This happens after the month picker, either popup's confirm, the
 * search screen's result, pull-to-refresh or a retry. The presenter answers through
 * onGetListDataSuccess, onGetFailure, onClassListSuccess and showViewEmpty. mPage, totalPage and
 * isRefreshing are shared by the refresh, load-more and reply callbacks: a reply replaces or
 * appends rows depending on isRefreshing, then advances mPage. Both popups dim the window to 0.3
 * alpha, and the shared onDismiss restores it.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valvalio.picker.bean.doublepick.Item;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.PointBillListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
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

/**
 * 积分账单
 */
public class PointBillActivity extends BaseActivity<BillListPresenter> implements BillListView, PopupWindow.OnDismissListener{

    @BindView(R.id.btnDate)
    MaterialButton btnDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Renders mData; rows are added or cleared in mData, and this adapter is notified after each
     * change.
     */
    private PointBillListAdapter adapter;
    private List<PointBillListBean> mData;
    private BillCategoryPopupWindow mCategoryPop;
    /**
     * Next page to fetch, counted from 1: request() resets it to 1 and each successful reply
     * increments it, so after a reply it points one past the page just shown.
     */
    private int mPage;
    /**
     * Page count from the last reply's row count at 20 rows per page; it is 0 until the first
     * reply, so a load-more before then ends with no more data.
     */
    private int totalPage;
    /**
     * True for a page-1 load whose rows replace the list, false for a load-more whose rows are
     * appended; it is set before each call and read when the reply arrives.
     */
    private boolean isRefreshing = true;
    /**
     * Null until the search screen returns; after that it is never null, because onActivityResult
     * turns a missing keyword into an empty string.
     */
    private String mKeyWord;
    private int mIsIncome = -1;//-1：全部
    /**
     * Matches the id -1 entry that onClassListSuccess puts first in leftData.
     */
    private int mClassId = -1;  //-1:所有
    private double mMinPoint;
    private double mMaxPoint;
    private String mBeginTime;
    private String mEndTime;
    /**
     * Year and month, with the month counted from 1; they seed the month picker and give the begin
     * and end times sent with each request.
     */
    private int mYear;
    private int mMonth;
    private BillClassifyPopupWindow billCategoryPopupWindow;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Empty until the class list arrives, which is how onViewClicked knows it must fetch the list
     * first.
     */
    private List<ClassListBean> leftData = new ArrayList<>();
    private String mVisitUserId; //访客ID

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_point_bill;
    }

    @Override
    protected void request() {
        super.request();
        // A full reload always starts from page 1 and replaces the rows, whatever page load-more
        // had reached.
        mPage = 1;
        isRefreshing = true;
        // mCategoryPop must already exist here, which is why initView creates it before calling
        // request(); the point bounds are sent in their string form.
        mPresenter.getGetIntegralDetailList(isRefreshing, mKeyWord, mIsIncome, mClassId, mCategoryPop.getIntegralSourceId()
                , mCategoryPop.getMin() + "", mCategoryPop.getMax() + "", mBeginTime, mEndTime, mPage, mVisitUserId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("积分账单");
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 stores January as 1.
        mMonth = calendar.get(Calendar.MONTH) + 1;

        mBeginTime = mPresenter.getBeginTime(mYear, mMonth);
        mEndTime = mPresenter.getEndTime(mYear, mMonth);
        mData = new ArrayList<>();
        adapter = new PointBillListAdapter(mContext, mData);
        recyclerView.setAdapter(adapter);
        // Listeners and the popup are set up before the first request, because request() reads
        // mCategoryPop.
        refresh();
        loadMore();
        initPopupWindow();
        request();
    }

    private void initPopupWindow() {
        // Confirming in the popup closes it and reloads page 1; request() then reads the chosen
        // filters back from the popup.
        mCategoryPop = new BillCategoryPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCategoryPop.dismiss();
                request();
            }
        });
        mCategoryPop.setOnDismissListener(this);

    }

    private void loadMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // mPage already points past the last page shown, so it is the page to fetch. For
                // example, 45 rows give totalPage 3: after page 2 mPage is 3 and one more call is
                // made, and after page 3 it is 4 and the footer shows no more data.
                if (mPage <= totalPage) {
                    mPresenter.getGetIntegralDetailList(isRefreshing, mKeyWord, mIsIncome, mClassId, mCategoryPop.getIntegralSourceId()
                            , mCategoryPop.getMin() + "", mCategoryPop.getMax() + "", mBeginTime, mEndTime, mPage, mVisitUserId);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
    }

    @OnClick({R.id.btnDate, R.id.btnCategory,R.id.tvSearch, R.id.btnClassify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDate:
                //年月选择器
                mPresenter.showMonthDialog(PointBillActivity.this, mYear, mMonth);
                break;
            case R.id.btnCategory:
                if (mCategoryPop != null) {
                    // Dims the window while the popup is open; onDismiss sets it back to 1.
                    backgroundAlpha(0.3f);
                    mCategoryPop.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btnClassify:
                // The first tap fetches the class list, and onClassListSuccess builds and shows
                // the popup. After that leftData holds at least the all-classes entry, so the
                // built popup is reused.
                if (leftData.isEmpty()){
                    mPresenter.getClassList();
                }else {
                    backgroundAlpha(0.3f);
                    billCategoryPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tvSearch:
                // Request code 101 is the value onActivityResult checks for.
                startActivityForResult(new Intent(mContext,PointSearchActivity.class),101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent counts, whatever the result code; a return without data leaves the
        // keyword unchanged.
        if (requestCode == 101 && data !=null){
            mKeyWord = data.getStringExtra("keyWord");
            mKeyWord = !TextUtils.isEmpty(mKeyWord) ? mKeyWord:"";
            request();
        }
    }

    @Override
    public void selectDate(Item year, Item month) {
        // The picker item ids are parsed as integers; a non-numeric id throws
        // NumberFormatException.
        mYear = Integer.parseInt(year.getId());
        mMonth = Integer.parseInt(month.getId());
        btnDate.setText(mPresenter.formatTime(mYear, mMonth));

        mBeginTime = mPresenter.getBeginTime(mYear, mMonth);
        mEndTime = mPresenter.getEndTime(mYear, mMonth);
        // This only plays the refresh animation; the load itself comes from request() below.
        refreshLayout.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void onGetListDataSuccess(List<PointBillListBean> data, BaseResponse<List<PointBillListBean>> baseResponse) {
        if (isRefreshing) {
            // A refresh drops the old rows, also offline with a cached reply; a load-more appends
            // to them.
            mData.clear();
        }
        // Both indicators are stopped because the reply may answer either a pull-to-refresh or a
        // load-more.
        if (refreshLayout != null){
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        // For example, 45 rows give 45 / 20.0 = 2.25, rounded up to 3 pages; 0 rows give 0 pages,
        // so the check below ends loading at once.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0); //页数向上取整
        mPage++;
        if (mPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGetFailure() {
        // Only the indicators are stopped; mData, mPage and totalPage are left as they were, so
        // the next load-more asks for the same page again.
        if (refreshLayout != null){
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onClassListSuccess(List<ClassListBean> classList) {
        // Cleared first so a second reply does not duplicate entries.
        leftData.clear();
        // Prepends an all-classes entry with id -1, the same value mClassId uses for no class
        // filter.
        ClassListBean classA = new ClassListBean();
        classA.setClassId(-1);
        classA.setClassName("所有");
        leftData.add(classA);
        leftData.addAll(classList);

        // The popup gets leftData with the extra entry and also the plain classList. The int
        // passed to the confirm callback becomes mClassId, and page 1 is reloaded.
        billCategoryPopupWindow = new BillClassifyPopupWindow(this, leftData, classList, new BillClassifyPopupWindow.OnClassifyItemListener() {
            @Override
            public void onClassifyConfirmClick(int className) {
                mClassId = className;
                billCategoryPopupWindow.dismiss();
                backgroundAlpha(1f);
                request();
            }
        });
        billCategoryPopupWindow.setOnDismissListener(this);
        // Shown at once, because this reply answers the user's first tap on the classify button.
        backgroundAlpha(0.3f);
        billCategoryPopupWindow.showAtLocation(loading_layout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showViewEmpty() {
        showEmpty();
    }

    @Override
    public void onDismiss() {
        // Shared by both popups to undo the 0.3 dimming.
        backgroundAlpha(1f);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
