/*
 * Shows a paged, searchable list of articles with pull-to-refresh and load-more. request resets to
 * page 1 and marks the next reply as a refresh, while load-more asks for the current page and
 * marks the reply as an append. ArticleListPresenter fetches each page and calls getDataSuccess.
 * That method replaces or appends rows, recomputes totalPage from the response's row count and
 * advances page. A search screen returns a keyword and a category that filter all later requests,
 * and tapping a row opens the article's detail screen.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.ArticleListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.ArticleListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.ui.video.VideoSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity<ArticleListPresenter> implements ArticleListView, ArticleListAdapter.OnNewsItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageButton ibSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private String ArticleTitle;//搜索的文章标题
    private String ArticleType;//搜索的文章类型
    private ArticleListAdapter adapter;
    private List<ArticleListBean> mData;

    /**
     * page always holds the next page to ask for, because getDataSuccess increments it after every
     * reply. After the first load it is therefore 2.
     */
    private int page = 1;//页码
    /**
     * totalPage stays 0 until the first successful reply sets it.
     */
    private int totalPage;//总页码数
    /**
     * request sets this flag to true and load-more sets it to false. getDataSuccess reads it to
     * choose between replacing and appending, so a reply is handled by whichever path set the flag
     * last.
     */
    private boolean isRefreshing = true;//是否下拉刷新

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ArticleListActivity.class));
    }

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenter(this);
    }

    /**
     * Restarts from page 1 with the current title and type filters. onRetry and pull-to-refresh
     * both call this, so every reload takes the same path.
     */
    @Override
    protected void request() {
        super.request();
        page = 1;
        isRefreshing = true;
        mPresenter.getPageList(ArticleTitle, ArticleType, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("文章");
        ibSearch.setVisibility(View.VISIBLE);
        ibSearch.setImageResource(R.drawable.icon_search);

        mData = new ArrayList<>();
        adapter = new ArticleListAdapter(this, mData);
        adapter.setOnNewsItemClickListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is cleared before the request so that the reply appends to the rows
                // instead of replacing them.
                isRefreshing = false;
                // With 45 rows totalPage is 3, so pages 1, 2 and 3 load. After that page is 4, and
                // the next load-more ends with the no-more-data state.
                if (page <= totalPage) {
                    mPresenter.getPageList(ArticleTitle, ArticleType, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @OnClick({R.id.ivRight, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivRight:
                // Opens the search screen with the current type. The chosen keyword and category
                // come back through onActivityResult.
                VideoSearchActivity.startActivityForResult(this, ArticleType, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only for request code 1001 with data. Both filters are replaced, and
        // an extra that is absent gives null, which the presenter then leaves out of the query.
        // autoRefresh triggers onRefresh, which reloads page 1 with the new filters.
        if (requestCode == 1001 && data != null) {
            ArticleTitle = data.getStringExtra("keyWord");
            ArticleType = data.getStringExtra("categoryId");
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getDataSuccess(List<ArticleListBean> dataBean, BaseResponse<List<ArticleListBean>> response) {
        // Rows are cleared on a refresh, so page 1 replaces the old rows; load more appends.
        if (isRefreshing) {
            mData.clear();
        }
        // The null check skips stopping the indicators when the refresh layout is null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (dataBean != null) {
            mData.addAll(dataBean);
        }
        // The adapter was built with mData, and that list is changed in place, so this
        // notification is what redraws the new rows.
        adapter.notifyDataSetChanged();
        // Rounds the page count up. For example, 45 rows gives (45 + 19) / 20 = 3 pages, and 40
        // rows gives 2.
        totalPage = (response.getRowCount() + 19) / 20;
        // page advances after every successful reply, including a refresh where it was 1, so the
        // next load-more asks for the following page.
        page++;
    }

    @Override
    public void getDataFailure() {
        // A failure only stops the indicators. page and the rows are unchanged, so the next
        // load-more asks for the same page again.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNewsItemClick(int position, ArticleListBean news) {
        // Opens the detail screen using the tapped row's ArticleId.
        ArticleDetailActivity.startActivity(this, news.ArticleId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

}
