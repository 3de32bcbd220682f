/*
 * Shows an overall ranking: a header card with a rank line, avatar, name, level and counts, and
 * below it a paged list of entries that pull-to-refresh reloads and load-more extends. Data comes
 * back through presenter callbacks: getRankSuccess fills the header and builds the comment popup,
 * and onGetDataSuccess fills or extends the list. The listeners and callbacks share page,
 * totalPage and isRefreshing, so each list reply replaces or appends according to what the last
 * request set. Comment taps need the popup, which exists only after a header reply.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.Gravity;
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

public class TotalRankFragment extends BaseFragment<QuarterPresenter> implements QuarterRankView, CommentPopupWindow.OnAddCommentSuccessListener {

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
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnMonth)
    MaterialButton btnMonth;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.clRank)
    ConstraintLayout clRank;

    /**
     * Next page to ask for; it starts at 1 and each list reply advances it.
     */
    private int page = 1;
    /**
     * Page count from the last list reply; it stays 0 until the first one arrives.
     */
    private int totalPage;
    /**
     * Tells the next list reply whether to replace the rows (true) or append to them (false).
     */
    private boolean isRefreshing = true;
    private MonthRankAdapter adapter;
    private CommentPopupWindow popupWindow;
    private List<MonthRankPageBean> mData;
    /**
     * Row whose comment popup was opened last, so that a successful comment updates that row.
     */
    private int mPos;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rank_month;
    }

    @Override
    protected QuarterPresenter createPresenter() {
        return new QuarterPresenter(this);
    }


    @Override
    protected void request() {
        super.request();
        // autoRefresh fires the OnRefreshListener set in initView, so the first load goes the same
        // way as a pull.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onRetry() {
        super.onRetry();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        clRank.setBackgroundResource(R.drawable.icon_rank_bg_green);
        mData = new ArrayList<>();
        adapter = new MonthRankAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        btnMonth.setVisibility(View.INVISIBLE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and setting isRefreshing before the call makes a list reply after
                // this replace the rows and count pages from 1 again.
                page = 1;
                isRefreshing = true;
                mPresenter.getTotalRanking(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3, page is 2 and then 3 on later loads; once it
                // reaches 4 the footer is told there is no more data.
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
                        MonthRankPageBean bean = mData.get(position);
                        TeacherStudentDetailActivity.startActivity(getActivity(), bean.RelationId);
                        break;
                    case R.id.tvComment:
                        // popupWindow stays null until getRankSuccess has run, so comment taps
                        // before then do nothing.
                        if (popupWindow != null) {
                            mPos = position;
                            // Sets the background alpha to 0.6 while the popup shows; the dismiss
                            // handler set in getRankSuccess sets it back to 1.
                            backgroundAlpha(0.6f);
                            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            popupWindow.setYearData(mData.get(position));
                        }
                        break;
                }

            }
        });
    }


    private void initRequest(boolean refresh) {
        // With false, page keeps the value already advanced by the last reply, so load-more asks
        // for the page after it.
        page = refresh ? 1 : page;
        isRefreshing = refresh;
        mPresenter.getTotalRankList(page);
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

        // Each header reply builds a new popup, replacing any earlier one, and attaches the
        // handlers that update the list and restore the alpha.
        popupWindow = new CommentPopupWindow(getActivity(), 1);
        popupWindow.setOnAddCommentSuccessListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void onGetDataSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response) {
        // Total row count across all pages, used below to work out the page count.
        int rows = response.getRowCount();
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mData.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        // Rounds the page count up. For example, 45 rows gives 3 pages and 40 rows gives 2.
        totalPage = (rows + 19) / 20;
        // After this, page names the next page to fetch; with 40 rows there are 2 pages, and after
        // the second reply page is 3, so no more data is shown.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Required by QuarterRankView; nothing is done with terms here.
     */
    @Override
    public void OnTermSelect(RelationRankTermBean bean, int position) {

    }

    @Override
    public void onAddCommentSuccess() {
        // Bumps the message count of the row saved in mPos and redraws only that row.
        mData.get(mPos).MsgNum++;
        adapter.notifyItemChanged(mPos);
    }

    @Override
    public void showNotTerm() {

    }

    @Override
    public void showSelectTerm(List<RelationRankTermBean> list, BaseResponse<List<RelationRankTermBean>> response) {

    }
}
