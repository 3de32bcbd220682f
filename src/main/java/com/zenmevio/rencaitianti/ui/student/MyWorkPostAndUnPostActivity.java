/*
 * Lists committed or uncommitted work items in a pull-to-refresh list, fetched in pages of 20
 * through MyWorkPostAndUnPostPresenter. The launching intent's commitStatusId picks both the list
 * and the title. Every fetch goes through initRequest, which records in isRefreshing whether the
 * reply should replace or extend mData; onGetDataSuccess then advances page and recomputes
 * totalPage from the reply's row count. Row controls open the editor, a user profile, the work
 * detail or a delete dialog. A successful delete removes the row locally, and an OK result from
 * the editor reloads from page 1.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.MyWorkListNotPostAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.post.WriteWorkActivity;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorkPostAndUnPostActivity extends BaseActivity<MyWorkPostAndUnPostPresenter> implements MyWorkPostAndUnPostView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private MyWorkListNotPostAdapter adapter;
    private List<MyWorkListBean> mData;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and incremented after
     * every successful reply, so once the first page arrives it is 2.
     */
    private int page = 1;
    /**
     * Page count derived from the last reply's row count. It stays 0 until a reply arrives, so a
     * load-more gesture before then ends with no more data.
     */
    private int totalPage;
    /**
     * UNPOST and POSTED are the two values this screen compares commitStatusId against; the id
     * itself is sent unchanged to the server.
     */
    private int commitStatusId;
    private final int UNPOST = 1;
    private final int POSTED = 2;
    /**
     * Mode of the latest request, read in onGetDataSuccess to decide between replacing and
     * appending rows.
     */
    private boolean isRefreshing;

    public static void startActivity(Context mContext, int commitStatusId) {
        Intent intent = new Intent(mContext, MyWorkPostAndUnPostActivity.class);
        intent.putExtra("commitStatusId", commitStatusId);
        mContext.startActivity(intent);
    }

    @Override
    protected MyWorkPostAndUnPostPresenter createPresenter() {
        return new MyWorkPostAndUnPostPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry reloads the first page, the same as the initial request.
        request();
    }

    @Override
    protected void request() {
        super.request();
        initRequest(true);
    }

    private void initRequest(boolean isRefreshing) {
        // A load-more keeps page as last advanced by onGetDataSuccess, so it asks for the page
        // after the last one received.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getData(commitStatusId, page, isRefreshing);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra falls back to UNPOST. Any value other than UNPOST, not only POSTED, gets
        // the submitted title.
        commitStatusId = getIntent().getIntExtra("commitStatusId", UNPOST);
        tvTitle.setText(commitStatusId == UNPOST ? "未提交" : "已提交");
        mData = new ArrayList<>();
        adapter = new MyWorkListNotPostAdapter(mData);
        adapter.setOnItemChildClickListener(this);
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
                // With 45 rows totalPage is 3. After pages 1 and 2 have arrived page is 3, so one
                // more request goes out; after that page is 4 and the footer shows no more data.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    @Override
    public void onGetDataSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (this.isRefreshing) {
            mData.clear();
        }
        // Stops both the refresh header and the load-more footer, since either gesture may have
        // started this request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Page size is 20, matching the presenter. For example, 45 rows gives 45 / 20.0 = 2.25,
        // which rounds up to 3 pages.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // This also runs for refreshes: initRequest(true) set page to 1, so it becomes 2 here.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onFilure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDeleteSuccess(int position) {
        // position is the row index captured when the delete dialog was confirmed.
        // notifyItemRangeChanged rebinds the remaining rows so their click positions match the
        // shortened list.
        mData.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(0, mData.size());
        // Deleting the last row shows the empty state, as the presenter does for an empty first
        // page.
        if (mData.isEmpty()) {
            showEmpty();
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
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        // statusId is only used in the btnWriteWork case: 0 opens the editor, 1 asks for deletion,
        // and any other value does nothing.
        int statusId = mData.get(position).StatusId;
        Intent intent;
        switch (view.getId()) {
            case R.id.btnEdit://编辑
                intent = new Intent(this, WriteWorkActivity.class);
                intent.putExtra("data", mData.get(position));
                // Request code 1001; onActivityResult reloads on RESULT_OK without checking the
                // code.
                startActivityForResult(intent, 1001);
                break;
            case R.id.ivAvatar://用户
                ViewOtherInfoActivity.startActivity(this, mData.get(position).UserId);
                break;
            case R.id.rootView:
                // Only the submitted list opens the detail screen on a row tap; in the unsubmitted
                // list the tap is ignored.
                if (POSTED == commitStatusId) {
                    WorkDetailActivity.startActivity(this, mData.get(position).CommitId, false, position);
                }
                break;

            case R.id.btnWriteWork://删除  编辑
                if (statusId == 0) {
                    intent = new Intent(this, WriteWorkActivity.class);
                    intent.putExtra("data", mData.get(position));
                    startActivityForResult(intent, 1001);
                } else if (statusId == 1) {
                    DialogsUtil.deleteWorkDialog(this, new CommonDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CommonDialog dialog) {
                            dialog.dismiss();
                            // The row is looked up again when the dialog is confirmed, so position
                            // must still point at the same row.
                            mPresenter.deletePostedWork(mData.get(position).CommitId, position);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads page 1, so changes made in the editor show up in the list.
        if (resultCode == RESULT_OK) {
            initRequest(true);
        }
    }
}
