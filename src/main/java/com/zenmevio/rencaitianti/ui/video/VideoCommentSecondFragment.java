/*
 * Shows one top-level video comment with its paged replies and lets the user reply to it or to any
 * reply. When the enter animation is created, init sets up the list and asks the presenter for
 * page 1 of replies for the static detailCommentId. The presenter then calls
 * onChildCommentListSuccess, which fills the header from element 0 and appends that page's
 * replies. Tapping the header or a reply stores the reply target and posts a VideoCommentEvent; a
 * VideoAddCommentEvent then sends the text. A successful send prepends a locally built reply and
 * resets the target to "0".
 */
package com.zenmevio.rencaitianti.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoCommentSecondAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.event.VideoAddCommentEvent;
import com.zenmevio.rencaitianti.event.VideoAddCommentNumEvent;
import com.zenmevio.rencaitianti.event.VideoCommentClearEditEvent;
import com.zenmevio.rencaitianti.event.VideoCommentEvent;
import com.zenmevio.rencaitianti.utils.GlideUtil;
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

public class VideoCommentSecondFragment extends BaseFragment<VideoCommentSecondPresenter> implements VideoCommentSecondView, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * Static, so every instance shares it; it must be set before init runs, because it is the
     * CommentId sent with every page request.
     */
    public static String detailCommentId;

    /**
     * One-based page counter, raised by onLoadMore and reset to 1 by init; five replies are asked
     * for per page.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Keeps the first page's response; the header, addComment and onAddCommentSuccess all read its
     * element 0 as the parent comment.
     */
    private List<VideoDetailsChildCommentListBean> data;
    /**
     * The backing list given to the adapter: pages are appended to it, new replies are inserted at
     * index 0, and init replaces it.
     */
    private List<VideoDetailsChildCommentListBean.VideoCommentReplyListBean> list;
    private VideoCommentSecondAdapter secondAdapter;
    /**
     * Stops init from running twice in one visible cycle; onPause and exit animations clear it so
     * the next entry fetches again.
     */
    private boolean isGetData = false;
    private EditText etComment;
    /**
     * The text captured when sending, so the local reply built after success shows what was sent.
     */
    private String msgContent;
    /**
     * "0" means no reply target; the presenter leaves out VideoUserId and CapitalId when they hold
     * "0".
     */
    private String convertUserId = "0";
    private String capitalId = "0";

    /**
     * The bundle is empty; the comment to show comes from the static detailCommentId instead.
     */
    public static VideoCommentSecondFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoCommentSecondFragment fragment = new VideoCommentSecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VideoCommentSecondPresenter createPresenter() {
        return new VideoCommentSecondPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video_comment_second;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so VideoAddCommentEvent is received
        // only while the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Resets page and list so re-entering starts from page 1 with an empty list instead of adding
     * to stale replies.
     */
    private void init() {
        page = 1;
        list = new ArrayList<>();

        secondAdapter = new VideoCommentSecondAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(secondAdapter);

        showLoading();
        // Pull-to-refresh is off, so paging happens only through load-more.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(this);
        mPresenter.getChildComment(true, detailCommentId, page, pageSize);

        secondAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> data, BaseResponse<List<VideoDetailsChildCommentListBean>> response) {
        hideLoading();
        if (page == 1) {
            this.data = data;
        }
        // The header is rewritten from each page's element 0, so later pages redraw the same
        // parent comment.
        tvName.setText(data.get(0).getUserInfo().getRealName());
        GlideUtil.displayCircle(data.get(0).getUserInfo().getHeadUrl(), ivHead);
        tvContent.setText(data.get(0).getMsgContent());
        // Keeps characters 5 to 9; for a value laid out as yyyy-MM-dd this is MM-dd, and a string
        // shorter than 10 characters throws.
        tvTime.setText(data.get(0).getAddtime().substring(5, 10));

        list.addAll(data.get(0).getVideoCommentReplyList());
        secondAdapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();//加载完成
        refreshLayout.setEnableLoadMore(true);
        // A short page marks the end: 3 replies with pageSize 5 turns load-more off, while exactly
        // 5 leaves it on.
        if (data.get(0).getVideoCommentReplyList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request, so the presenter is asked for the next page.
        page++;
        mPresenter.getChildComment(true, detailCommentId, page, pageSize);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Builds the list only on an enter animation while no fetch has started; an exit animation
        // clears the flag.
        if (enter && !isGetData) {
            isGetData = true;
            init();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_head)
    public void onViewClicked() {
        // The header tap targets the parent comment: its author becomes the reply target and its
        // id becomes capitalId.
        EventBus.getDefault().post(new VideoCommentEvent("@" + data.get(0).getUserInfo().getRealName()));
        convertUserId = data.get(0).getUserInfo().getUserId();
        capitalId = data.get(0).getId();
        showHideKeyboard();
    }

    @Subscribe
    public void onEventMainThread(VideoAddCommentEvent event) {
        int index = event.getIndex();
        // Only index 1 sends a comment; other indexes are ignored.
        switch (index) {
            case 1://添加评论
                etComment = event.getEtComment();
                msgContent = etComment.getText().toString();
                addComment();
                break;
        }
    }

    private void addComment() {
        // The text is read again from the EditText; the target ids are whatever the last header or
        // reply tap set, or "0".
        mPresenter.addComment(true, data.get(0).getVideoId(), convertUserId, etComment.getText().toString(), capitalId);
    }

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
    public void onAddCommentSuccess(String commentId, BaseResponse<String> response) {
        ToastUtils.showShort("评论成功");
        VideoDetailsChildCommentListBean.VideoCommentReplyListBean videoCommentReplyListBean = new VideoDetailsChildCommentListBean.VideoCommentReplyListBean();
        videoCommentReplyListBean.setId(commentId);
        videoCommentReplyListBean.setCapitalId(commentId);
        videoCommentReplyListBean.setMsgContent(msgContent);
        videoCommentReplyListBean.setVideoId(data.get(0).getVideoId());
        // The value from getTime is divided by 1000 before formatting, so 5000 becomes "5".
        videoCommentReplyListBean.setAddtime(TimeUtils.timeStamp2Date(Long.parseLong(TimeUtils.getTime()) / 1000 + "", ""));

        VideoDetailsChildCommentListBean.VideoCommentReplyListBean.UserInfoBeanX userInfoBeanX = new VideoDetailsChildCommentListBean.VideoCommentReplyListBean.UserInfoBeanX();
        // The author fields come from the stored user preferences under the keys headUrl, realName
        // and UserId.
        userInfoBeanX.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
        userInfoBeanX.setRealName(SPUtils.fetchUserString(mContext, "realName"));
        userInfoBeanX.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
        videoCommentReplyListBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
        videoCommentReplyListBean.setUserInfo(userInfoBeanX);

        VideoDetailsChildCommentListBean.VideoCommentReplyListBean.CoverUserInfoBean coverUserInfoBean = new VideoDetailsChildCommentListBean.VideoCommentReplyListBean.CoverUserInfoBean();
        // The cover user is always the parent comment's author, even when a reply was tapped.
        coverUserInfoBean.setUserId(data.get(0).getUserId());
        coverUserInfoBean.setRealName(data.get(0).getUserInfo().getRealName());
        coverUserInfoBean.setHeadUrl(data.get(0).getUserInfo().getHeadUrl());
        videoCommentReplyListBean.setCoverUserInfo(coverUserInfoBean);

        // Inserted at index 0, so the new reply appears at the top.
        list.add(0, videoCommentReplyListBean);
        secondAdapter.notifyDataSetChanged();

        // Sends the count of loaded replies plus new ones, not a server total.
        EventBus.getDefault().post(new VideoAddCommentNumEvent(list.size()));
        EventBus.getDefault().post(new VideoCommentClearEditEvent());
        // Clears the target so the next send goes to no particular user unless something is tapped
        // again.
        convertUserId = "0";
        capitalId = "0";
        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            inputmanger.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The "@" name and the target ids both come from the tapped reply.
        EventBus.getDefault().post(new VideoCommentEvent("@" + list.get(position).getUserInfo().getRealName()));
        convertUserId = list.get(position).getUserId();
        capitalId = list.get(position).getCapitalId();
        showHideKeyboard();
    }
}
