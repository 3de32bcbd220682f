/*
 * Shows a paged, refreshable list of MyShoucangListBean rows fetched through MyShoucangPresenter,
 * lets the user like or unlike a row, and opens a detail screen when a row is tapped. The
 * presenter answers through the MyShoucangView callbacks. onGetDataSuccess replaces or appends
 * rows in list, rebuilds the adapter's data from them and advances page. The like callbacks adjust
 * one row's count and flag in place. The page, isRefreshing and totalPage fields are shared by the
 * refresh, load-more and success paths, and list and data must stay in step because the click and
 * like handlers index list by adapter position.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyShoucangListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyShoucangItem;
import com.zenmevio.rencaitianti.bean.me.MyShoucangListBean;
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

import org.greenrobot.eventbus.EventBus;

public class MyShoucangFragment extends BaseFragment<MyShoucangPresenter> implements MyShoucangView {
    private MyShoucangListAdapter listAdapter;//列表adapter

    /**
     * Raw rows gathered across all loaded pages; data is rebuilt from this list, and the click and
     * like handlers index into it by position.
     */
    private  List<MyShoucangListBean>  list;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private Handler handler;

    private int totalPage;   //总页数
    private boolean isRefreshing;  //是否下拉刷新
    /**
     * Reset to 1 by request() and raised by one after each successful load, so after page 1
     * arrives it holds 2, the next page to ask for.
     */
    private int page = 1;  //加载的页数


    /**
     * Backing list given to the adapter at construction; onGetDataSuccess clears and refills this
     * same object rather than assigning a new one.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    protected MyShoucangPresenter createPresenter() {
        return new MyShoucangPresenter(this);
    }

 

    /**
     * Starts over from page 1 in refresh mode, so the next successful response clears the shown
     * rows before adding new ones; pull-to-refresh also comes through here.
     */
    @Override
    protected void request() {
        super.request();
        page = 1;
        isRefreshing = true;
        mPresenter.getData(page, isRefreshing);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


        // Must exist before any presenter callback or click, since those dereference list without
        // a null check.
        list = new ArrayList();
        listAdapter = new MyShoucangListAdapter(data);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });

        // Requests the current page while it has not passed totalPage. With totalPage 3, pages 1,
        // 2 and 3 load in turn and page becomes 4, so the next pull shows the no-more-data footer.
        // totalPage is 0 until the first success, so an early load-more ends at once.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                if (page <= totalPage) {
                    mPresenter.getData(page, isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        // isLike is the row's current state, so true sends a cancel and false an add. Source id 1
        // uses the groove (TuCao) calls, 2 the tech calls and 4 the video calls. Any other value,
        // 3 included, falls to default and uses the share calls; placing default before case 4
        // does not stop 4 from matching.
        listAdapter.setOnItemWidgetClickListener(new MyShoucangListAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItemLike(int position, boolean isLike) {
                if (isLike){//取消点赞
                    switch (list.get(position).getAttentionSourceId()){
                     case 1:
                         mPresenter.cancelTuCaoLike(position,list.get(position).getForeignKeyId());
                     break;
                    case 2:
                      mPresenter.cancelTechLike(position,list.get(position).getForeignKeyId());
                        break;
                    default:
                       mPresenter.cancelShareLike(position,list.get(position).getForeignKeyId());
                        break;
                    case 4:
                        mPresenter.cancelVideoLike(position,list.get(position).getForeignKeyId());
                        break;
                    }
                }else{
                    //点赞
                    switch (list.get(position).getAttentionSourceId()){
                        case 1:
                            mPresenter.addTuCaoLike(position,list.get(position).getForeignKeyId());
                            break;
                        case 2:
                            mPresenter.addTechLike(position,list.get(position).getForeignKeyId());
                            break;
                        default:
                            mPresenter.addShareLike(position,list.get(position).getForeignKeyId());
                            break;
                        case 4:
                            mPresenter.addVideoLike(position,list.get(position).getForeignKeyId());
                            break;
                    }
                }
            }
        });
        // Uses the same source-id mapping as the like handler to pick the detail screen, passing
        // the foreign key id as a string extra under that screen's own key.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //关注来源ID
                switch (list.get(position).getAttentionSourceId()){
                    case 1:
                      startActivity(new Intent(mContext, BanzhuanDetailsActivity.class).putExtra("grooveId",""+list.get(position).getForeignKeyId()));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, TechAnswerDetailsActivity.class).putExtra("technologyId",""+list.get(position).getForeignKeyId()));
                        break;
                    default:
                        startActivity(new Intent(mContext, ExperienceShareDetailsActivity.class).putExtra("shareId",""+list.get(position).getForeignKeyId()));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(),MyVideoDetailsActivity.class).putExtra("videoId",""+list.get(position).getForeignKeyId()));
                        break;

                }

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //按发布类型生成多类型条目
    private ArrayList<MultiItemEntity> getMutiItemData(List<MyShoucangListBean> list) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        for (MyShoucangListBean item : list){
            switch (item.getPutTypeId()){
                case 0:
                    data.add(new MyShoucangItem(0,list));
                break;
                case 1:
                    data.add(new MyShoucangItem(1,list));
                break;
                case 2:
                    data.add(new MyShoucangItem(2,list));
                break;
                case 3:
                    data.add(new MyShoucangItem(3,list));
            }
        }
        return data;
    }


    /**
     * With no network this only shows a toast, stops both indicators and returns, leaving rows,
     * page and totalPage untouched. Otherwise a refresh first clears both lists. Then the response
     * rows, if not null, are appended, so a load-more adds to what is already shown.
     */
    @Override
    public void onGetDataSuccess(List<MyShoucangListBean> list, BaseResponse<List<MyShoucangListBean>> response) {
        if (NetUtil.isNetworkConnected()) {
          if (isRefreshing) {  //下拉刷新
                this.list.clear();
                data.clear();
            }
        } else {
            ToastUtils.showShort("网络未连接!");
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }

        if (refreshLayout != null) {
            //关闭刷新载入提示
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        if (list != null) {
            this.list.addAll(list);
        }
        // data is rebuilt from the whole of list each time, not just the new page, so it is
        // cleared here to avoid showing earlier rows twice.
        data.clear();
        data.addAll(getMutiItemData(this.list));
        listAdapter.notifyDataSetChanged();
        listAdapter.loadMoreComplete();

        // The page size of 20 must match the presenter. With a whole-number row count the division
        // rounds up: 45 rows gives 3 pages and 40 rows gives 2.
        totalPage = (response.getRowCount() + 19) / 20;  //根据总条数计算总页数
        // Advanced only on success, so a failed load-more asks for the same page again.
        page++;
    }

    /**
     * Only stops the refresh and load-more indicators; rows and page stay as they were, and the
     * presenter reports the error separately through processError.
     */
    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            //关闭刷新载入提示
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Counts are changed locally rather than fetched again: the row at the position captured when
     * the request was sent gains one like and is marked liked, and only that row is redrawn. The
     * other three add callbacks do the same.
     */
    @Override
    public void onAddShareLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()+1);
        list.get(position).setIsLike(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAddTuCaoLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()+1);
        list.get(position).setIsLike(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAddVideoLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()+1);
        list.get(position).setIsLike(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAddTechLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()+1);
        list.get(position).setIsLike(true);
        listAdapter.notifyItemChanged(position);
    }

    /**
     * Mirror of the add callbacks: lowers the row's count by one, clears its flag and redraws only
     * that row; the other three cancel callbacks match.
     */
    @Override
    public void onCancelShareLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()-1);
        list.get(position).setIsLike(false);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelTechLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()-1);
        list.get(position).setIsLike(false);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelVideoLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()-1);
        list.get(position).setIsLike(false);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelTuCaoLikeSuccess(int position) {
        list.get(position).setLikeNum(list.get(position).getLikeNum()-1);
        list.get(position).setIsLike(false);
        listAdapter.notifyItemChanged(position);
    }
    /**
     * Inflated without a parent and set as the adapter's empty view; the presenter calls this when
     * page 1 comes back null or empty.
     */
    @Override
    public void showEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_empty,null);
        listAdapter.setEmptyView(view);
    }
}
