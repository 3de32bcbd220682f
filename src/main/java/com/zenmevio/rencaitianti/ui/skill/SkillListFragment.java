/*
 * Shows a pull-to-refresh, paged list of skill posts, requested with empty user and relation ids,
 * and lets the viewer like, follow, delete, report, comment on and open each post. initView builds
 * the adapter over the shared list and asks the presenter for page 1. The presenter's results come
 * back through onGetDataSuccess and the other SkillListView callbacks, which edit list in place
 * and then notify the adapter. attentionSet holds the ids of followed authors, so all rows by one
 * author show the same follow state. A comment needs onCommentClick before onSend and
 * addCommentSuccess; detail changes arrive through onActivityResult and SkillLikeChangeEvent on
 * EventBus, registered in initView and unregistered in onDestroyView.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.skill.SkillListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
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

public class SkillListFragment extends BaseFragment<SkillListPresenter> implements SkillListView, SkillListAdapter.OnSkillItemClickListener
        , WorkReplayPopupWindow.OnKeybordListener {
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_WORD = 1;
    @BindView(R.id.recyclerView)
    RecyclerView                    recyclerView;
    @BindView(R.id.loading_content)
    SmartRefreshLayout              refreshLayout;
    /**
     * Same list instance the adapter was built on; callbacks edit it and then notify the adapter.
     */
    private List<SkillPageListBean> list;
    /**
     * Next page to request: 1 after a refresh, and one more after each successful load.
     */
    private int                     page = 1;
    /**
     * Derived from the row count of the latest reply; 0 until the first reply.
     */
    private int                     totalPage;
    /**
     * Tells onGetDataSuccess whether the reply is a refresh, which replaces the rows, or a
     * load-more, which appends to them.
     */
    private boolean                 isRefreshing;
    private WorkReplayPopupWindow   replayPopupWindow;
    private SkillPageListBean       skillPageListBean;
    /**
     * Ids of followed authors, seeded from loaded rows and changed by follow results and detail
     * events.
     */
    private Set<String>             attentionSet;
    private SkillListAdapter        adapter;
    /**
     * Row chosen in onCommentClick; addCommentSuccess increments whichever row was chosen last.
     */
    private int                     commentPos;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_skill_list;
    }

    public static SkillListFragment newInstance() {
        return new SkillListFragment();
    }

    @Override
    protected SkillListPresenter createPresenter() {
        return new SkillListPresenter(this);
    }

    @Override
    protected void initView(@NonNull View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The popup reports typed text to this fragment's onSend.
        replayPopupWindow = new WorkReplayPopupWindow(getActivity(), this);
        attentionSet = new HashSet<>();
        list = new ArrayList<>();
        adapter = new SkillListAdapter(getActivity(), list);
        adapter.setOnSkillItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Loads page 1 at once; pull-down repeats it and resets page to 1.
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
                // Example: with 45 rows totalPage is 3; after page 3 loads, page is 4, so further
                // pulls only show the no-more-data footer.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRequest(boolean isRefreshing) {
        // Load-more reuses page, which onGetDataSuccess already moved to the next page.
        page = isRefreshing ? 1 : page;
        this.isRefreshing = isRefreshing;
        // Both filter ids are sent as empty strings.
        mPresenter.getDataList(page, "", "", this.isRefreshing);
    }

    @Override
    public void onGetDataSuccess(List<SkillPageListBean> data, BaseResponse<List<SkillPageListBean>> response) {
        // Only the indicator for the running gesture is finished. A refresh replaces the old rows.
        if (isRefreshing) {
            list.clear();
            attentionSet.clear();
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // The followed authors of the new page are added before the rows are appended; a refresh
        // has already emptied the set, so it matches only the rows on screen.
        for (SkillPageListBean bean : data
        ) {
            if (bean.IsAttention) {
                attentionSet.add(bean.UserId);
            }
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        int count = response.getRowCount();
        // Rounds up: 45 rows give 3 pages, 40 rows give 2 and 0 rows give 0.
        totalPage = (count + 19) / 20;
        // Example: 20 rows give totalPage 1; page becomes 2, which is past the end, so load-more
        // stops.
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
        // Failure stops both indicators and leaves list and page unchanged, so the next load-more
        // asks for the same page again.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onAddLikeSuccess(int postion, boolean islike) {
        // Sets the liked flag on the reported row and moves its count by one in the same
        // direction.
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
        // Removes the row, then rebinds every later row so that their bound positions shift down
        // with list.
        list.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public void addAttentionSuccess(SkillPageListBean bean, int position, boolean isAttention) {
        // Clears the row's loading flag, then applies the follow state by author id, so all rows
        // by that author change.
        list.get(position).isLoading = false;
        setAttentionStatus(bean.UserId, isAttention);
    }

    private void setAttentionStatus(String userId, boolean isAttention) {
        // Example: author A owns rows 1 and 4; unfollowing from row 4 removes A from the set, and
        // the loop clears IsAttention on both rows.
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
        // A failed follow request only clears the loading flag and redraws that row.
        list.get(position).isLoading = false;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry reloads from page 1.
        initRequest(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            initRequest(true);
        }
    }

    @Override
    public void onRightClick(int position, SkillPageListBean bean) {
        // Own posts get delete on this button; other authors' posts get follow or unfollow, chosen
        // by the current IsAttention.
        String userId = UserManager.getUserId();
        if (bean.UserId.equals(userId)) {
            if (bean.IsAllowOperate) {
                //删除
                mPresenter.showDeleteDialog(getActivity(), bean.Id, position);
            } else {
                // Delete is refused when IsAllowOperate is false: the loading flag is cleared, the
                // row is redrawn and a toast is shown.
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
        Intent intent = new Intent(getActivity(), UserFeedbackActivity.class);
        intent.putExtra("otherId", bean.Id);
        intent.putExtra("otherType", 3);
        startActivity(intent);
    }

    @Override
    public void onLikeClick(int position, SkillPageListBean bean) {
        // Unliking is always sent; liking needs IsAllowOperate, otherwise only a toast is shown.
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
        // Started from the host activity with this row's position.
        SkillDetailActivity.startActivityForResult(getActivity(), bean.Id, position);
    }

    @Override
    public void onCommentClick(int position, SkillPageListBean skillPageListBean) {
        // Stores the post and row before the popup opens, for onSend and addCommentSuccess.
        this.skillPageListBean = skillPageListBean;
        this.commentPos = position;
        CommonUtils.showHideKeyboard(getActivity());
        replayPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Subscribe
    public void onMainThread(SkillLikeChangeEvent event) {
        // event.position indexes list directly, so it must still match the same row. A delete
        // removes that row and rebinds all rows; otherwise counts and flags are copied from the
        // event, and setAttentionStatus spreads the follow state to the author's other rows.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSend(String content) {
        // Sends the typed text as a comment on the post stored by onCommentClick.
        mPresenter.addCommitJobComment(skillPageListBean.Id, content);
    }

}
