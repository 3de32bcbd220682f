/*
 * Monthly ranking page with a header showing the user's own rank and a paged list of ranked rows
 * for the month in mMonth. The header is requested through getRank on pull-to-refresh or a month
 * change, and rows through getMonthRankList on load-more. Both replies come back through the
 * MonthRankView callbacks. The comment popup exists only after the header has loaded; a row's
 * comment button opens it for that row, and a posted comment raises that row's message count.
 * Picking a month goes through the presenter's time dialog into onStartDateSelected, which resets
 * paging for the new month.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.MonthRankAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankBean;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.popupwindows.CommentPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 月榜
 */
public class MonthRankFragment extends BaseFragment<MonthRankPresenter> implements MonthRankView, View.OnClickListener, CommentPopupWindow.OnAddCommentSuccessListener {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.btnMonth)
    MaterialButton btnMonth;

    /**
     * Next page to ask for, counted from 1 and advanced after each list reply.
     */
    private int page = 1;
    /**
     * Page count taken from the last list reply; it is 0 until the first reply arrives.
     */
    private int totalPage;
    /**
     * Whether the next list reply replaces the rows instead of adding to them.
     */
    private boolean isRefreshing = true;

    private List<MonthRankPageBean> mData;
    private MonthRankAdapter adapter;
    private CommentPopupWindow popupWindow;
    /**
     * Row whose comment popup is open, so a posted comment updates that row.
     */
    private int mPos;
    /**
     * Month sent with both requests, written as the year and the zero-padded month joined by a
     * hyphen.
     */
    private String mMonth;

    @Override
    protected MonthRankPresenter createPresenter() {
        return new MonthRankPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rank_month;
    }

    @Override
    protected void request() {
        super.request();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mData = new ArrayList<>();
        adapter = new MonthRankAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        btnMonth.setOnClickListener(this);
        // Starts on the current month in the device's default time zone.
        mMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at 1 and marks the next list reply as a replacement.
                page = 1;
                isRefreshing = true;
                mPresenter.getRank(mMonth, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any list reply, totalPage is 0, so a load-more with page 1 reports that
                // there is no more data.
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
                int id = view.getId();
                switch (id) {
                    case R.id.tvComment:
                        // Until getRank has succeeded there is no popup, so comment taps do
                        // nothing.
                        if (popupWindow != null) {
                            // The screen is dimmed while the popup shows; the popup's dismiss
                            // listener restores full opacity.
                            backgroundAlpha(0.6f);
                            mPos = position;
                            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            popupWindow.setMonthData(mData.get(position));
                        }
                        break;
                    case R.id.rootView:
                        MonthRankPageBean bean = mData.get(position);
                        TeacherStudentDetailActivity.startActivity(getActivity(), bean.RelationId);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void initRequest(boolean isRefresh) {
        // Only a refresh resets the page; a load-more asks for the current value of page.
        page = isRefresh ? 1 : page;
        isRefreshing = isRefresh;
        mPresenter.getMonthRankList(mMonth, page);
    }

    @Override
    public void onGetDataSuccess(List<MonthRankPageBean> data, BaseResponse<List<MonthRankPageBean>> response) {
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
        // Pages hold 20 rows. A row count of 45 gives 2.25, which rounds up to 3 pages.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // With 45 rows, the replies for pages 1, 2 and 3 move page to 2, 3 and 4; after the third
        // reply, 4 is greater than 3, so load-more is closed.
        page += 1;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is set only when no rows remain after the reply.
        if (mData.isEmpty()) {
            View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
            adapter.setEmptyView(empty);
        }
    }

    @Override
    public void getRankSuccess(MonthRankBean data) {
        // RowIndex is formatted with %d, so it must be an integer type or the format call throws.
        tvRank.setText(String.format("您的当前排名：%d", data.RowIndex));
        GlideUtil.displayEspImage(data.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(data.StudentUserInfo.RealName);
        levelView.setLevelId(data.StudentUserInfo.LevelId);
        levelView.setLevelName(data.StudentUserInfo.LevelName);
        tvTotalValue.setText(data.RankTotal);
        tvSubmitWorkNum.setText(data.CommitJobNum + "");
        tvPerson.setText(data.VirtuosoNum + "");
        tvFlowerNum.setText(data.RedFlowerNum + "");
        // A new popup is built on each header reply, replacing the earlier popup and its
        // listeners.
        popupWindow = new CommentPopupWindow(getActivity(), 0);
        popupWindow.setOnAddCommentSuccessListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onStartDateSelected(String startTime, String endTime) {
        // The month number is zero-padded to match the yyyy-MM form, so a month of 7 becomes 07;
        // an endTime that is not a number throws NumberFormatException.
        mMonth = startTime + "-" + String.format("%02d", Integer.parseInt(endTime));
        page = 1;
        isRefreshing = true;
        mPresenter.getRank(mMonth, page);
        refreshLayout.autoRefresh();
        btnMonth.setText(mMonth);
    }

    @Override
    public void onClick(View v) {
        mPresenter.showTimeDialog(getActivity());
    }

    @Override
    public void onAddCommentSuccess() {
        // The count is raised locally instead of reloading the list.
        mData.get(mPos).MsgNum++;
        adapter.notifyItemChanged(mPos);
    }
}
