/*
 * Shows every honor application record (status 0, ClassId -1) as a paged list with pull-to-refresh
 * and load-more. A refresh resets to page 1, and load-more asks for the current page until the
 * page count from the last response is passed. page, totalPage and isRefreshing are shared between
 * the listeners and onGetDataSuccess, which uses them to decide whether to replace or append the
 * rows. Tapping a row asks whether to withdraw the application, and on success the row is removed
 * locally.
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

public class IntegralAllFragment extends BaseFragment<IntegralRecordListPresenter> implements IntegralRecordListView, IntegralRecordAdapter.OnRecordItemClickListener {
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<MyHonorApplyBean> mData;
    private IntegralRecordAdapter adapter;
    /**
     * Zero until the first response arrives, so a load-more before then ends with no more data.
     */
    private int totalPage;
    private int status = 0;//0 全部
    private int ClassId = -1; //(全部)
    /**
     * Next page to request; it is incremented only after a successful response.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Read in onGetDataSuccess to decide whether the list is replaced or appended.
     */
    private boolean isRefreshing = true;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    public static IntegralAllFragment newInstance() {
        return new IntegralAllFragment();
    }

    @Override
    protected IntegralRecordListPresenter createPresenter() {
        return new IntegralRecordListPresenter(this);
    }

    /**
     * Resets paging so the response replaces the whole list.
     */
    @Override
    protected void request() {
        super.request();
        page = 1;
        isRefreshing = true;
        mPresenter.getData(status, ClassId, page, isRefreshing);
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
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
                // With a row count of 45, totalPage is 3. After page 3 loads, page becomes 4 and
                // the next pull shows no more data.
                if (page <= totalPage) mPresenter.getData(status, ClassId, page, isRefreshing);
                else refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onGetDataSuccess(List<MyHonorApplyBean> list, BaseResponse<List<MyHonorApplyBean>> response) {
        // Clearing happens only for a refresh; load-more responses are appended after the existing
        // rows.
        if (isRefreshing) mData.clear();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        // Ceiling division: for 41 rows, (41 + 19) / 20 = 3 pages. pageSize is not passed to
        // getData, so this count is right only if the server pages by 20 as well.
        totalPage = (response.getRowCount() + pageSize - 1) / pageSize;
        page++;
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onCallBackSuccess(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.changeAlertType(2);
        sweetAlertDialog.setShowConfirm(false);
        sweetAlertDialog.setTitleText("撤回积分申请成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sweetAlertDialog.dismiss();
            }
        }, 1000);
        mData.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRangeChanged(0, mData.size());
    }

    @Override
    public void onCallBackFailure() {

    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Confirming switches it to type
     * 5 and hands it to deleteTrade, so the callback can update that same dialog.
     */
    @Override
    public void onRecordItemClick(int position, MyHonorApplyBean myHonorApplyBean) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, 3);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setTitleText("是否撤回积分申请？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.changeAlertType(5);
                        mPresenter.deleteTrade(myHonorApplyBean.getApplySn(), position, sweetAlertDialog);
                    }
                }).show();
    }
}
