/*
 * Shows a pull-to-refresh, paged list of skill posts filtered by the user and relation ids passed
 * in the launching intent, and lets the viewer like, follow, delete, report, comment on and open
 * each post. initView reads the extras, builds the adapter over the shared list and asks the
 * presenter for page 1. The presenter's results come back through onGetDataSuccess and the other
 * SkillListView callbacks, which change list in place and then notify the adapter. attentionSet
 * holds the ids of followed authors, so every row by one author shows the same follow state. A
 * comment needs onCommentClick first, to store the post and its row, then onSend, then
 * addCommentSuccess; detail screens report back through onActivityResult and through
 * SkillLikeChangeEvent on EventBus.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.skill.SkillListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.skill.SkillItem;
import com.zenmevio.rencaitianti.bean.skill.SkillPageListBean;
import com.zenmevio.rencaitianti.event.SkillLikeChangeEvent;
import com.zenmevio.rencaitianti.ui.mine.UserFeedbackActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SkillListActivity extends BaseActivity<SkillListPresenter> implements SkillListView, SkillListAdapter.OnSkillItemClickListener
        ,WorkReplayPopupWindow.OnKeybordListener{
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_WORD = 1;
    @BindView(R.id.tv_title)
    TextView                        tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView                    recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout              refreshLayout;
    /**
     * Same list instance the adapter was built on, so the callbacks edit it directly and only have
     * to notify the adapter afterwards.
     */
    private List<SkillPageListBean> list;
    /**
     * Next page to request: a refresh resets it to 1 and each successful load adds one.
     */
    private int                     page = 1;
    /**
     * Page count derived from the row count of the latest reply; it stays 0 until the first reply
     * arrives.
     */
    private int                     totalPage;
    /**
     * Kind of the request in flight, read by onGetDataSuccess to decide whether the old rows are
     * dropped.
     */
    private boolean                 isRefreshing;
    private String                  userId;
    private String                  relationId;
    private WorkReplayPopupWindow   replayPopupWindow;
    private SkillPageListBean       skillPageListBean;
    /**
     * Ids of authors the viewer follows, seeded from IsAttention of loaded rows and changed by
     * follow results and detail events.
     */
    private Set<String>             attentionSet;
    private SkillListAdapter        adapter;
    /**
     * Row picked in onCommentClick; addCommentSuccess increments whichever row was picked last.
     */
    private int                     commentPos;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_default_list;
    }

    /**
     * Launch helper; the extra keys must match the ones initView reads back.
     */
    public static void startActivity(Context context, String userId, String relationId) {
        Intent intent = new Intent(context, SkillListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("relationId", relationId);
        context.startActivity(intent);
    }

    @Override
    protected SkillListPresenter createPresenter() {
        return new SkillListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("炫技列表");
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        relationId = getIntent().getStringExtra("relationId");
        // The popup gets this activity as its listener, so text typed there arrives in onSend.
        replayPopupWindow = new WorkReplayPopupWindow(this, this);
        attentionSet = new HashSet<>();
        list = new ArrayList<>();
        adapter = new SkillListAdapter(this, list);
        adapter.setOnSkillItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Loads page 1 at once; a pull-down later repeats the same call, which resets the page to
        // 1.
        initRequest(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: 45 rows give totalPage 3; after the third page loads, page becomes 4,
                // so a further pull only shows the no-more-data footer.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRequest(boolean isRefreshing) {
        // A load-more keeps the current value, which already names the next page because
        // onGetDataSuccess increments it after each load.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        mPresenter.getDataList(page, userId, relationId, this.isRefreshing);
    }

    @Override
    public void onGetDataSuccess(List<SkillPageListBean> data, BaseResponse<List<SkillPageListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            list.clear();
            attentionSet.clear();
        }
        // Both indicators are finished because the method does not check which of them started
        // this request.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        list.addAll(data);
        // Records the authors already followed on this page, so later follow changes can keep all
        // of their rows in step.
        for (SkillPageListBean bean : data
        ) {
            if (bean.IsAttention) {
                attentionSet.add(bean.UserId);
            }
        }
        adapter.notifyDataSetChanged();
        int count = response.getRowCount();
        // Rounds up to whole pages of 20: 45 rows give 3 pages, 40 rows give 2, and 0 rows give 0.
        totalPage = (count + 19) / 20;
        // page now names the next page to fetch. Example: 20 rows give totalPage 1 and page
        // becomes 2, which is past the end, so the footer switches to no more data.
        page++;
        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void toPostSkillList() {

    }

    private ArrayList<MultiItemEntity> getMutiItemData(List<SkillPageListBean> data) {
        ArrayList<MultiItemEntity> mutiItemEntities = new ArrayList<>();
        for (SkillPageListBean bean : data
        ) {
            switch (bean.PutTypeId) {
                case TYPE_WORD:
                    mutiItemEntities.add(new SkillItem(TYPE_WORD, data));
                    break;
                case TYPE_PHOTO:
                    mutiItemEntities.add(new SkillItem(TYPE_PHOTO, data));
                    break;
                case TYPE_VIDEO:
                    mutiItemEntities.add(new SkillItem(TYPE_VIDEO, data));
                    break;
            }
        }
        return mutiItemEntities;
    }

    @Override
    public void onFailure() {
        // On failure only the indicators stop; list and page stay as they were, so the next
        // load-more asks for the same page again.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onAddLikeSuccess(int postion, boolean islike) {
        // Sets the liked flag on the row the presenter reports and moves its like count by one in
        // the same direction.
        list.get(postion).IsLike = islike;
        if (islike) {
            list.get(postion).LikeNum++;
        } else {
            list.get(postion).LikeNum--;

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSkillSuccess(int position) {
        // Removes the deleted row, then rebinds every row after it so that their bound positions
        // match list again.
        list.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public void addAttentionSuccess(SkillPageListBean bean, int position, boolean isAttention) {
        // Applies the new state through the author id, not the position, so every row by that
        // author changes with it.
        setAttentionStatus(bean.UserId, isAttention);
    }

    /**
     * Example: author A has rows 0 and 3. Following from row 0 adds A to the set, and the loop
     * then marks rows 0 and 3 as followed, while rows by other authors keep the state their set
     * membership gives.
     */
    private void setAttentionStatus(String userId, boolean isAttention) {
        if (isAttention) {
            attentionSet.add(userId);
        } else {
            attentionSet.remove(userId);
        }
        for (int i = 0; i < list.size(); i++) {
            if (attentionSet.contains(list.get(i).UserId)) {
                list.get(i).IsAttention = true;
            } else {
                list.get(i).IsAttention = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentSuccess() {
        // Adds one comment to the row stored by onCommentClick.
        list.get(commentPos).CommentNum++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attentionFailure(int position) {
        // After a failed follow request, clears the row's loading flag and redraws only that row.
        list.get(position).isLoading = false;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry starts again from page 1.
        initRequest(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list from page 1, whatever the request code, so changes made
        // on the detail screen show up.
        if (resultCode == RESULT_OK) {
            initRequest(true);
        }
    }

    @Override
    public void onRightClick(int position, SkillPageListBean bean) {
        // On the viewer's own posts this button deletes; on other authors' posts it follows or
        // unfollows, chosen by the row's current IsAttention.
        String userId = UserManager.getUserId();
        if (bean.UserId.equals(userId)) {
            if (bean.IsAllowOperate) {
                //删除
                mPresenter.showDeleteDialog(this, bean.Id, position);
            } else {
                // Delete is refused when IsAllowOperate is false: the row's loading flag is
                // cleared, the row is redrawn and a toast is shown.
                list.get(position).isLoading = false;
                adapter.notifyItemChanged(position);
                ToastUtils.showShort("您已毕业，不能删除该条炫技");
            }
        } else {
            if (bean.IsAttention) {
                //取消关注
                mPresenter.cancelAttention(bean, position);
            } else {
                mPresenter.addAttention(bean, position);
            }
        }
    }

    @Override
    public void onReportClick(int position, SkillPageListBean bean) {
        // Opens the feedback screen for this post, with 3 as the otherType extra.
        Intent intent = new Intent(this, UserFeedbackActivity.class);
        intent.putExtra("otherId", bean.Id);
        intent.putExtra("otherType", 3);
        startActivity(intent);
    }

    @Override
    public void onLikeClick(int position, SkillPageListBean bean) {
        // Removing a like is always sent; adding one needs IsAllowOperate, otherwise only a toast
        // is shown.
        if (bean.IsLike) {
            mPresenter.deleteLike(bean.Id, position, false);
        } else {
            if (bean.IsAllowOperate) {
                mPresenter.addLike(bean.Id, position, true);
            } else {
                ToastUtils.showShort("您已毕业，不能点赞该条炫技");
            }
        }
    }

    @Override
    public void onDetailClick(int position, SkillPageListBean bean) {
        // Opened for a result, so an OK result reloads the list in onActivityResult.
        SkillDetailActivity.startActivityForResult(this, bean.Id, position);
    }

    @Override
    public void onCommentClick(int position, SkillPageListBean skillPageListBean) {
        // Stores the post and row before the popup opens, since onSend and addCommentSuccess read
        // them later.
        this.skillPageListBean = skillPageListBean;
        this.commentPos = position;
        CommonUtils.showHideKeyboard(this);
        replayPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Subscribe
    public void onMainThread(SkillLikeChangeEvent event) {
        // event.position is used as an index into list, so it must still point at the same row. A
        // delete removes that row and rebinds all rows; otherwise the counts and flags are copied
        // from the event, and setAttentionStatus spreads the follow state to every row by the same
        // author.
        int position = event.position;
        if (event.isDelete) {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(0, list.size());
        } else {
            list.get(position).IsLike = event.isLike;
            list.get(position).CommentNum = event.commentNum;
            list.get(position).LikeNum = event.likeNum;
            list.get(position).IsAttention = event.isAttention;
            //是否关注
            setAttentionStatus(list.get(position).UserId, event.isAttention);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSend(String content) {
        // Sends the typed text as a comment on the post stored by onCommentClick.
        mPresenter.addCommitJobComment(skillPageListBean.Id, content);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back button, wired to this method by the view binding class, closes the screen.
        finish();
    }

}
