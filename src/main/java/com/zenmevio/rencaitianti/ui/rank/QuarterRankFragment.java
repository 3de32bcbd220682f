/*
 * Shows a term-based ranking: a header with the user's rank summary and a RecyclerView of ranked
 * rows with pull-to-refresh and load-more. A pull refresh resets to page 1 and asks the presenter
 * to reload the terms, which chains the summary and then the first page; load-more asks for the
 * next page using the stored mBegin and mEnd. page always holds the next page to request and
 * advances in onGetDataSuccess, while isRefreshing decides whether the arriving rows replace or
 * extend mData. The term button opens the picker, and a pick restarts from page 1. Row clicks open
 * a detail screen or a comment popup, and a saved comment bumps that row's message count in place.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.MonthRankAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RelationRankTermBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TotalRankingBean;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.popupwindows.CommentPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuarterRankFragment extends BaseFragment<QuarterPresenter> implements QuarterRankView, View.OnClickListener, CommentPopupWindow.OnAddCommentSuccessListener {


    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @BindView(R.id.tvSubmitWorkNum)
    TextView tvSubmitWorkNum;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvFlowerNum)
    TextView tvFlowerNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bound from the loading_content id, not an id named after the field.
     */
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnMonth)
    MaterialButton btnMonth;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.clRank)
    ConstraintLayout clRank;


    private MonthRankAdapter adapter;
    /**
     * The same list object backs the adapter, so it is changed in place and followed by a notify
     * call.
     */
    private List<MonthRankPageBean> mData;

    /**
     * Created when a summary arrives; until then comment clicks on a row do nothing.
     */
    private CommentPopupWindow popupWindow;

    /**
     * 当前分页
     */
    private int page = 1;
    /**
     * Number of pages on the server, derived from the reply's row count in onGetDataSuccess.
     */
    private int totalPage;
    private boolean isRefreshing = true;
    /**
     * Bounds of the term picked in the dialog, reused by load-more. Only OnTermSelect sets them;
     * the refresh path passes the first term's bounds through the presenter without storing them
     * here.
     */
    private String mBegin;
    private String mEnd;
    /**
     * Row whose comment popup is open, read by onAddCommentSuccess.
     */
    private int mPos;

    @Override
    protected QuarterPresenter createPresenter() {
        return new QuarterPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rank_month;
    }

    @Override
    protected void request() {
        super.request();
        // autoRefresh shows the refresh header and fires the OnRefreshListener below, which
        // performs the actual load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        clRank.setBackgroundResource(R.drawable.icon_rank_bg_pur);

        mData = new ArrayList<>();
        adapter = new MonthRankAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        btnMonth.setOnClickListener(this);
        // Hidden until the term reply arrives; showSelectTerm makes it visible and showNotTerm
        // hides it again.
        btnMonth.setVisibility(View.INVISIBLE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request, because onGetDataSuccess advances page from whatever
                // value it holds.
                page = 1;
                isRefreshing = true;
                mPresenter.getRelationRankTermList(page, btnMonth);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is the next page to load, so page <= totalPage means more remain; with
                // totalPage 3 and page 4, load-more stops here.
                if (page <= totalPage) {
                    initRequest(false);

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.rootView:
                        // position indexes mData directly, since the adapter shows that same list.
                        MonthRankPageBean bean = mData.get(position);
                        TeacherStudentDetailActivity.startActivity(getActivity(), bean.RelationId);
                        break;
                    case R.id.tvComment:
                        if (popupWindow != null) {
                            mPos = position;
                            // Dims the window to 0.6 while the popup is open; its dismiss listener
                            // restores 1.0.
                            backgroundAlpha(0.6f);
                            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            popupWindow.setYearData(mData.get(position));
                        }

                }
            }
        });

    }

    /**
     * true restarts at page 1 and clears the rows on arrival; false keeps the current page and
     * appends.
     */
    private void initRequest(boolean isRefreshing) {
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getMonthRankList(mBegin, mEnd, page);
    }


    @Override
    public void onGetDataSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        // Both loading states are ended, because the same callback serves a refresh and a
        // load-more.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        //总页数
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // Advances to the next page after each load; with totalPage 3, loading page 3 leaves page
        // at 4, which exceeds 3, so load-more is switched off.
        if (++page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is set only when no rows exist after this load.
        if (mData.isEmpty()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void getRankSuccess(TotalRankingBean bean) {

        tvRank.setText(String.format("您的当前排名：%d", bean.RowIndex));
        GlideUtil.displayEspImage(bean.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(bean.StudentUserInfo.RealName);
        levelView.setLevelId(bean.StudentUserInfo.LevelId);
        levelView.setLevelName(bean.StudentUserInfo.LevelName);
        tvTotalValue.setText(bean.RankTotal);

        tvSubmitWorkNum.setText(String.valueOf(bean.CommitJobNum));
        tvPerson.setText(String.valueOf(bean.VirtuosoNum));
        tvFlowerNum.setText(String.valueOf(bean.RedFlowerNum));

        // A new popup replaces the previous one on every summary, with the listeners attached
        // again.
        popupWindow = new CommentPopupWindow(getActivity(), 1);
        popupWindow.setOnAddCommentSuccessListener(this);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    @Override
    public void OnTermSelect(RelationRankTermBean bean, int position) {
        btnMonth.setText(bean.Name);
        // Stored so that load-more after this pick keeps asking for the same term.
        mBegin = bean.BeginTime;
        mEnd = bean.EndTime;
        page = 1;
        isRefreshing = true;
        // Restarts at page 1 with isRefreshing set, so the first reply replaces the rows of the
        // previous term.
        mPresenter.getRank(mBegin, mEnd, page);
    }

    @Override
    public void showNotTerm() {
        btnMonth.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSelectTerm(List<RelationRankTermBean> list, BaseResponse<List<RelationRankTermBean>> response) {
        btnMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The presenter shows cached terms or fetches them first when none are cached.
        mPresenter.showDialog(getActivity());
    }


    @Override
    public void onAddCommentSuccess() {
        // Updates the count locally and redraws just that row instead of reloading the page.
        mData.get(mPos).MsgNum += 1;
        adapter.notifyItemChanged(mPos);
    }
}
