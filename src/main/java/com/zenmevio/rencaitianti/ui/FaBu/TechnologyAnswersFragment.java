/*
 * Shows a paged, searchable list of technical answers and keeps its paging state in step with the
 * presenter's replies. request(), pull-to-refresh, a RefreshGrooveEvent and the header search box
 * each ask for page 1, and load-more asks for the page stored in page. Each reply comes back
 * through onGetDataSuccess, which empties the stored beans when page 1 is answered, appends the
 * new ones and rebuilds every adapter row. It then works out totalPage and the next page from the
 * reply. onFailure only stops the refresh and load-more indicators.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.TechnologyAnswerListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.TechAnswerItem;
import com.zenmevio.rencaitianti.bean.post.TechnologyAnswerBean;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.net.netUtil.NetUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*=====================================================
功能：技术解答列表page
======================================================*/
public class TechnologyAnswersFragment extends BaseFragment<TechnologyAnswersPresenter> implements TechnologyAnswersView {

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;

    private TechnologyAnswerListAdapter listAdapter;
    /**
     * Rows given to the adapter; the adapter holds this same list, so it is cleared and refilled
     * in place and never replaced.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();
    /**
     * Beans in reply order, kept across pages; the click handler reads it by position to find the
     * tapped bean.
     */
    private List<TechnologyAnswerBean> list;

    /**
     * Next page to ask for, set from the server's current page in onGetDataSuccess, not counted up
     * locally.
     */
    private int page = 1;
    /**
     * Has to equal the 20 the presenter sends as pageSize, or totalPage will not match the
     * server's paging.
     */
    private int pageSize = 20;
    /**
     * Stays 0 until the first reply, so a load-more before then fails the page <= totalPage test
     * and shows no more data.
     */
    private int totalPage;
    private String keyWord = "";
    /**
     * Only passed to the presenter, which uses it to choose how a failed request's error is shown.
     */
    private boolean isRefreshing;
    InputMethodManager manager;


    public static TechnologyAnswersFragment newInstance() {
        Bundle bundle = new Bundle();
        TechnologyAnswersFragment fragment = new TechnologyAnswersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TechnologyAnswersPresenter createPresenter() {
        return new TechnologyAnswersPresenter(this);
    }

    /**
     * Restarts paging from page 1 with the current keyword; the old rows stay until the reply for
     * page 1 clears them.
     */
    @Override
    protected void request() {
        super.request();
        page = 1;
        isRefreshing = true;
        mPresenter.getData(keyWord, page, isRefreshing);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so a view that is built again registers once
        // more without being registered twice.
        EventBus.getDefault().register(this);
        manager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Activity.INPUT_METHOD_SERVICE);
        list = new ArrayList<>();
        listAdapter = new TechnologyAnswerListAdapter(data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as a load-more so a failure is shown as one.
                isRefreshing = false;
                if (page <= totalPage) {
                    mPresenter.getData(keyWord, page, isRefreshing);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//设置为没有更多数据
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is cast to Serializable for the extra, so TechnologyAnswerBean must
                // implement it or the cast throws.
                startActivity(new Intent(getActivity(), TechAnswerDetailsActivity.class)
                        .putExtra("technologyId", "" + list.get(position).getTechnologyId())
                        .putExtra("data", (Serializable) list.get(position)));
            }
        });



        //设置header
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_tech_answer, null);
        // The search box lives in this header, so it scrolls with the list.
        listAdapter.addHeaderView(headerView);
        //搜索
        EditText editText = headerView.findViewById(R.id.et);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on a hardware Enter key or the keyboard's search action; a null event means
                // the action came from the soft keyboard.
                if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) || EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // Enter sends both a down and an up event; returning true on the up event
                    // consumes it without a second search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    //隐藏键盘
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // A new search restarts at page 1 and keeps the keyword for later load-more
                    // requests.
                    page = 1;
                    isRefreshing = true;
                    keyWord = editText.getText().toString();
                    //搜索
                    mPresenter.getData(keyWord, page, isRefreshing);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses a row type from the file count of each bean's first answer: no files gives 0, one
     * gives 1, two or more give 2. A bean with no answers gives 0, so an answer with 3 files gives
     * type 2.
     */
    private ArrayList<MultiItemEntity> getMutiItemData(List<TechnologyAnswerBean> entities) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (TechnologyAnswerBean bean : entities) {
            if (bean.getAnswers().size() > 0) {
                if (bean.getAnswers().get(0).getFiles().size() == 0) {
                    res.add(new TechAnswerItem(0, entities));
                } else if (bean.getAnswers().get(0).getFiles().size() == 1) {
                    res.add(new TechAnswerItem(1, entities));
                } else {
                    res.add(new TechAnswerItem(2, entities));
                }
            } else {
                res.add(new TechAnswerItem(0, entities));
            }
        }
        return res;
    }

    /**
     * Any RefreshGrooveEvent posted on the bus reloads the list from page 1.
     */
    @Subscribe
    public void onEventMainThread(RefreshGrooveEvent event) {
        request();
    }

    @Override
    public void onGetDataSuccess(List<TechnologyAnswerBean> entity, BaseResponse<List<TechnologyAnswerBean>> response) {

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("网络未连接!");
        }
        // Reply for page 1 starts a new list, whether from refresh or search, so both stores are
        // emptied before appending.
        if (response.getCurrentPage() == 1) {
            list.clear();
            data.clear();

        }

        // The bindings set refreshLayout to null after the view is gone, so a late reply skips the
        // indicators.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        list.addAll(entity);
        // Rows are rebuilt from every stored bean on each reply, not only from the new page.
        data.clear();
        data.addAll(getMutiItemData(list));
        listAdapter.notifyDataSetChanged();

        // The count is divided by the 20 the presenter asks for and rounded up: rowCount 25 gives
        // 2 pages, rowCount 20 gives 1 page.
        totalPage = (int) Math.ceil(response.getRowCount() / (double) pageSize);
        // the page after the one answered (a refresh may answer while another is under way)
        page = response.getCurrentPage() + 1;
        // With rowCount 25 and current page 2, page becomes 3, which is over 2, so load-more is
        // closed.
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();//设置为没有更多数据
        }

    }

    /**
     * The presenter shows the error itself, so here only the spinners are stopped so they don't
     * keep turning.
     */
    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
