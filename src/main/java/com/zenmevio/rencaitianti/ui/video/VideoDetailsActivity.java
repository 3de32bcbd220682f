/*
 * Shows a vertically paged feed of videos handed over in the launching Intent, plays the page on
 * screen, and forwards like, collect, follow and comment actions to the presenter. Each success
 * callback edits the shared `list` entry at `mCurPos`, refreshes the views captured from the last
 * tapped page, and posts `RefreshVideoListEvent` with the whole list so other screens can sync. A
 * bottom popup holds a paged comment list with nested replies. Tapping a comment or reply stores
 * the target ids that `addComment` sends. Downloads are queued with DownloadManager, and a
 * broadcast receiver closes the loading dialog. `onInitComplete` reads `tvTitle`, which only
 * `initPopWindowVideoComment` assigns, so the popup must be built before the pager reports its
 * first layout.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoDetailsAdapter;
import com.zenmevio.rencaitianti.adapter.video.VideoDetailsCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.event.RefreshVideoListEvent;
import com.zenmevio.rencaitianti.event.VideoAddCommentNumEvent;
import com.zenmevio.rencaitianti.event.VideoCommentEvent;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.OnViewPagerListener;
import com.zenmevio.rencaitianti.utils.PreloadManager;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.TimeUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.ProgressDialogView;
import com.zenmevio.rencaitianti.views.ViewPagerLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDetailsActivity extends BaseActivity<VideoDetailsPresenter> implements VideoDetailsView, VideoDetailsAdapter.OnClickListener, BaseQuickAdapter.OnItemClickListener, VideoDetailsCommentListAdapter.OnChildItemClickListener {

    /**
     * Extra key written only by start(). initView reads the starting index from the "position"
     * extra instead.
     */
    private static final String KEY_INDEX = "index";
    private VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * Index in `list` of the video now playing. startPlay sets it, and every presenter callback
     * reads it to pick the entry it updates.
     */
    private int mCurPos;
    private int page, pageSize, mIndex;
    /**
     * Replaced in initView by the Intent's serialized list. The pager adapter is built on this
     * same object, so edits to its entries appear when a page rebinds.
     */
    private List<VideoInfoListBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * Comment page counter. onLoadMore increments it before each request, and onCommentListFailed
     * rolls it back.
     */
    private int commentPage = 1;
    private int commentPageSize = 10;
    /**
     * Backing list of commentListAdapter, created once in initPopWindowVideoComment. Load-more
     * appends to it, and a newly posted top-level comment is inserted at index 0.
     */
    private List<VideoDetailsCommentListBean> commentListBeans;
    /**
     * "0" means the next send is a top-level comment. Otherwise it holds the user id of the
     * comment or reply being answered, and CapitalId holds the id of its root comment. Both return
     * to "0" after a successful send and when the popup closes.
     */
    private String convertUserId = "0";
    private String CapitalId = "0";
    private EditText etComment;
    private PopupWindow popCommentVideo;
    private RecyclerView rvComment;
    private SmartRefreshLayout commentRefreshLayout;
    private VideoDetailsCommentListAdapter commentListAdapter;
    private VideoDetailsAdapter detailsAdapter;
    private int commentNum;
    /**
     * These views are captured from the most recent adapter callback, and the matching presenter
     * success callback writes into whichever views were captured last.
     */
    private TextView tvTitle;
    private ImageView ivLike;
    private TextView tvLike;
    private ImageView ivCollection;
    private TextView tvCollection;
    private TextView tvAttention;
    /**
     * Index of the top-level comment whose replies are being fetched. onChildCommentListSuccess
     * writes the fetched page into this entry.
     */
    private int childPosition = 0;
    private int childPageSize = 10;
    /**
     * Comment, and reply within it, that the user chose to answer. onAddCommentSuccess reads them
     * to fill the reply's cover user.
     */
    private int commentPosition, commentReplyPosition;
    /**
     * Text captured at send time, because the add-comment response carries only the new id and the
     * local bean needs the content.
     */
    private String msgContent = "";
    /**
     * True when the target is a reply rather than a top-level comment. It decides whose profile
     * becomes the cover user.
     */
    private boolean isChildItemClick;

    /**
     * Launches with only an index extra under KEY_INDEX.
     */
    public static void start(Context context, int idx) {
        Intent i = new Intent(context, VideoDetailsActivity.class);
        i.putExtra(KEY_INDEX, idx);
        context.startActivity(i);
    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_details;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration lets VideoAddCommentNumEvent reach onEventMainThread. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mPresenter = createPresenter();
        // Placeholder player. startPlay replaces it with the player view inside the visible page.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        page = getIntent().getIntExtra("page", 1);
        pageSize = getIntent().getIntExtra("pageSize", 10);
        mIndex = getIntent().getIntExtra("position", 0);
        // The caller must put a serializable list under "list". The adapter below is built on this
        // same object.
        list = (List<VideoInfoListBean>) getIntent().getSerializableExtra("list");
        detailsAdapter = new VideoDetailsAdapter(list);
        // One item per screen, paged vertically, and it reports init, release and selection
        // through the listener set below.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(detailsAdapter);


        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Runs once after the first layout. The title uses the entry at mCurPos read
                // before startPlay, then playback starts at the starting index.
                commentNum = list.get(mCurPos).getCommentNum();
                tvTitle.setText(list.get(mCurPos).getCommentNum() + " 条评论");
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Neighbouring pages are also released while scrolling. Only the page that owns
                // the playing video stops the player.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A drag that snaps back to the same page reselects it, and returning here avoids
                // restarting playback.
                if (mCurPos == position) return;
                startPlay(position);
                // startPlay has already moved mCurPos, so this count belongs to the newly selected
                // video.
                commentNum = list.get(mCurPos).getCommentNum();
                tvTitle.setText(list.get(mCurPos).getCommentNum() + " 条评论");
            }
        });
        // Jumps to the starting page. onInitComplete then plays it.
        rv.scrollToPosition(mIndex);
        detailsAdapter.setOnclickListener(this);
    }


    @Override
    protected void initData() {
        // Creates commentListBeans, tvTitle and etComment, which the comment callbacks and
        // onInitComplete rely on.
        initPopWindowVideoComment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rv, ivBack, ivDownload and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDetailsSuccess(VideoDetailsBean bean, BaseResponse<VideoDetailsBean> response) {

    }

    @Override
    public void onDetailsFailed() {

    }

    @Override
    public void onLikeSuccess(String msg, BaseResponse<String> response) {
        // The local flag flips only after the server acknowledges. The count goes up when now
        // liked and goes down, clamped at 0, otherwise. Example: 5 unliked becomes 6 liked,
        // tapping again gives 5, and 0 unliked stays 0.
        list.get(mCurPos).setIsLike(!list.get(mCurPos).isIsLike());
        if (list.get(mCurPos).isIsLike()) {
            list.get(mCurPos).setLikeNum(list.get(mCurPos).getLikeNum() + 1);
        } else {
            list.get(mCurPos).setLikeNum(list.get(mCurPos).getLikeNum() > 0 ? list.get(mCurPos).getLikeNum() - 1 : 0);
        }

        // ivLike and tvLike are the views onLike captured from the tapped page.
        ivLike.setImageResource(list.get(mCurPos).isIsLike() ? R.drawable.icon_dianzan : R.drawable.icon_dianzan2);
        tvLike.setText(list.get(mCurPos).getLikeNum() + "");
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
    }

    @Override
    public void onLikeFailed() {

    }

    @Override
    public void onAddCollectionSuccess(String msg, BaseResponse<String> response) {
        // The flag is set to true just before the test, so the increment branch runs: collectNum 3
        // becomes 4.
        list.get(mCurPos).setIsCollection(true);
        if (list.get(mCurPos).isIsCollection()) {
            list.get(mCurPos).setCollectNum(list.get(mCurPos).getCollectNum() + 1);
        } else {
            list.get(mCurPos).setCollectNum(list.get(mCurPos).getCollectNum() > 0 ? list.get(mCurPos).getCollectNum() - 1 : 0);
        }
        ivCollection.setImageResource(list.get(mCurPos).isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        tvCollection.setText(list.get(mCurPos).getCollectNum() + "");
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
    }

    @Override
    public void onAddCollectionFailed() {

    }

    @Override
    public void onCancelCollectionSuccess(String msg, BaseResponse<String> response) {
        // The flag is set to false just before the test, so the clamped decrement runs: 4 becomes
        // 3, and 0 stays 0.
        list.get(mCurPos).setIsCollection(false);
        if (list.get(mCurPos).isIsCollection()) {
            list.get(mCurPos).setCollectNum(list.get(mCurPos).getCollectNum() + 1);
        } else {
            list.get(mCurPos).setCollectNum(list.get(mCurPos).getCollectNum() > 0 ? list.get(mCurPos).getCollectNum() - 1 : 0);
        }
        ivCollection.setImageResource(list.get(mCurPos).isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        tvCollection.setText(list.get(mCurPos).getCollectNum() + "");
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
    }

    @Override
    public void onCancelCollectionFailed() {

    }

    @Override
    public void onAddFollowSuccess(String msg, BaseResponse<String> response) {
        // The visible page's button is restyled directly. Other pages by the same author get their
        // flag set and a rebind. Example: items 0, 2 and 5 by one author with mCurPos 2 leads to
        // items 0 and 5 being notified.
        tvAttention.setBackgroundResource(R.drawable.shape_attentioned);
        tvAttention.setText("已关注");
        list.get(mCurPos).setIsAttention(true);
        for (int i = 0; i < list.size(); i++) {
            // The current index is skipped because its button was already updated above.
            if (i != mCurPos && list.get(i).getUserId().equals(list.get(mCurPos).getUserId())) {
                list.get(i).setIsAttention(true);
                detailsAdapter.notifyItemChanged(i);
            }
        }
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
    }

    @Override
    public void onAddFollowFailed() {

    }

    @Override
    public void onCancelFollowSuccess(String msg, BaseResponse<String> response) {
        // Mirrors onAddFollowSuccess, clearing the follow flag on every item by the same author.
        tvAttention.setBackgroundResource(R.drawable.shape_attention);
        tvAttention.setText("+ 关注");
        list.get(mCurPos).setIsAttention(false);
        for (int i = 0; i < list.size(); i++) {
            if (i != mCurPos && list.get(i).getUserId().equals(list.get(mCurPos).getUserId())) {
                list.get(i).setIsAttention(false);
                detailsAdapter.notifyItemChanged(i);
            }
        }
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
    }

    @Override
    public void onCancelFollowFailed() {

    }

    @Override
    public void onCommentListSuccess(List<VideoDetailsCommentListBean> beans, BaseResponse<List<VideoDetailsCommentListBean>> response) {
        // Each new top-level comment starts reply paging at page 1. onMoreReplyClicked requests
        // that page, and onChildCommentListSuccess advances it.
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setChildPage(1);
        }
        commentListBeans.addAll(beans);
        commentListAdapter.notifyDataSetChanged();
        commentRefreshLayout.finishLoadMore();
        // Load-more is re-enabled, then turned off once the loaded count reaches the server's
        // rowCount. Example: with rowCount 23, 20 loaded keeps it on, and 23 loaded turns it off.
        commentRefreshLayout.setEnableLoadMore(true);
        int rowCount = response.getRowCount();
        if (commentListBeans.size() >= rowCount) {
            commentRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCommentListFailed() {
        // Undoes the increment made in onLoadMore so the next attempt asks for the same page. The
        // counter never goes below 1.
        if (commentPage > 1) {
            commentPage--;
        }
        commentRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onAddCommentSuccess(String id, BaseResponse<String> response) {
        ToastUtils.showShort("评论成功!");
        // A top-level send builds its bean locally from the captured text, the returned id and the
        // stored profile, then puts it first so it shows without a reload. CapitalId is its own
        // id, since it is its own root.
        if (convertUserId.equals("0")) {
            VideoDetailsCommentListBean bean = new VideoDetailsCommentListBean();
            bean.setId(id);
            bean.setMsgContent(msgContent);
            bean.setVideoId(list.get(mCurPos).getVideoId());
            bean.setAddtime(TimeUtils.timeStamp2Date((Long.parseLong(TimeUtils.getTime()) / 1000) + "", ""));
            bean.setCapitalId(id);
            VideoDetailsCommentListBean.UserInfoBean userInfoBean = new VideoDetailsCommentListBean.UserInfoBean();
            userInfoBean.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            userInfoBean.setNickName(SPUtils.fetchUserString(mContext, "nickName"));
            userInfoBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            bean.setUserInfo(userInfoBean);
            commentListBeans.add(0, bean);
        } else {
            // A reply is built the same way and becomes the first reply under the comment at
            // commentPosition.
            VideoDetailsCommentListBean.VideoReplyCommentBean bean = new VideoDetailsCommentListBean.VideoReplyCommentBean();
            bean.setId(id);
            bean.setMsgContent(msgContent);
            bean.setVideoId(list.get(mCurPos).getVideoId());
            bean.setAddtime(TimeUtils.timeStamp2Date((Long.parseLong(TimeUtils.getTime()) / 1000) + "", ""));
            bean.setCapitalId(id);
            VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX userInfoBean = new VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX();
            userInfoBean.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            userInfoBean.setNickName(SPUtils.fetchUserString(mContext, "nickName"));
            userInfoBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            bean.setUserInfo(userInfoBean);

            VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean coverUserInfoBean = new VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean();
            // The cover user is the comment author, or the reply author when isChildItemClick is
            // set. Example: answering reply 2 of comment 4 copies
            // commentListBeans[4].videoReplyComment[2].userInfo.
            coverUserInfoBean.setHeadUrl(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getHeadUrl() :
                    commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getHeadUrl());
            coverUserInfoBean.setNickName(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getNickName() :
                    commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getNickName());
            coverUserInfoBean.setUserId(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getUserId() :
                    commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getUserId());
            bean.setCoverUserInfo(coverUserInfoBean);

            // The reply list is changed in place and set back on the same comment.
            List<VideoDetailsCommentListBean.VideoReplyCommentBean> videoReplyCommentBeans = commentListBeans.get(commentPosition).getVideoReplyComment();
            videoReplyCommentBeans.add(0, bean);
            commentListBeans.get(commentPosition).setVideoReplyComment(videoReplyCommentBeans);
        }
        commentListAdapter.notifyDataSetChanged();
        // Both top-level comments and replies raise the video's comment count by one.
        list.get(mCurPos).setCommentNum(list.get(mCurPos).getCommentNum() + 1);
        commentNum = list.get(mCurPos).getCommentNum();
        tvTitle.setText(commentNum + " 条评论");
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
        // Clearing the draft and the target ids makes the next send a top-level comment again.
        etComment.setText("");
        etComment.setHint("评论");
        convertUserId = "0";
        CapitalId = "0";
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        isChildItemClick = false;
    }

    @Override
    public void onAddCommentFailed() {

    }

    @Override
    public void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> beans, BaseResponse<List<VideoDetailsChildCommentListBean>> response) {
        // Closes the loading dialog that onMoreReplyClicked opened.
        mDialog.dismiss();

        // Only the first element's reply list is read. Each reply is copied field by field into
        // the VideoReplyCommentBean type the comment adapter renders.
        List<VideoDetailsCommentListBean.VideoReplyCommentBean> videoReplyCommentBeans = new ArrayList<>();
        for (int i = 0; i < beans.get(0).getVideoCommentReplyList().size(); i++) {
            VideoDetailsCommentListBean.VideoReplyCommentBean videoReplyCommentBean = new VideoDetailsCommentListBean.VideoReplyCommentBean();
            videoReplyCommentBean.setId(beans.get(0).getVideoCommentReplyList().get(i).getId());
            videoReplyCommentBean.setCapitalId(beans.get(0).getVideoCommentReplyList().get(i).getCapitalId());
            videoReplyCommentBean.setVideoId(beans.get(0).getVideoCommentReplyList().get(i).getVideoId());
            videoReplyCommentBean.setVideoUserId(beans.get(0).getVideoCommentReplyList().get(i).getVideoUserId());
            videoReplyCommentBean.setUserId(beans.get(0).getVideoCommentReplyList().get(i).getUserId());
            videoReplyCommentBean.setAddtime(beans.get(0).getVideoCommentReplyList().get(i).getAddtime());

            VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX userInfo = new VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX();
            userInfo.setUserId(beans.get(0).getVideoCommentReplyList().get(i).getUserInfo().getUserId());
            userInfo.setUserName(beans.get(0).getVideoCommentReplyList().get(i).getUserInfo().getUserName());
            userInfo.setNickName(beans.get(0).getVideoCommentReplyList().get(i).getUserInfo().getNickName());
            userInfo.setRealName(beans.get(0).getVideoCommentReplyList().get(i).getUserInfo().getRealName());
            userInfo.setHeadUrl(beans.get(0).getVideoCommentReplyList().get(i).getUserInfo().getHeadUrl());

            VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean coverUserInfo = new VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean();
            coverUserInfo.setUserId(beans.get(0).getVideoCommentReplyList().get(i).getCoverUserInfo().getUserId());
            coverUserInfo.setUserName(beans.get(0).getVideoCommentReplyList().get(i).getCoverUserInfo().getUserName());
            coverUserInfo.setNickName(beans.get(0).getVideoCommentReplyList().get(i).getCoverUserInfo().getNickName());
            coverUserInfo.setRealName(beans.get(0).getVideoCommentReplyList().get(i).getCoverUserInfo().getRealName());
            coverUserInfo.setHeadUrl(beans.get(0).getVideoCommentReplyList().get(i).getCoverUserInfo().getHeadUrl());

            videoReplyCommentBean.setUserInfo(userInfo);
            videoReplyCommentBean.setCoverUserInfo(coverUserInfo);
            videoReplyCommentBean.setMsgContent(beans.get(0).getVideoCommentReplyList().get(i).getMsgContent());
            videoReplyCommentBeans.add(videoReplyCommentBean);
        }

        // On page 1 the fetched replies replace those already attached to the comment, and later
        // pages are appended. Example: childPage 1 replaces and becomes 2, so the next tap fetches
        // page 2 and appends.
        if (commentListBeans.get(childPosition).getChildPage() == 1) {
            commentListBeans.get(childPosition).setVideoReplyComment(videoReplyCommentBeans);
        } else {
            commentListBeans.get(childPosition).getVideoReplyComment().addAll(videoReplyCommentBeans);
        }
        commentListBeans.get(childPosition).setChildPage(commentListBeans.get(childPosition).getChildPage() + 1);
        commentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildCommentListFailed() {
        mDialog.dismiss();
    }

    /**
     * Relies on the visible page being child 0 of rv and takes that page's player view.
     */
    private void startPlay(int position) {
        mVideoView = (VideoView) rv.getChildAt(0).findViewById(R.id.player);
        // Stops whatever this player held before a new URL is set.
        mVideoView.release();
        VideoInfoListBean videoBean = list.get(position);
        // The play URL comes from PreloadManager for the video's file URL.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(videoBean.getVideoFileUrl());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        mVideoView.setUrl(playUrl);
        // Each start gets a fresh controller titled with this video's title.
        mController = new StandardVideoController(this);
        mController.addDefaultControlComponent(list.get(position).getVideoTitle(),false);
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
        mVideoView.start();
        // Set last, so code that reads mCurPos after calling startPlay sees the new index.
        mCurPos = position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is paused and resumed with the activity.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
        // The receiver is non-null only after a download was started, and only then is it
        // unregistered.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets first chance at the back press, for example to leave fullscreen. The
        // activity finishes only if the player does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onLike(int position, boolean isLike, ImageView ivLike, TextView tvLike) {
        // The request uses the tapped position, while onLikeSuccess updates the entry at mCurPos.
        // The isLike argument is not read; the local flag is flipped on success.
        mPresenter.addLike(true, list.get(position).getVideoId());
        this.ivLike = ivLike;
        this.tvLike = tvLike;
    }

    @Override
    public void onCollected(int position, boolean isCollect, ImageView ivCollection, TextView tvCollection) {
        // A user who is not logged in is sent to phone login, and no request is made.
        if (!SPUtils.fetchUserBooble(App.getApplication(), "isLogin", false)) {
            startActivity(LoginByPhoneActivity.class);
            return;
        }
        if (isCollect) {
            mPresenter.cancelCollection(true, list.get(position).getVideoId());
        } else {
            mPresenter.addCollection(true, list.get(position).getVideoId());
        }
        this.ivCollection = ivCollection;
        this.tvCollection = tvCollection;
    }

    @Override
    public void onComment(int position) {
        // Opens the comment dialog fragment for the current video with its index and comment
        // count.
        VideoCommentListDialogFragment.
                newInstance(list.get(mCurPos).getVideoId(), mCurPos, list.get(mCurPos).getCommentNum()).
                show(getSupportFragmentManager(), "commentList");
    }

    @Override
    public void onCommentSay(int position) {
        VideoCommentListDialogFragment.
                newInstance(list.get(mCurPos).getVideoId(), mCurPos, list.get(mCurPos).getCommentNum()).
                show(getSupportFragmentManager(), "commentList");
        // Posted right after show() so a subscriber can react to the "comment" action.
        EventBus.getDefault().post(new VideoCommentEvent("评论"));
    }

    @Override
    public void onAddFollow(TextView tvAttention, int position) {
        this.tvAttention = tvAttention;
        // The tapped page's button is kept so onAddFollowSuccess can restyle it.
        mPresenter.addFollow(true, list.get(position).getUserId());
    }

    @Override
    public void onCancelFollow(TextView tvAttention, int position) {
        this.tvAttention = tvAttention;
        mPresenter.cancelFollow(true, list.get(position).getUserId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Targets a top-level comment. Its author becomes convertUserId, and its own id becomes
        // the root CapitalId.
        etComment.setHint("@" + commentListBeans.get(position).getUserInfo().getNickName());
        etComment.requestFocus();
        convertUserId = commentListBeans.get(position).getUserInfo().getUserId();
        CapitalId = commentListBeans.get(position).getId();
        commentPosition = position;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etComment, 0);
        isChildItemClick = false;
    }

    @Override
    public void onChildItemClicked(int position, int idx) {
        etComment.setHint("@" + commentListBeans.get(position).getVideoReplyComment().get(idx).getUserInfo().getNickName());
        etComment.requestFocus();
        convertUserId = commentListBeans.get(position).getVideoReplyComment().get(idx).getUserInfo().getUserId();
        // Targets a reply. The root id comes from the reply's capitalId, so the new reply stays
        // under the same top-level comment.
        CapitalId = commentListBeans.get(position).getVideoReplyComment().get(idx).getCapitalId();
        commentPosition = position;
        commentReplyPosition = idx;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etComment, 0);
        isChildItemClick = true;
    }

    @Override
    public void onMoreReplyClicked(int position) {
        childPosition = position;
        // Fetches only while fewer replies are loaded than replyNum. Example: replyNum 12 with 3
        // loaded fetches, and 12 loaded shows the "all loaded" toast.
        if (commentListBeans.get(position).getVideoReplyComment().size() < commentListBeans.get(position).getReplyNum()) {
            // The dialog is dismissed by onChildCommentListSuccess or onChildCommentListFailed.
            mDialog = new ProgressDialogView().createLoadingDialog(this, "");
            mDialog.show();
            mPresenter.getChildComment(true, commentListBeans.get(position).getId(),
                    commentListBeans.get(position).getChildPage(), childPageSize);
        } else {
            ToastUtils.showShort("已加载全部回复");
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                // Videos whose download flag is false are refused with a toast before anything is
                // queued.
                if (!list.get(mCurPos).isDownload()) {
                    ToastUtils.showShort("该视频暂不允许下载");
                    return;
                }

                downloadManager = (DownloadManager) getBaseContext().getSystemService(DOWNLOAD_SERVICE);
                // Unregistering the previous receiver keeps at most one registered across repeated
                // taps.
                if (completeReceiver != null) {
                    unregisterReceiver(completeReceiver);
                }
                completeReceiver = new CompleteReceiver();
                completeReceiver = new CompleteReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // Each download tap registers a receiver in place of the last one. Its onReceive
                // dismisses the loading dialog for either action.
                registerReceiver(completeReceiver, intentFilter);
                mDialog = new ProgressDialogView().createLoadingDialog(this, "");
                mDialog.show();
                // The video's file URL is downloaded into the app's external Downloads directory,
                // named by the current time in milliseconds plus ".mp4".
                Uri uri = Uri.parse(list.get(mCurPos).getVideoFileUrl());
                DownloadManager.Request request = new DownloadManager.Request(uri);//创建请求
                request.setTitle("视频下载");//设置通知标题
                request.setDescription("视频下载");//设置通知描述
                request.setVisibleInDownloadsUi(true);//设置下载文件可以在系统下载管理查看
                //设置通知显示类型，下载中和下载完成后
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                //保存到应用外部存储的Download目录
                request.setDestinationInExternalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".mp4");
                // The queued download's id is kept so the receiver can remove it later.
                reference = downloadManager.enqueue(request);//加入请求队列
                break;
        }
    }

    long reference;
    private CompleteReceiver completeReceiver;

    private DownloadManager downloadManager;
    /**
     * Inner receiver that uses the activity's mDialog, downloadManager and reference.
     */
    class CompleteReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            mDialog.dismiss();
            String action = intent.getAction();
            // A completed download only shows a toast.
            if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                ToastUtils.showShort("下载完成");
            }
            // A tap on the download notification removes the download recorded in reference
            // through DownloadManager.remove.
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
                downloadManager.remove(reference);
            }
        }
    }

    /**
     * Builds the focusable bottom popup that holds the comment list and the input box.
     */
    private void initPopWindowVideoComment() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_comment_video, null);
        popCommentVideo = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCommentVideo.setFocusable(true);
        popCommentVideo.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x0000);
        popCommentVideo.setBackgroundDrawable(dw);
        // Closing the popup resets the draft and the reply target, so reopening starts as a
        // top-level comment.
        popCommentVideo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                etComment.setText("");
                etComment.setHint("评论");
                convertUserId = "0";
                CapitalId = "0";
            }
        });
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCommentVideo.dismiss();
            }
        });

        commentRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so the list only grows through load-more.
        commentRefreshLayout.setEnableRefresh(false);
        commentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is incremented before the request, and onCommentListFailed undoes
                // it.
                commentPage++;
                mPresenter.getComment(true, list.get(mCurPos).getVideoId(), commentPage, commentPageSize);
            }
        });

        tvTitle = contentView.findViewById(R.id.tv_title);

        rvComment = contentView.findViewById(R.id.rv);
        // Created once and held by the adapter, so later code adds to it instead of reassigning
        // it.
        commentListBeans = new ArrayList<>();
        commentListAdapter = new VideoDetailsCommentListAdapter(commentListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentListAdapter);

        commentListAdapter.setOnItemClickListener(this);
        commentListAdapter.setOnChildItemClickListener(this);

        etComment = contentView.findViewById(R.id.et);
        ImageView ivEmoji = contentView.findViewById(R.id.iv_emoji);
        EmoticonPickerView sPickerView = (EmoticonPickerView) contentView.findViewById(R.id.emoticon_picker_view);
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the picker when hidden. Otherwise it toggles the soft keyboard and hides
                // the picker.
                if (sPickerView.getVisibility() == View.GONE) {
                    sPickerView.setVisibility(View.VISIBLE);
                    sPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onStickerSelected(String categoryName, String stickerName) {
                        }

                        @Override
                        public void onEmojiSelected(String key) {
                            Editable mEditable = etComment.getText();
                            // The "/DEL" key sends a DEL key press, which erases like backspace.
                            if (key.equals("/DEL")) {
                                etComment.dispatchKeyEvent(new KeyEvent(
                                        KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_DEL
                                ));
                            } else {
                                // Any other key replaces the current selection. A negative
                                // selection means no cursor, so it is clamped to 0. Example: start
                                // -1 inserts at 0.
                                int start = etComment.getSelectionStart();
                                int end = etComment.getSelectionEnd();
                                start = (start < 0 ? 0 : start);
                                end = (end < 0 ? 0 : end);
                                mEditable.replace(start, end, key);
                            }

                        }
                    });
                    sPickerView.setWithSticker(true);
                } else {
                    showHideKeyboard();
                    sPickerView.setVisibility(View.GONE);
                }
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME send action, when event is null, or on Enter. Enter delivers
                // both down and up events, and only ACTION_DOWN sends, so one press posts one
                // comment. Returning true consumes both.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        addComment();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Captures the text for onAddCommentSuccess and sends the current target ids, which are "0"
     * and "0" for a top-level comment.
     */
    private void addComment() {
        msgContent = etComment.getText().toString();
        mPresenter.addComment(true, list.get(mCurPos).getVideoId(),
                convertUserId, etComment.getText().toString(), CapitalId);
    }

    /**
     * Toggles the keyboard instead of forcing a state, so its effect depends on whether the
     * keyboard is already shown.
     */
    private void showHideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread whatever its name
     * says. It raises the current video's comment count, posts the refreshed list and writes the
     * new count into the adapter's static tvComment.
     */
    @Subscribe
    public void onEventMainThread(VideoAddCommentNumEvent event) {
        list.get(mCurPos).setCommentNum(list.get(mCurPos).getCommentNum() + 1);
        EventBus.getDefault().post(new RefreshVideoListEvent(list));
        VideoDetailsAdapter.tvComment.setText(list.get(mCurPos).getCommentNum() + "");
    }
}
