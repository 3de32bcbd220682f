/*
 * Shows one video for playback and lets the user like it, collect it, follow its author, open the
 * comment dialog and download the file. initView reads the video id from the intent, request()
 * asks the presenter for the details, and onDetailsSuccess stores the result in detailsBean and
 * fills the views. Click handlers read detailsBean and call the presenter; the success callbacks
 * then change detailsBean in place and redraw, so counts and flags track local actions without a
 * refetch. The player follows the activity lifecycle, and each download registers a
 * CompleteReceiver that onDestroy unregisters.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoDetailsCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.event.VideoCommentEvent;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.TimeUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.ProgressDialogView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view: clicks and request() call into mPresenter, which answers through
 * the on...Success and on...Failed callbacks. Each failure callback is empty, so a failed call
 * leaves detailsBean and the views as they were.
 */
public class MyVideoDetailsActivity extends BaseActivity<MyVideoDetailsPresenter> implements MyVideoDetailsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_head2)
    CircleImageView ivHead2;
    @BindView(R.id.tv_say)
    TextView tvSay;
    /**
     * Read from the "videoId" extra. It is passed to getVideoDetails, addLike, the collection
     * calls and the comment dialog, and is null when the extra is missing.
     */
    private String videoId;
    private StandardVideoController mController;
    /**
     * Null until onDetailsSuccess runs. The like, collect and follow callbacks edit it in place,
     * so later clicks branch on the local state.
     */
    private VideoDetailsBean detailsBean;
    private SmartRefreshLayout commentRefreshLayout;
    private RecyclerView rvComment;
    private int commentPage = 1;
    private int commentPageSize = 10;
    private VideoDetailsCommentListAdapter commentListAdapter;
    /**
     * Parent comments shown by commentListAdapter: onCommentListSuccess appends pages to it and
     * onAddCommentSuccess inserts new items at index 0.
     */
    private List<VideoDetailsCommentListBean> commentListBeans;
    private TextView tvTitle;//评论页的 多少条评论
    private EditText etComment;
    private int commentNum;//评论数量
    /**
     * Index in commentListBeans of the parent comment that a reply is added under.
     */
    private int commentPosition;//评论列表位置（区分是评论回复还是评论的评论）
    /**
     * "0" makes onAddCommentSuccess add a top-level comment, and any other value makes it add a
     * reply. It is reset to "0" after each added comment.
     */
    private String convertUserId = "0";
    private String CapitalId = "0";
    private int childPosition = 0;
    private int childPageSize = 10;//评论回复(二级评论)分页请求数据
    /**
     * Text of the comment just sent, copied into the locally built bean on success.
     */
    private String msgContent = "";
    /**
     * True when replying to a reply. The reply's author at commentReplyPosition then becomes the
     * cover user instead of the parent comment's author.
     */
    private boolean isChildItemClick;
    private int commentReplyPosition;//被回复的二级评论在回复列表中的位置
    private CompleteReceiver completeReceiver;
    private DownloadManager downloadManager;
    private Dialog mDialog;
    private String fileUrl;
    /**
     * Id returned by enqueue. It holds only the most recent download, and the receiver removes
     * that one on a notification click.
     */
    long reference;
    @Override
    protected MyVideoDetailsPresenter createPresenter() {
        return new MyVideoDetailsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        videoId = getIntent().getStringExtra("videoId");
    }

    @Override
    public void onDetailsSuccess(VideoDetailsBean bean, BaseResponse<VideoDetailsBean> response) {
        detailsBean = bean;
        // Playback starts before the views are filled, using the file URL and title from the same
        // bean.
        startPlay(detailsBean.getVideoFileUrl(), detailsBean.getVideoTitle());
        GlideUtil.displayEspImage(bean.getUserInfo().getHeadUrl(), ivHead);
        GlideUtil.displayEspImage(bean.getUserInfo().getHeadUrl(), ivHead2);
        // The "" + prefix turns the int into text, because TextView.setText(int) would treat the
        // number as a string resource id.
        tvPraise.setText("" + bean.getLikeNum());
        tvCollect.setText("" + bean.getCollectNum());
        commentNum = bean.getCommentNum();
        tvComment.setText("" + bean.getCommentNum());
        ivPraise.setImageResource(bean.isIsLike() ? R.drawable.icon_dianzan : R.drawable.icon_dianzan2);
        ivCollect.setImageResource(bean.isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        tvAttention.setBackgroundResource(bean.isIsAttention() ? R.drawable.shape_attentioned : R.drawable.shape_attention);
        tvAttention.setText(bean.isIsAttention() ? "已关注" : "+ 关注");
        tvContent.setText(bean.getVideoTitle());
        tvName.setText(bean.getUserInfo().getRealName());
    }

    @Override
    public void onLikeSuccess(String s, BaseResponse<String> response) {
        // The same addLike call serves both directions, so success flips the local flag. Example:
        // 5 likes and not liked becomes liked with 6; a second success gives unliked with 5. The
        // count never goes below 0.
        detailsBean.setIsLike(detailsBean.isIsLike() ? false : true);
        if (detailsBean.isIsLike()) {
            detailsBean.setLikeNum(detailsBean.getLikeNum() + 1);
        } else {
            detailsBean.setLikeNum(detailsBean.getLikeNum() > 0 ? detailsBean.getLikeNum() - 1 : 0);
        }
        ivPraise.setImageResource(detailsBean.isIsLike() ? R.drawable.icon_dianzan : R.drawable.icon_dianzan2);
        tvPraise.setText("" + detailsBean.getLikeNum());
    }

    @Override
    public void onLikeFailed() {
    }

    @Override
    public void onAddCollectionSuccess(String body, BaseResponse<String> response) {
        // The flag is set to true first, so the increment branch runs: a count of 3 becomes 4.
        detailsBean.setIsCollection(true);
        if (detailsBean.isIsCollection()) {
            detailsBean.setCollectNum(detailsBean.getCollectNum() + 1);
        } else {
            detailsBean.setCollectNum(detailsBean.getCollectNum() > 0 ? detailsBean.getCollectNum() - 1 : 0);
        }
        ivCollect.setImageResource(detailsBean.isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        tvCollect.setText("" + detailsBean.getCollectNum());
    }

    @Override
    public void onAddCollectionFailed() {
    }

    @Override
    public void onCancelCollectionSuccess(String body, BaseResponse<String> response) {
        // The flag is set to false first, so the decrement branch runs: 4 becomes 3, and 0 stays
        // 0.
        detailsBean.setIsCollection(false);
        if (detailsBean.isIsCollection()) {
            detailsBean.setCollectNum(detailsBean.getCollectNum() + 1);
        } else {
            detailsBean.setCollectNum(detailsBean.getCollectNum() > 0 ? detailsBean.getCollectNum() - 1 : 0);
        }
        ivCollect.setImageResource(detailsBean.isIsCollection() ? R.drawable.icon_collected : R.drawable.icon_collect);
        tvCollect.setText("" + detailsBean.getCollectNum());
    }

    @Override
    public void onCancelCollectionFailed() {
    }

    @Override
    public void onAddFollowSuccess(String s, BaseResponse<String> response) {
        // Updating both the button and detailsBean means the next tap on tv_attention calls
        // cancelFollow.
        tvAttention.setBackgroundResource(R.drawable.shape_attentioned);
        tvAttention.setText("已关注");
        detailsBean.setIsAttention(true);
    }

    @Override
    public void onAddFollowFailed() {
    }

    @Override
    public void onCancelFollowSuccess(String s, BaseResponse<String> response) {
        tvAttention.setBackgroundResource(R.drawable.shape_attention);
        tvAttention.setText("+ 关注");
        detailsBean.setIsAttention(false);
    }

    /**
     * Every branch except iv_back reads detailsBean, which is only assigned in onDetailsSuccess, so
     * they do nothing before it.
     */
    @OnClick({R.id.iv_back, R.id.iv_praise, R.id.tv_praise, R.id.iv_collect, R.id.tv_collect, R.id.iv_comment, R.id.tv_comment, R.id.iv_head, R.id.tv_attention, R.id.iv_head2, R.id.tv_say, R.id.iv_download})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.iv_back && detailsBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
            case R.id.iv_head2:
                // Both avatars open the author's profile by the userId from the details.
                ViewOtherInfoActivity.startActivity(this, detailsBean.getUserId());
                break;
            case R.id.tv_attention:
                if (detailsBean.isIsAttention()) {
                    mPresenter.cancelFollow(true, detailsBean.getUserId());
                } else {
                    mPresenter.addFollow(true, detailsBean.getUserId());
                }
                break;
            case R.id.iv_praise:
            case R.id.tv_praise:
                // No branch on the current like state here; onLikeSuccess decides the new state by
                // flipping the local flag.
                mPresenter.addLike(true, videoId);
                break;
            case R.id.iv_collect:
            case R.id.tv_collect:
                // The local collection flag picks add or cancel, and the matching success callback
                // then sets the flag explicitly.
                if (!detailsBean.isIsCollection()) {
                    mPresenter.addCollection(true, videoId);
                } else {
                    mPresenter.cancelCollection(true, videoId);
                }
                break;
            case R.id.iv_comment:
            case R.id.tv_comment:
                // The count passed in is taken from detailsBean at click time, so it includes
                // comments counted locally since the details loaded.
                VideoCommentListDialogFragment.newInstance(videoId, 0, detailsBean.getCommentNum()).show(getSupportFragmentManager(), "commentList");
                break;
            case R.id.tv_say:
                VideoCommentListDialogFragment.newInstance(videoId, 0, detailsBean.getCommentNum()).show(getSupportFragmentManager(), "commentList");
                // The only difference from the comment icon is this VideoCommentEvent, posted
                // right after show() to subscribers of the default EventBus.
                EventBus.getDefault().post(new VideoCommentEvent("评论"));
                break;
            case R.id.iv_download:
                // When downloading isn't allowed, a toast is shown and the method returns before
                // any receiver, dialog or request is created.
                if (!detailsBean.isDownload()) {
                    ToastUtils.showShort("该视频暂不允许下载");
                    return;
                }
                downloadManager = (DownloadManager) (getBaseContext().getSystemService(Context.DOWNLOAD_SERVICE));
                // Unregistering the previous receiver first keeps at most one CompleteReceiver
                // registered by this activity at a time.
                if (completeReceiver != null) {
                    unregisterReceiver(completeReceiver);
                }
                completeReceiver = new MyVideoDetailsActivity.CompleteReceiver();
                completeReceiver = new MyVideoDetailsActivity.CompleteReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // Each download click registers a new receiver in place of the last one. It handles
                // completion and notification clicks.
                registerReceiver(completeReceiver, intentFilter);
                // The loading dialog stays up until CompleteReceiver gets its first broadcast and
                // dismisses it.
                mDialog = new ProgressDialogView().createLoadingDialog(MyVideoDetailsActivity.this, "");
                mDialog.show();

                // The request saves into the app's external files Downloads directory. The name is
                // the current time in milliseconds plus ".mp4", so each click normally gets a new
                // file.
                Uri uri = Uri.parse(detailsBean.getVideoFileUrl());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                //设置在通知栏显示下载
                request.setTitle("视频下载");
                request.setDescription("视频下载");
                //设置在下载管理界面中可见
                request.setVisibleInDownloadsUi(true);
                //设置通知栏的可见性
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                //设置文件的保存的位置
                //此处将文件放在了自己应用的目录下的download文件夹下面
                request.setDestinationInExternalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".mp4");
                //加入下载队列并记录下载的ID
                reference = downloadManager.enqueue(request);
                // enqueue returns at once; the system download service does the transfer and later
                // sends the broadcasts the receiver listens for.
                break;
        }
    }

    private void startPlay(String videoUrl, String title) {
        // Releasing first drops any earlier source, so startPlay can be called again on the same
        // VideoView.
        player.release();
        player.setUrl(videoUrl);
        // A new controller carrying the title is built for each call and attached before start().
        mController = new StandardVideoController(this);
        mController.addDefaultControlComponent(title, false);
        player.setVideoController(mController);
        player.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive when the bound view is absent.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing the player and unregistering the last receiver here ends the playback and
            // the broadcast registration together with the activity.
            player.release();
        }
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back. The activity finishes only when there
        // is no player or the player returns false.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void request() {
        // Loads the details for videoId; everything except the back button waits on the result.
        mPresenter.getVideoDetails(true, videoId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_video_details;
    }

    @Override
    public void onCancelFollowFailed() {

    }

    @Override
    public void onCommentListSuccess(List<VideoDetailsCommentListBean> commentListBeans, BaseResponse<List<VideoDetailsCommentListBean>> response) {
        // Each newly fetched parent comment starts its reply paging at page 1.
        for (int i = 0; i < commentListBeans.size(); i++) {
            commentListBeans.get(i).setChildPage(1);
        }
        this.commentListBeans.addAll(commentListBeans);
        commentListAdapter.notifyDataSetChanged();
        commentRefreshLayout.finishLoadMore();
        // Loading more is turned on again and then off once the list reaches the server's row
        // count. Example: with 25 rows and pages of 10, the sizes go 10, 20, 25, and it stops at
        // 25.
        commentRefreshLayout.setEnableLoadMore(true);
        int totalSize = response.getRowCount();
        if (this.commentListBeans.size() >= totalSize) {
            // 已全部加载，禁止上拉加载更多
            commentRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCommentListFailed() {

    }

    @Override
    public void onAddCommentSuccess(String body, BaseResponse<String> response) {
        ToastUtils.showShort("评论成功!");
        // convertUserId chooses the branch: "0" adds a top-level comment, anything else adds a
        // reply under commentPosition.
        if (convertUserId.equals("0")) {
            VideoDetailsCommentListBean bean = new VideoDetailsCommentListBean();
            // The response body serves as both the new comment's id and its capital id.
            bean.setId(body);
            bean.setMsgContent(msgContent);
            bean.setVideoId(videoId);
            // The TimeUtils.getTime string is divided by 1000 before formatting; a non-numeric
            // value would make Long.parseLong throw NumberFormatException.
            bean.setAddtime(TimeUtils.timeStamp2Date(Long.parseLong(TimeUtils.getTime()) / 1000 + "", ""));
            bean.setCapitalId(body);
            VideoDetailsCommentListBean.UserInfoBean userInfoBean = new VideoDetailsCommentListBean.UserInfoBean();
            // Author details come from the user values saved through SPUtils under "headUrl",
            // "nickName" and "UserId".
            userInfoBean.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            userInfoBean.setNickName(SPUtils.fetchUserString(mContext, "nickName"));
            userInfoBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            bean.setUserInfo(userInfoBean);
            // Inserting at 0 shows the new comment at the top without reloading the list.
            commentListBeans.add(0, bean);
        } else {
            VideoDetailsCommentListBean.VideoReplyCommentBean childBean = new VideoDetailsCommentListBean.VideoReplyCommentBean();
            childBean.setId(body);
            childBean.setMsgContent(msgContent);
            childBean.setVideoId(videoId);
            childBean.setAddtime(TimeUtils.timeStamp2Date(Long.parseLong(TimeUtils.getTime()) / 1000 + "", ""));
            childBean.setCapitalId(body);
            VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX childUserBean = new VideoDetailsCommentListBean.VideoReplyCommentBean.UserInfoBeanX();
            childUserBean.setHeadUrl(SPUtils.fetchUserString(mContext, "headUrl"));
            childUserBean.setNickName(SPUtils.fetchUserString(mContext, "nickName"));
            childUserBean.setUserId(SPUtils.fetchUserString(mContext, "UserId"));
            childBean.setUserInfo(childUserBean);
            VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean coverUserInfoBean = new VideoDetailsCommentListBean.VideoReplyCommentBean.CoverUserInfoBean();
            // The cover user is the person being answered: the parent comment's author, or the
            // author of the reply at commentReplyPosition when isChildItemClick is set.
            coverUserInfoBean.setHeadUrl(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getHeadUrl() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getHeadUrl());
            coverUserInfoBean.setNickName(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getNickName() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getNickName());
            coverUserInfoBean.setUserId(!isChildItemClick ? commentListBeans.get(commentPosition).getUserInfo().getUserId() : commentListBeans.get(commentPosition).getVideoReplyComment().get(commentReplyPosition).getUserInfo().getUserId());
            childBean.setCoverUserInfo(coverUserInfoBean);
            // The reply is put first in the parent's reply list, and that same list is stored back
            // on the parent.
            List<VideoDetailsCommentListBean.VideoReplyCommentBean> childBeans = commentListBeans.get(commentPosition).getVideoReplyComment();
            childBeans.add(0, childBean);
            commentListBeans.get(commentPosition).setVideoReplyComment(childBeans);
        }
        commentListAdapter.notifyDataSetChanged();
        // The local count and the dialog title go up by one for both top-level comments and
        // replies.
        detailsBean.setCommentNum(detailsBean.getCommentNum() + 1);
        commentNum = detailsBean.getCommentNum();
        tvTitle.setText(commentNum + " 条评论");
        etComment.setText("");
        etComment.setHint("评论");
        // Resetting the reply target makes the next comment top-level unless a reply is chosen
        // again.
        convertUserId = "0";
        CapitalId = "0";
        // getSystemService can return null, so the keyboard is hidden only when a manager is
        // available.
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
    public void onChildCommentListSuccess(List<VideoDetailsChildCommentListBean> videoListBeans, BaseResponse<List<VideoDetailsChildCommentListBean>> response) {
    }

    @Override
    public void onChildCommentListFailed() {
    }

    @Override
    public void onDetailsFailed() {
    }

    /**
     * Inner rather than static, so it can reach mDialog, downloadManager and reference on the
     * activity.
     */
    class CompleteReceiver extends BroadcastReceiver {
        /**
         * 广播接受者，接收下载状态
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any received broadcast dismisses the loading dialog, whether it reports a completion
            // or a notification click.
            mDialog.dismiss();
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                ToastUtils.showShort("下载完成");
            }
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                // A notification click removes the most recently enqueued download from
                // DownloadManager, using reference.
                downloadManager.remove(reference);
            }
        }
    }
}
