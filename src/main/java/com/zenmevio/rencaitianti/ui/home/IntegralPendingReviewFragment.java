/*
 * Shows a paged, pull-to-refresh list of records fetched with a fixed status of 1 and a class id
 * of -1, 20 rows per page. request() restarts at page 1, and load-more asks for the next page
 * until totalPage is passed. onGetDataSuccess then clears or appends rows, recomputes totalPage
 * and advances page. Tapping a record asks for confirmation and calls deleteTrade with its apply
 * number. On success the dialog changes to a success message, closes after one second and the row
 * is removed.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.IntegralRecordAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.sweetdialog.SweetAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralPendingReviewFragment extends BaseFragment<IntegralRecordListPresenter>
        implements IntegralRecordListView, IntegralRecordAdapter.OnRecordItemClickListener {
    /**
     * Fixed filters sent with every getData call from this fragment.
     */
    private int status = 1;

    private int ClassId = -1;
    private int page = 1;
    private int pageSize = 20;

    /**
     * Shared between the request paths and onGetDataSuccess: true makes the next result replace
     * the rows, false makes it append.
     */
    private boolean isRefreshing = true;

    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<MyHonorApplyBean> mData;
    private IntegralRecordAdapter adapter;
    /**
     * Stays 0 until the first response, and is recomputed from every response.
     */
    private int totalPage;

    public static IntegralPendingReviewFragment newInstance() {
        IntegralPendingReviewFragment fragment = new IntegralPendingReviewFragment();
        return fragment;
    }

    @Override
    protected IntegralRecordListPresenter createPresenter() {
        return new IntegralRecordListPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    protected void request() {
        super.request();
        page = 1;
        isRefreshing = true;
        mPresenter.getData(status, ClassId, page, isRefreshing);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new IntegralRecordAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecordItemClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // page already points at the next page because each success increments it; with
                // totalPage 3, after pages 1 to 3 page is 4, so the footer reports no more data.
                if (page <= totalPage) {
                    mPresenter.getData(status, ClassId, page, isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * The loaded page's rows are added after the optional clear, so a refresh with 20 rows leaves
     * exactly 20.
     */
    @Override
    public void onGetDataSuccess(List<MyHonorApplyBean> data, BaseResponse<List<MyHonorApplyBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }

        // The refresh layout can be null once views are released, so the check avoids finishing a
        // view that is gone.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        mData.addAll(data);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();

        // Rounds up, for example a row count of 45 with pageSize 20 gives 3 pages and a row count
        // of 0 gives 0.
        totalPage = (int) Math.ceil((double) response.getRowCount() / pageSize);

        ++page;
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onCallBackSuccess(int position, SweetAlertDialog pDialog) {
        pDialog.changeAlertType(2);
        pDialog.setShowConfirm(false);
        pDialog.setTitleText("撤回积分申请成功");
        // The Handler uses the calling thread's looper and dismisses the dialog after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pDialog.dismiss();
            }
        }, 1000);
        // Removes by the position captured when the row was tapped, then rebinds every remaining
        // row so their positions match.
        mData.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRangeChanged(0, mData.size());
    }

    @Override
    public void onCallBackFailure() {

    }

    @Override
    public void onRecordItemClick(int position, MyHonorApplyBean item) {
        // Not cancelable, so only the confirm or cancel button closes the dialog.
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, 3);
        pDialog.setCancelable(false);
        pDialog.setTitleText("是否撤回积分申请？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.changeAlertType(5);
                        // The same dialog is passed along so onCallBackSuccess can update and
                        // close it.
                        mPresenter.deleteTrade(item.getApplySn(), position, sweetAlertDialog);
                    }
                })
                .show();
    }
}
