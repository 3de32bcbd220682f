/*
 * Lists a video's top-level comments with their inline replies, loading 10 more per load-more, and
 * posts a new comment whenever a VideoAddCommentEvent with index 0 arrives carrying the editor.
 * Tapping a comment or a reply stores the reply target in convertUserId, CapitalId and the
 * position fields, and posts a VideoCommentEvent with an @name. The next successful post reads
 * those fields and then resets them. A new top-level comment is inserted at the head of the list,
 * and a reply at the head of its parent's reply list, both built locally from stored profile
 * values. Success also posts VideoAddCommentNumEvent and VideoCommentClearEditEvent.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoDetailsCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.event.VideoAddCommentEvent;
import com.zenmevio.rencaitianti.event.VideoAddCommentNumEvent;
import com.zenmevio.rencaitianti.event.VideoCommentClearEditEvent;
import com.zenmevio.rencaitianti.event.VideoCommentEvent;
import com.zenmevio.rencaitianti.event.VideoShowCommentEvent;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.TimeUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoCommentFirstFragment extends BaseFragment<VideoCommentFirstPresenter> implements VideoCommentFirstView,
        OnLoadMoreListener, VideoDetailsCommentListAdapter.OnChildItemClickListener, BaseQuickAdapter.OnItemClickListener {

    private String videoId;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<VideoDetailsCommentListBean> commentListBeans;
    private VideoDetailsCommentListAdapter commentListAdapter;
    private int mCurPos = 0;
    //将评论的页数基数设为1
    private int commentPage;
    /**
     * Set to 10 in initView and sent with every page request.
     */
    private int commentPageSize;
    /**
     * Index in commentListBeans of the comment being answered; set by either tap handler and read
     * when a reply succeeds.
     */
    private int commentPosition;
    /**
     * Index in that comment's reply list; only read when isChildItemClick is true.
     */
    private int commentReplyPosition;
    /**
     * True when the target is a reply rather than a top-level comment; decides whose profile
     * becomes the new reply's cover user.
     */
    private boolean isChildItemClick;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * "0" makes the next successful post a top-level comment; any other value makes it a reply. It
     * is reset to "0" after each success.
     */
    private String convertUserId = "0";
    /**
     * Sent with each post: a tapped comment's id, or a tapped reply's CapitalId; back to "0" after
     * each success.
     */
    private String CapitalId = "0";
    /**
     * Comes from the VideoAddCommentEvent, not from this fragment's layout; its window token is
     * used to hide the keyboard.
     */
    private EditText etComment;

    /**
     * Text captured when the event arrived, used to fill in the locally built comment.
     */
    private String msgContent;

    public static VideoCommentFirstFragment newInstance(String videoId, int mCurPos) {
        Bundle bundle = new Bundle();
        VideoCommentFirstFragment mFragment = new VideoCommentFirstFragment();
        // These keys must match the ones read in initView.
        bundle.putString("VideoId", videoId);
        bundle.putInt("mCurPos", mCurPos);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video_comment_first;
    }

    @Override
    protected VideoCommentFirstPresenter createPresenter() {
        return new VideoCommentFirstPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            videoId = getArguments().getString("VideoId");
            mCurPos = getArguments().getInt("mCurPos");
        }
        commentListBeans = new ArrayList<>();
        commentListAdapter = new VideoDetailsCommentListAdapter(commentListBeans);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(commentListAdapter);

        commentPage = 1;
        commentPageSize = 10;
        commentListBeans.clear();
        // The first page is requested at once; later pages come only from load-more.
        mPresenter.getComment(true, videoId, commentPage, commentPageSize);

        // Pull-to-refresh is turned off, so the list only grows through load-more and local
        // inserts.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        //监听
        commentListAdapter.setOnItemClickListener(this);
        commentListAdapter.setOnChildItemClickListener(this);
    }

    @Override
    public void onCommentListSuccess(List<VideoDetailsCommentListBean> list, BaseResponse<List<VideoDetailsCommentListBean>> baseResponse) {
        commentListBeans.addAll(list);
        commentListAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        // Re-enabled on each success before the check, then turned off once the list holds as many
        // items as the server reports. Example: rowCount 25 with pages of 10 stays open at 10 and
        // 20 items and closes at 25. Locally added top-level comments also count toward the size.
        refreshLayout.setEnableLoadMore(true);
        int rowCount = baseResponse.getRowCount();
        if (commentListBeans.size() >= rowCount) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCommentListFailed() {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page; page
        // 1 is never taken below 1.
        if (commentPage > 1) {
            commentPage--;
        }
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onAddCommentSuccess(String id, BaseResponse<String> baseResponse) {
        ToastUtils.showShort("评论成功!");


        if (convertUserId.equals("0")) {
            VideoDetailsCommentListBean bean = new VideoDetailsCommentListBean();
            bean.setId(id);
            bean.setMsgContent(msgContent);
            bean.setVideoId(videoId);
            // getTime's numeric string is parsed and divided by 1000 before timeStamp2Date formats
            // it.
            bean.setAddtime(TimeUtils.timeStamp2Date((Long.parseLong(TimeUtils.getTime()) / 1000) + "",""));
            bean.setCapitalId(id);
            VideoDetailsCommentListBean.UserInfoBean userInfoBean = new VideoDetailsCommentListBean.UserInfoBean();
            // The author is filled from the stored user profile, so the row appears without
            // refetching the list.
            userInfoBean.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            userInfoBean.setRealName(SPUtils.fetchUserString(mContext, "realName"));
            userInfoBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            bean.setUserInfo(userInfoBean);
            // Inserted at the top, which shifts every existing index by one.
            commentListBeans.add(0, bean);
        } else {
            VideoDetailsCommentListBean.VideoReplyCommentBean bean = new VideoDetailsCommentListBean.VideoReplyCommentBean();
            bean.setId(id);
            bean.setMsgContent(msgContent);
            bean.setVideoId(videoId);
            bean.setAddtime(TimeUtils.timeStamp2Date((Long.parseLong(TimeUtils.getTime()) / 1000) + "",""));
            bean.setCapitalId(id);

            VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX userInfoBeanX = new VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX();
            userInfoBeanX.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            userInfoBeanX.setRealName(SPUtils.fetchUserString(mContext, "realName"));
            userInfoBeanX.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            bean.setUserInfo(userInfoBeanX);


            VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean coverUserInfoBean = new VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean();
            // The replied-to user is the author of the tapped comment, or of the tapped reply when
            // isChildItemClick is set. Both rely on commentPosition and commentReplyPosition still
            // naming the tapped entries.
            coverUserInfoBean.setHeadUrl(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getHeadUrl() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getHeadUrl());
            coverUserInfoBean.setRealName(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getRealName() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getRealName());
            coverUserInfoBean.setUserId(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getUserId() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getUserId());
            bean.setCoverUserInfo(coverUserInfoBean);
            // A new list is built with the new reply first and the existing replies after it, then
            // set back on the parent comment.
            List<VideoDetailsCommentListBean.VideoReplyCommentBean> strings = new ArrayList<>();
            if (commentListBeans.get(commentPosition).getVideoReplyComment() != null && commentListBeans.get(commentPosition).getVideoReplyComment().size() > 0) {
                strings.addAll(commentListBeans.get(commentPosition).getVideoReplyComment());
            }
            strings.add(0, bean);
            commentListBeans.get(commentPosition).setVideoReplyComment(strings);

        }


        commentListAdapter.notifyDataSetChanged();
        //刷新点击点赞评论数
        EventBus.getDefault().post(new VideoAddCommentNumEvent());
        //清理评论编辑
        EventBus.getDefault().post(new VideoCommentClearEditEvent());

        // Clears the reply target so the next post is a top-level comment unless another tap sets
        // it again.
        convertUserId = "0";
        CapitalId = "0";
        InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        isChildItemClick = false;
    }

    @Override
    public void onAddCommentFailed() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request; onCommentListFailed steps it back on failure.
        commentPage++;
        mPresenter.getComment(true, videoId, commentPage, commentPageSize);
    }


    /**
     * 回复的RecycleItem点击事件
     */
    @Override
    public void onChildItemClicked(int position, int childPos) {
        // Posts the replied-to name prefixed with @ and records the reply's user, CapitalId and
        // both indexes for onAddCommentSuccess.
        EventBus.getDefault().post(new VideoCommentEvent("@" + commentListBeans.get(position).getVideoReplyComment().get(childPos).getUserInfo().getRealName()));
        convertUserId = commentListBeans.get(position).getVideoReplyComment().get(childPos).getUserInfo().getUserId();
        CapitalId = commentListBeans.get(position).getVideoReplyComment().get(childPos).getCapitalId();
        commentPosition = position;
        commentReplyPosition = childPos;
        showHideKeyboard();
        isChildItemClick = true;
    }

    /**
     * 更多回复
     */
    @Override
    public void onMoreReplyClicked(int position) {
        // The static id is set before posting, so it is already in place if a subscriber reads it
        // while the event is delivered.
        VideoCommentSecondFragment.detailCommentId = commentListBeans.get(position).getId();
        EventBus.getDefault().post(new VideoShowCommentEvent(commentListBeans.get(position).getId(), 1,commentListBeans.get(position).getReplyNum()));
    }

    /**
     * 调用发表评论接口
     */
    private void addComment() {

        // Sends the editor's current text together with the reply target; onAddCommentSuccess
        // builds the local row from msgContent.
        mPresenter.addComment(true, videoId, convertUserId,etComment.getText().toString(),CapitalId);
    }

    /**
     * 隐藏或显示键盘
     */
    private void showHideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard on the focused view; toggleSoftInput is only used when nothing has focus.
        View focus = getView().getRootView().findFocus();
        if (focus != null) {
            imm.showSoftInput(focus, 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(VideoAddCommentEvent msg) {
        // Events with any other index are ignored by this fragment.
        if (msg.getIndex() == 0) {
            etComment = msg.getEtComment();
            msgContent = etComment.getText().toString();
            addComment();
        }

    }

    /**
     * 主要的评论RecycleItem点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A top-level tap leaves commentReplyPosition as it was; CapitalId becomes the comment's
        // own id.
        EventBus.getDefault().post(new VideoCommentEvent("@" + commentListBeans.get(position).getUserInfo().getRealName()));
        convertUserId = commentListBeans.get(position).getUserInfo().getUserId();
        CapitalId = commentListBeans.get(position).getId();
        commentPosition = position;
        showHideKeyboard();
        isChildItemClick = false;
    }
}
