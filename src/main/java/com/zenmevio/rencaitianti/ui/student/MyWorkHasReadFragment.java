/*
 * A tab that lists homework with status 2 and commit status 2, through MyWorkNotReadPresenter and
 * WorkNotReadListAdapter. Paging works as on the approved screen: initRequest records a refresh or
 * a load-more, and onGetDataSuccess clears or appends, sets totalPage and advances page. The first
 * load starts from request() rather than initView, and a RESULT_OK from any activity it started
 * reloads from page 1. Row taps open the work detail, the writing screen or the author's profile.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.WorkNotReadListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.post.WriteWorkActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorkHasReadFragment extends BaseFragment<MyWorkNotReadPresenter> implements MyWorkNotReadView,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private WorkNotReadListAdapter adapter;
    private int page = 1;
    private int totalPage;
    private boolean isRefreshing;
    private List<MyWorkListBean> mData;
    private int statusId = 2;
    private int commitStatusId = 2;

    @Override
    protected MyWorkNotReadPresenter createPresenter() {
        return new MyWorkNotReadPresenter(this);
    }

    @Override
    protected void request() {
        // Loads page 1 when the base fragment asks for data; initView only wires up the list.
        super.request();
        initRequest(true);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new WorkNotReadListAdapter(mData);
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
                // page starts at 1 and totalPage at 0, so a load-more before the first reply ends
                // with no more data.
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
        mPresenter.getData(statusId, commitStatusId, page, this.isRefreshing);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read once here; the btnWriteWork and ivAvatar cases read the same row again from mData.
        MyWorkListBean data = mData.get(position);
        switch (view.getId()) {
            case R.id.rootView:
                WorkDetailActivity.startActivity(getActivity(), data.CommitId, false, position);
                break;
            case R.id.btnWriteWork:
                Intent i = new Intent(getActivity(), WriteWorkActivity.class);
                // The whole row bean goes to WriteWorkActivity under the key data, so
                // MyWorkListBean must be Serializable or Parcelable for this call to compile.
                i.putExtra("data", mData.get(position));
                // Its result comes back in onActivityResult, which checks only the result code and
                // ignores the 10001 request code.
                startActivityForResult(i, 10001);
                break;
            case R.id.ivAvatar:
                ViewOtherInfoActivity.startActivity(getActivity(), mData.get(position).UserId);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            initRequest(true);
        }
    }

    @Override
    public void onFailure() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetDataSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        mData.addAll(data);
        adapter.notifyDataSetChanged();
        // Unlike the approved screen, at least one page is assumed: 0 rows give 1 and 45 rows give
        // 3. With 0 rows, page becomes 2 after this reply, so load-more stops at once.
        totalPage = Math.max(1, (response.getRowCount() + 19) / 20);
        page++;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }
}
