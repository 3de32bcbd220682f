/*
 * Shows a paged, filterable list of help requests and lets the user sign up for one. The presenter
 * fetches pages of 20 and calls back onListSuccess or onListFailed. The activity keeps page,
 * totalPage and isRefresh in step with SmartRefreshLayout's refresh and load-more gestures. The
 * right-hand button opens a popup whose choice becomes helpStatusId, the status filter sent with
 * each request, and confirming a choice triggers a new refresh. Signing up goes through a
 * confirmation dialog to repostHelp, whose success updates that row in place, and a
 * HelpRepostEvent marks the row last opened from the list.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.HelpListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.help.HelpListBean;
import com.zenmevio.rencaitianti.event.HelpRepostEvent;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.zenmevio.rencaitianti.views.popupwindows.TechPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpListActivity extends BaseActivity<HelpListPresenter>
        implements HelpListView, OnRefreshListener, OnLoadMoreListener, HelpListAdapter.OnJoinClicked, PopupWindow.OnDismissListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.loading_layout)
    LinearLayout rootView;

    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * a notify call rather than replaced.
     */
    private List<HelpListBean> list;
    private HelpListAdapter listAdapter;

    private int page = 1;
    /**
     * Page count derived from the server's row count in onListSuccess; onLoadMore stops requesting
     * once page passes it.
     */
    private int totalPage;

    private TechPopupWindow techPopupWindow;
    /**
     * Status filter sent as HelpingState; it is the index of the chosen popup entry, 0 for the
     * first.
     */
    private int helpStatusId = 0;
    /**
     * True while the pending request replaces the list, false while it appends a page.
     */
    private boolean isRefresh = true;
    /**
     * Row last opened through its root view; onMainThreadEvent marks this position as signed up.
     */
    private int mClickPos;

    @Override
    protected HelpListPresenter createPresenter() {
        return new HelpListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText("帮扶中心");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("全部");
        btnRight.setBackgroundColor(getResources().getColor(R.color.transport));
        btnRight.setIconResource(R.drawable.icon_down);
        btnRight.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END);

        list = new ArrayList<>();
        listAdapter = new HelpListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnJoinClicked(this);

        // The popup is built from the presenter's four fixed status entries; confirming stores the
        // filter, shows its name on the button and starts a refresh, which reaches request()
        // through onRefresh.
        techPopupWindow = new TechPopupWindow(this, mPresenter.initSelectData(), new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech allTech) {
                // Confirming before any tap hands null: the entry selected first, "全部" (0).
                helpStatusId = allTech == null ? 0 : allTech.MajorId;
                btnRight.setText(allTech == null ? "全部" : allTech.MajorName);
                refreshLayout.autoRefresh();
            }
        });
        techPopupWindow.setSelectedCanCancel(false);
        techPopupWindow.setPopTitle("选择");
        techPopupWindow.setOnDismissListener(this);
    }

    @Override
    protected void request() {
        super.request();
        // Every refresh restarts from page 1 with the current filter, and isRefresh makes
        // onListSuccess clear the list first.
        page = 1;
        isRefresh = true;
        mPresenter.getHelpList(isRefresh, helpStatusId, page);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void onListSuccess(List<HelpListBean> response, BaseResponse<List<HelpListBean>> responseData) {
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        if (isRefresh) {
            NetUtil.isNetworkConnected();
            list.clear();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (response != null) {
            list.addAll(response);
        }
        listAdapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        int totalNum = responseData.getRowCount();
        int pageSize = 20;
        // totalNum / pageSize rounded up. For 45 rows: 3 pages; for 40: 2.
        totalPage = (int) Math.ceil(totalNum / (double) pageSize);
        // Load-more is re-enabled above, then switched off again once every row the server reports
        // is in the list, e.g. 45 of 45.
        if (list.size() >= totalNum) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Advanced even when the response is null, so the next load-more asks for the following
        // page.
        page++;
    }

    @Override
    public void onListFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRepostSuccess(String response, int pos, BaseResponse<String> responseData) {
        // Mirrors the sign-up locally: the flag is set, the count goes up by one and the state
        // moves to 2, so onJoin ignores this row afterwards.
        list.get(pos).setIsSignUp(true);
        list.get(pos).setSignNum(list.get(pos).getSignNum() + 1);
        list.get(pos).setHelpingState(2);
        listAdapter.notifyDataSetChanged();
        ToastUtils.showShort("报名成功!");
    }

    @Override
    public void onRepostFailed() {

    }

    @OnClick({R.id.iv_back, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                backgroundAlpha(0.3f);
                techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Cleared before the check so the next onListSuccess appends rather than replaces.
        isRefresh = false;
        // With 45 rows totalPage is 3: after pages 1 and 2, page is 3 and still loads; after page
        // 3 it is 4, and loadMoreEnd is called instead.
        if (page <= totalPage) {
            mPresenter.getHelpList(isRefresh, helpStatusId, page);
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    @Subscribe
    public void onMainThreadEvent(HelpRepostEvent actionBean) {
        // Depends on mClickPos having been set when the row's root was tapped to open the details
        // screen.
        list.get(mClickPos).setIsSignUp(true);
        listAdapter.notifyItemChanged(mClickPos);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.root:
                mClickPos = position;
                startActivity(new Intent(this, HelpHomeCenterDetailsActivity.class).putExtra("id", list.get(position).getHelpingId()));
                break;
            case R.id.iv_head:
                ViewOtherInfoActivity.startActivity(this, list.get(position).getUserId());
                break;
        }
    }

    @Override
    public void onJoin(int position) {
        // Only rows in state 1 that the user has not joined yet open the dialog; other taps do
        // nothing.
        if (list.get(position).getHelpingState() != 1 || list.get(position).isIsSignUp()) {
            return;
        }
        DialogsUtil.showRePostDialog(this, list.get(position).getUserInfo().getNickName(), new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog commonDialog) {
                switch (view.getId()) {
                    case R.id.bt:
                        mPresenter.repostHelp(true, position, list.get(position).getHelpingId());
                        commonDialog.dismiss();
                        break;
                    case R.id.iv_close:
                        commonDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
