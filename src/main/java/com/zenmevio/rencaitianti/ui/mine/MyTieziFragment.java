/*
 * Shows a paged, pull-to-refresh list of posts and lets the user like, unlike or open each one.
 * request starts over at page 1 and load-more asks for the page held in page. The presenter
 * answers through onGetDataSuccess, which fills list, rebuilds the adapter's entries in data and
 * advances page. Taps on the like widget or on a row are routed by the item's getOtherType value
 * to a presenter call or a detail screen. The like callbacks then change that item's count and
 * flag in list and redraw its row.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyTieziListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTieziItem;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.ui.FaBu.BanzhuanDetailsActivity;
import com.zenmevio.rencaitianti.ui.FaBu.ExperienceShareDetailsActivity;
import com.zenmevio.rencaitianti.ui.FaBu.TechAnswerDetailsActivity;
import com.zenmevio.rencaitianti.ui.video.MyVideoDetailsActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTieziFragment extends BaseFragment<MyTieziPresenter> implements MyMeTieziView {

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw beans gathered across pages; the click and like handlers index into it by adapter
     * position, so its order has to match the rows shown.
     */
    private List<MyTieziListBean> list;
    private MyTieziListAdapter listAdapter;

    /**
     * Page count taken from the last response's row count; it stays 0 until the first response
     * arrives.
     */
    private int totalPage;
    /**
     * The list the adapter was built with; it is rebuilt from list after every successful load.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();

    /**
     * Next page to request; request resets it to 1 and onGetDataSuccess advances it after each
     * load.
     */
    private int page = 1;
    /**
     * True while a first load or pull-to-refresh is pending, so the result replaces list instead
     * of being appended; load-more sets it to false.
     */
    private boolean isRefreshing = true;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    protected MyTieziPresenter createPresenter() {
        return new MyTieziPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // The pull-to-refresh listener also calls this method, so a pull reloads from the first
        // page and drops the pages fetched before.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page, isRefreshing);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        list = new ArrayList<>();

        // The adapter is given data, so the rows change only when data is changed and
        // notifyDataSetChanged is called.
        listAdapter = new MyTieziListAdapter(data);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);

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
                // page already points at the next unfetched page because onGetDataSuccess advanced
                // it. With totalPage 3, page becomes 4 after page 3 loads, so the else branch
                // runs. Before any response totalPage is 0, so a load-more at that point also ends
                // with no more data.
                if (page <= totalPage)
                    mPresenter.getData(page, isRefreshing);
                else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        //点击点赞按钮时
        listAdapter.setOnItemWidgetClickListener(new MyTieziListAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItemLike(int position, boolean isLike) {
                // isLike is the current state, so true sends an unlike and false a like.
                // getOtherType picks the call: 1, 2 and 4 go to the TuCao, Tech and Video calls,
                // and any other value goes to Share. The position goes along so the success
                // callback updates the same row.
                if (isLike) {  //当前已点赞，应取消点赞
                    switch (list.get(position).getOtherType()) {
                        case 1:
                            mPresenter.cancelTuCaoLike(position, list.get(position).getOtherId());
                            break;
                        case 2:
                            mPresenter.cancelTechLike(position, list.get(position).getOtherId());
                            break;
                        case 4:
                            mPresenter.cancelVideoLike(position, list.get(position).getOtherId());
                            break;
                        default:
                            mPresenter.cancelShareLike(position, list.get(position).getOtherId());
                            break;
                    }
                } else {  //当前未点赞，应点赞
                    switch (list.get(position).getOtherType()) {
                        case 1:
                            mPresenter.addTuCaoLike(position, list.get(position).getOtherId());
                            break;
                        case 2:
                            mPresenter.addTechLike(position, list.get(position).getOtherId());
                            break;
                        case 4:
                            mPresenter.addVideoLike(position, list.get(position).getOtherId());
                            break;
                        default:
                            mPresenter.addShareLike(position, list.get(position).getOtherId());
                            break;
                    }
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same type mapping as the like handler: 1, 2 and 4 open the Banzhuan,
                // TechAnswer and MyVideo detail screens, and any other value opens ExperienceShare
                // details. Each screen gets the item's ID as a string extra under its own key.
                switch (list.get(position).getOtherType()) {
                    case 1:
                        startActivity(new Intent(mContext, BanzhuanDetailsActivity.class)
                                .putExtra("grooveId", list.get(position).getOtherId() + ""));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, TechAnswerDetailsActivity.class).putExtra("technologyId", list.get(position).getOtherId() + ""));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), MyVideoDetailsActivity.class).putExtra("videoId", list.get(position).getOtherId() + ""));
                        break;
                    default:
                        startActivity(new Intent(mContext, ExperienceShareDetailsActivity.class).putExtra("shareId", list.get(position).getOtherId() + ""));
                        break;
                }
            }
        });
    }


    /**
     * 将原始数据转换为mutiItemEntity类型的数据
     */
    private ArrayList<MultiItemEntity> getMutiItemData(List<MyTieziListBean> data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (MyTieziListBean item : data) {
            // 0 and 1 both give item type 1, while 2 and 3 keep their own value. Any other
            // putTypeId adds no entry, so res can be shorter than the input.
            switch (item.getPutTypeId()) {
                case 0:
                case 1: {
                    res.add(new MyTieziItem(1, data));
                }
                break;
                case 2: {
                    res.add(new MyTieziItem(2, data));
                }
                break;
                case 3: {
                    res.add(new MyTieziItem(3, data));
                }
                break;
            }
        }
        return res;
    }

    @Override
    public void onAddTuCaoLikeSuccess(int currPosition) {
        // Runs only after the server accepted the like: a count of 5 becomes 6, the item is marked
        // liked, and only that row is redrawn.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() + 1);
        list.get(currPosition).setLike(true);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onAddShareLikeSuccess(int currPosition) {
        // Same update as the TuCao case, for a share post.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() + 1);
        list.get(currPosition).setLike(true);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onAddTechLikeSuccess(int currPosition) {
        // Same update as the TuCao case, for a tech post.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() + 1);
        list.get(currPosition).setLike(true);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onAddVideoLikeSuccess(int currPosition) {
        // Same update as the TuCao case, for a video.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() + 1);
        list.get(currPosition).setLike(true);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onCancelTuCaoLikeSuccess(int currPosition) {
        // Reverse of the add callbacks: a count of 6 goes back to 5 and the liked flag is cleared.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() - 1);
        list.get(currPosition).setLike(false);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onCancelShareLikeSuccess(int currPosition) {
        // Same reversal as the TuCao case, for a share post.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() - 1);
        list.get(currPosition).setLike(false);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onCancelTechLikeSuccess(int currPosition) {
        // Same reversal as the TuCao case, for a tech post.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() - 1);
        list.get(currPosition).setLike(false);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onCancelVideoLikeSuccess(int currPosition) {
        // Same reversal as the TuCao case, for a video.
        list.get(currPosition).setLikeNum(list.get(currPosition).getLikeNum() - 1);
        list.get(currPosition).setLike(false);
        listAdapter.notifyItemChanged(currPosition);
    }

    @Override
    public void onGetDataSuccess(List<MyTieziListBean> data, BaseResponse<List<MyTieziListBean>> response) {
        // With no network the response is dropped: the spinners stop, and list, data and page stay
        // as they were.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }
        // A refresh or first load drops earlier pages before the new one is added; a load-more
        // keeps them.
        if (isRefreshing && NetUtil.isNetworkConnected()) {
            list.clear();
            this.data.clear();
        }
        // unbind sets refreshLayout to null, so it is checked before the spinners are stopped.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        this.list.addAll(data);
        // data is rebuilt from all of list rather than extended by the new page, so it always
        // reflects every page loaded so far.
        this.data.clear();
        this.data.addAll(getMutiItemData(list));
        listAdapter.notifyDataSetChanged();
        // The divisor 20 must match the presenter's pageSize. A row count of 45 gives 45 / 20.0,
        // rounded up to 3 pages.
        totalPage = (int) Math.ceil(response.getRowCount() / 20.0);
        // page moves forward only here, after a successful load. Once it passes totalPage, later
        // load-more gestures are refused. After page 3 of 3, page becomes 4 and no-more-data shows
        // at once.
        if (++page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showEmptyView() {
        // The presenter calls this when page 1 comes back null or empty; the adapter shows this
        // view while it has no entries.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty, null);
        listAdapter.setEmptyView(emptyView);
    }
}
