package com.zenmevio.rencaitianti.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.message.DynamicMsgListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.message.MessageItem;
import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.event.UnReadNumEvent;
import com.zenmevio.rencaitianti.ui.mine.MineTeacherDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the main screen's message tab. Its entries open the comment, like and system message lists,
 * each with the unread count that MainActivity hands round in UnReadNumEvent; below them the dynamic
 * messages (DynamicMsg, as on the home ticker), which open their target screens.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageView, View.OnClickListener,
        DynamicMsgListAdapter.OnDynamicItemClickListener {

    private TextView tvCommentNum, tvLikeNum, tvSystemNum;
    private SmartRefreshLayout refreshLayout;

    private int page = 1;
    private int totalPage;
    private boolean isRefreshing;
    /**
     * DynamicMsgListAdapter reads each row's message from the whole list at the row's position, so
     * every item holds this one list.
     */
    private final List<DynamicMsgListBean> messages = new ArrayList<>();
    private final List<MultiItemEntity> items = new ArrayList<>();
    private DynamicMsgListAdapter listAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        EventBus.getDefault().register(this);
        tvCommentNum = view.findViewById(R.id.tvCommentNum);
        tvLikeNum = view.findViewById(R.id.tvLikeNum);
        tvSystemNum = view.findViewById(R.id.tvSystemNum);
        view.findViewById(R.id.rlComment).setOnClickListener(this);
        view.findViewById(R.id.rlLike).setOnClickListener(this);
        view.findViewById(R.id.rlSystem).setOnClickListener(this);

        listAdapter = new DynamicMsgListAdapter(items);
        listAdapter.setOnDynamicItemClickListener(this);
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(listAdapter);
        refreshLayout = view.findViewById(R.id.loading_content);
        refreshLayout.setOnRefreshListener(refreshlayout -> request());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isRefreshing = false;
            if (page <= totalPage) {
                mPresenter.getDynamicMsg(page, isRefreshing);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void request() {
        page = 1;
        isRefreshing = true;
        mPresenter.getDynamicMsg(page, isRefreshing);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            request();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadNumEvent(UnReadNumEvent event) {
        MessageUnreadBean unread = event.unreadBean;
        showNum(tvCommentNum, unread.CommentNum);
        showNum(tvLikeNum, unread.LikeNum);
        showNum(tvSystemNum, unread.SystemNum);
    }

    private static void showNum(TextView tv, int num) {
        tv.setText(String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlComment:
                startActivity(CommentListActivity.class);
                break;
            case R.id.rlLike:
                startActivity(LikeListActivity.class);
                break;
            case R.id.rlSystem:
                startActivity(SystemMsgListActivity.class);
                break;
        }
    }

    @Override
    public void onGetDataSuccess(List<DynamicMsgListBean> data, BaseResponse<List<DynamicMsgListBean>> response) {
        if (isRefreshing) {
            messages.clear();
            items.clear();
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        for (DynamicMsgListBean bean : data) {
            items.add(new MessageItem(bean.getBusinessTypeId(), messages));
        }
        messages.addAll(data);
        listAdapter.notifyDataSetChanged();
        // 20 rows a page, as the presenter asks for
        totalPage = (response.getRowCount() + 19) / 20;
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 师徒消息 (1003): the pair's page, as the master or the apprentice sees it.
     */
    @Override
    public void onTeacherMessageClick(int position, MessageItem messageItem) {
        mPresenter.getTeacherStudentDetail(messageItem.getData().get(position).getForeignKeyId());
    }

    @Override
    public void onTeacherStudentDetailData(TeacherStudentDetailBean bean) {
        MineTeacherDetailActivity.startActivity(getActivity(), bean.Id, bean.TeacherUserId.equals(UserManager.getUserId())
                ? MineTeacherDetailActivity.TYPE_STUDENT : MineTeacherDetailActivity.TYPE_TEACHER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
