/*
 * Shows one skill post's detail screen (author, text, pictures or video, like names and a paged
 * comment list) and lets the user like it, follow or delete it, comment on it or reply to
 * comments. initView reads the post id from the intent and asks the presenter for the detail and
 * the first comment page; the presenter reports back through the view callbacks below. A comment
 * or reply tap stores COMMENT_TYPE, the tapped beans and their list positions, then opens the
 * reply popup; onSend uses that state to pick the request, and addCommentSuccess inserts the new
 * item into the local list without reloading. Like, comment, follow and delete results are each
 * posted as a SkillLikeChangeEvent carrying the list position the caller passed in.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.me.WorkDetailCommentListAdapter;
import com.zenmevio.rencaitianti.adapter.student.ViewPictureAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.skill.VirtuosoDetailBean;
import com.zenmevio.rencaitianti.event.SkillLikeChangeEvent;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.ui.home.WorkReplayActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkillDetailActivity extends BaseActivity<SkillDetailPresenter> implements
        SkillDetailView, BaseQuickAdapter.OnItemChildClickListener, WorkDetailCommentListAdapter.OnReplayChildClickListener,
        WorkReplayPopupWindow.OnKeybordListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.btnLikeNum)
    MaterialButton btnLikeNum;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.tv_comment_people)
    TextView tvCommentPeople;
    @BindView(R.id.ivMainUrl)
    ImageView ivMainUrl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.btnComment)
    MaterialButton btnComment;
    @BindView(R.id.mbComment)
    MaterialButton mbComment;
    @BindView(R.id.mbLikeNum)
    MaterialButton mbLikeNum;
    /**
     * Follow state copied from the detail on each load and sent in every SkillLikeChangeEvent.
     */
    public boolean isAttention;
    /**
     * Starts from the detail's CommentNum and is raised by one for each comment or reply sent from
     * this screen.
     */
    private int commentNum;
    /**
     * Backing list shared with the comment adapter; it is changed in place and then announced with
     * notifyDataSetChanged, so it must never be replaced by another list.
     */
    private List<CommitJobCommentPageListBean> mCommentData;
    private WorkDetailCommentListAdapter workDetailCommentListAdapter;
    /**
     * True means the next comment page replaces the list. It starts true so the first load in
     * initView replaces rather than appends.
     */
    private boolean isRefreshing = true;
    /**
     * One-based number of the next comment page to request; it goes up by one after each
     * successful page.
     */
    private int page = 1;
    private int totalPage;
    /**
     * Last loaded detail; null until the first onGetDataSuccess, which the like click checks
     * before use.
     */
    private VirtuosoDetailBean virtuosoDetailBean;
    private WorkReplayPopupWindow replayPopupWindow;
    // 1: comment on the skill, 2: reply to a comment, 3: reply to a reply
    private int COMMENT_TYPE = -1;
    private String virtuosoId;
    private String videoPath;
    /**
     * Names shown in tvCommentPeople, rebuilt from the detail on every load.
     */
    private List<String> likeUsers = new ArrayList<>();
    /**
     * Comment last tapped in the list, used as the parent for type 2 and type 3 sends.
     */
    private CommitJobCommentPageListBean selectBean;
    private CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean;
    /**
     * Id of the top-level comment that owns the reply tapped for a type 3 send.
     */
    private String mainCommId;
    /**
     * Index in mCommentData of the comment being answered by a type 2 send, or -1 when none is
     * pending.
     */
    private int replyPosition = -1;
    /**
     * parentPos and replyCommPosition locate a tapped reply for type 3 and are reset to -1 once
     * the reply has been placed.
     */
    private int parentPos = -1;
    private int replyCommPosition = -1;
    /**
     * List position supplied by the caller, default 0, echoed back in each event so the caller can
     * update that row.
     */
    private int position;
    private boolean isLike;
    private int likeNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_skill_detail;
    }

    /**
     * Passes the list position along and uses request code 1001 for the result.
     */
    public static void startActivityForResult(Activity context, String virtuosoId, int position) {
        Intent intent = new Intent(context, SkillDetailActivity.class);
        intent.putExtra("id", virtuosoId);
        intent.putExtra("position", position);
        context.startActivityForResult(intent, 1001);
    }

    /**
     * Opens without a position, so every event posted from this screen carries position 0.
     */
    public static void startActivity(Context context, String virtuosoId) {
        Intent intent = new Intent(context, SkillDetailActivity.class);
        intent.putExtra("id", virtuosoId);
        context.startActivity(intent);
    }

    @Override
    protected SkillDetailPresenter createPresenter() {
        return new SkillDetailPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("炫技详情");
        mbLikeNum.setText("0");
        virtuosoId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        // The popup receives this activity as its listener, which is how typed text reaches
        // onSend.
        replayPopupWindow = new WorkReplayPopupWindow(this, this);
        mCommentData = new ArrayList<>();
        workDetailCommentListAdapter = new WorkDetailCommentListAdapter(this, mCommentData);
        rvComment.setAdapter(workDetailCommentListAdapter);
        workDetailCommentListAdapter.setOnItemChildClickListener(this);
        workDetailCommentListAdapter.setOnReplayChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and marks the result as a replacement.
                page = 1;
                isRefreshing = true;
                mPresenter.getCommitJobCommentPageList(page, virtuosoId, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already names the next page to fetch. For example, 45 rows give totalPage
                // 3; after the first load page is 2, pages 2 and 3 load, and at page 4 load-more
                // ends with no more data.
                if (page <= totalPage) {
                    isRefreshing = false;
                    mPresenter.getCommitJobCommentPageList(page, virtuosoId, false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Detail and first comment page are requested together, and the order in which their
        // replies arrive is not fixed.
        mPresenter.getDetailData(virtuosoId);
        mPresenter.getCommitJobCommentPageList(page, virtuosoId, false);
    }

    @OnClick({R.id.iv_back, R.id.btnRight, R.id.btnLikeNum, R.id.btnComment, R.id.mbComment,
            R.id.mbLikeNum, R.id.flVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                // btnRight deletes the post when the viewer is its author and otherwise toggles
                // following the author. A new follow also needs IsAllowOperate; without it the
                // same toast as the like button is shown.
                if (isTheSameUser(virtuosoDetailBean.UserId)) {
                    mPresenter.showDeleteDialog(SkillDetailActivity.this, virtuosoId);
                } else {
                    if (virtuosoDetailBean.IsAttention) {
                        mPresenter.cancelAttention(virtuosoDetailBean.UserId);
                    } else {
                        if (virtuosoDetailBean.IsAllowOperate)
                            mPresenter.addAttention(virtuosoDetailBean.UserId);
                        else ToastUtils.showShort("您已毕业，不能点赞该条炫技");
                    }
                }
                break;
            case R.id.btnLikeNum:
            case R.id.mbLikeNum:
                // A liked post is unliked straight away; a new like needs the detail to be loaded
                // and IsAllowOperate to be set.
                if (isLike) mPresenter.deleteLike(virtuosoId, false);
                else if (virtuosoDetailBean != null) {
                    if (virtuosoDetailBean.IsAllowOperate)
                        mPresenter.addLike(virtuosoId, true);
                    else ToastUtils.showShort("您已毕业，不能点赞该条炫技");
                }
                break;
            case R.id.mbComment:
            case R.id.btnComment:
                // Type 1 marks a comment on the post itself; the keyboard is toggled before the
                // popup is shown at the bottom.
                COMMENT_TYPE = 1;
                CommonUtils.showHideKeyboard(SkillDetailActivity.this);
                replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.flVideo:
                // videoPath is only set for video posts (PutTypeId 3) that have files, so any
                // other post passes a null path.
                startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", videoPath));
                break;
        }
    }

    /**
     * The author id must be non-null because equals is called on it.
     */
    private boolean isTheSameUser(String virtuosoUserId) {
        return virtuosoUserId.equals(UserManager.getUserId());
    }

    /**
     * Runs after the first load and again after each like result, so every header view and counter
     * is set from scratch here.
     */
    @Override
    public void onGetDataSuccess(VirtuosoDetailBean virtuosoDetailBean) {
        this.virtuosoDetailBean = virtuosoDetailBean;
        GlideUtil.displayEspImage(virtuosoDetailBean.UserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(virtuosoDetailBean.UserInfo.RealName);
        tvTime.setText(virtuosoDetailBean.Addtime);
        levelView.setLevelId(virtuosoDetailBean.UserInfo.LevelId);
        levelView.setLevelName(virtuosoDetailBean.UserInfo.LevelName);
        tvContent.setText(virtuosoDetailBean.TxtContent);

        isLike = virtuosoDetailBean.IsLike;
        likeNum = virtuosoDetailBean.LikeNum;
        isAttention = virtuosoDetailBean.IsAttention;
        commentNum = virtuosoDetailBean.CommentNum;
        btnLikeNum.setIconResource(isLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        mbLikeNum.setIconResource(isLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        mbComment.setText(String.valueOf(commentNum));
        btnComment.setText(String.format("%d评论", commentNum));
        btnLikeNum.setText(String.format("%d小红花", likeNum));
        mbLikeNum.setText(String.valueOf(likeNum));
        btnRight.setVisibility(View.VISIBLE);
        // btnRight styling: for the author it reads "删除" with a transport background, color_458CFF
        // text and a transport stroke. For a followed author it reads "已关注" with a transport
        // background, white text and a white stroke. Otherwise it reads "+关注" with a color_458CFF
        // background, white text and a transport stroke.
        btnRight.setText(isTheSameUser(virtuosoDetailBean.UserId) ? "删除" : (virtuosoDetailBean.IsAttention ? "已关注" : "+关注"));
        btnRight.setBackgroundColor(mContext.getResources().getColor(isTheSameUser(virtuosoDetailBean.UserId) || virtuosoDetailBean.IsAttention ?   R.color.transport:  R.color.color_458CFF));
        btnRight.setTextColor(mContext.getResources().getColor(!isTheSameUser(virtuosoDetailBean.UserId) ?  R.color.white : R.color.color_458CFF));
        btnRight.setStrokeWidth(UIUtils.dp2px(1));
        btnRight.setStrokeColorResource(!isTheSameUser(virtuosoDetailBean.UserId) && virtuosoDetailBean.IsAttention ? R.color.white : R.color.transport);
        // Clearing first keeps repeated loads from piling up duplicate names.
        likeUsers.clear();
        if (virtuosoDetailBean.LikeUsers != null) {
            likeUsers.addAll(virtuosoDetailBean.LikeUsers);
        }
        changLikesUi();
        // PutTypeId 3 shows the video frame and hides the picture grid; any other value shows the
        // grid.
        flVideo.setVisibility(virtuosoDetailBean.PutTypeId == 3 ? View.VISIBLE : View.GONE);
        rvPic.setVisibility(virtuosoDetailBean.PutTypeId == 3 ? View.GONE : View.VISIBLE);
        GlideUtil.displayEspImage(virtuosoDetailBean.MainPicUrl, ivMainUrl);
        // FileUrls must be non-null here; for a video post its first entry is the video path.
        if (!virtuosoDetailBean.FileUrls.isEmpty()) {
            if (virtuosoDetailBean.PutTypeId == 3)
                videoPath = virtuosoDetailBean.FileUrls.get(0);
        }
        List<String> mImages = virtuosoDetailBean.FileUrls;
        // The same URL list feeds both the full-screen viewer and the grid adapter, and
        // bindRecyclerView ties the viewer to the R.id.iv views in rvPic.
        TransferConfig transferConfig = TransferConfig.build().setImageLoader(UniversalImageLoader.with(App.getApplication()))
                .setSourceImageList(mImages)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .bindRecyclerView(rvPic, R.id.iv);
        ViewPictureAdapter viewPictureAdapter = new ViewPictureAdapter(mImages, mContext, transferConfig);
        // A single image gets one column. Four images get a 2-column grid (2×2), and any other
        // count, zero included, gets 3 columns; for example, 5 images give two rows of 3 and 2.
        if (mImages.size() == 1) {
            rvPic.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            int spanCount = 3;
            if (mImages.size() == 4)
                spanCount = 2;
            rvPic.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        }
        rvPic.setAdapter(viewPictureAdapter);
    }

    /**
     * Joins the names with "、" and removes the trailing separator, so ["A", "B"] gives "A、B" and
     * an empty list gives "". "等" is added when there are ten or more names.
     */
    private void changLikesUi() {
        StringBuilder s = new StringBuilder();
        for (String likeUser : likeUsers) {
            s.append(likeUser);
            s.append("、");
        }
        if (s.toString().endsWith("、")) s = new StringBuilder(s.substring(0, s.length() - 1));
        if (likeUsers.size() >= 10) s.append("等");
        tvCommentPeople.setText(s);
    }

    @Override
    public void getCommentListSuccess(List<CommitJobCommentPageListBean> data, BaseResponse<List<CommitJobCommentPageListBean>> response) {
        // Only a refresh replaces the list, also offline with a cached reply; a load-more appends
        // to it.
        if (isRefreshing)
            mCommentData.clear();
        if (refreshLayout != null) {
            // Both indicators are finished because the reply does not say whether a refresh or a
            // load-more started it.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mCommentData.addAll(data);
        workDetailCommentListAdapter.notifyDataSetChanged();
        int rowCount = response.getRowCount();
        // Rounded up, assuming pages of 20 rows. For example, 45 rows give 3 pages, 40 give 2.
        totalPage = (int) Math.ceil(rowCount / 20.0);
        // page moves to the next page only after a successful result, so a failed request is
        // retried with the same page.
        page += 1;
        // With 20 rows or fewer everything fits in one page, so load-more is closed right away.
        if (rowCount <= 20) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Handles both like and unlike results. The count is first moved by one locally (likeNum 5
     * with isLike true shows 6), then the detail is fetched again so the server's counts and like
     * names replace the local guess.
     */
    @Override
    public void onAddLikeSuccess(boolean isLike) {
        this.isLike = isLike;
        btnLikeNum.setIconResource(isLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        mbLikeNum.setIconResource(isLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        // The assignment inside the format call updates likeNum before mbLikeNum reads it on the
        // next line.
        btnLikeNum.setText(String.format("%d小红花", this.likeNum = isLike ? this.likeNum + 1 : this.likeNum - 1));
        mbLikeNum.setText(String.valueOf(likeNum));
        mPresenter.getDetailData(virtuosoId);
        EventBus.getDefault().post(new SkillLikeChangeEvent(likeNum, isLike, commentNum, position, isAttention,false));
    }

    @Override
    public void addCommentSuccess(String id, VirtuosoDetailBean virtuosoDetailBean, CommitJobCommentPageListBean currentBean, String mainCommentId, CommitJobCommentPageListBean.ReplyCommentsBean bean, String content) {
        // The local insert must run before COMMENT_TYPE is reset, because addCommentDataInLocation
        // branches on the current type.
        addCommentDataInLocation(id, virtuosoDetailBean, currentBean, mainCommentId, bean, content);
        COMMENT_TYPE = -1;
        replayPopupWindow.editText.setText("");
        replayPopupWindow.dismiss();
        // The next page result replaces the list, so a later refresh brings in the server copy of
        // the new comment.
        isRefreshing = true;
        // Replies count here as well as top-level comments.
        commentNum += 1;
        EventBus.getDefault().post(new SkillLikeChangeEvent(likeNum, isLike, commentNum, position, isAttention,false));
    }

    @Override
    public void onFailure() {
        if (refreshLayout != null) {
            // Ends both indicators so the layout does not stay in a loading state after a failed
            // request.
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void deleteSkillSuccess() {
        finish();
        // The last event argument is true only here, marking the post as deleted for the caller.
        EventBus.getDefault().post(new SkillLikeChangeEvent(likeNum, isLike, commentNum, position, isAttention,true));
    }

    @Override
    public void addAttentionSuccess(boolean isAttention) {
        // The bean is updated so the next btnRight tap toggles correctly; the styling then repeats
        // the rules used in onGetDataSuccess. The event carries the isAttention parameter.
        virtuosoDetailBean.IsAttention = isAttention;
        btnRight.setText(isTheSameUser(virtuosoDetailBean.UserId) ? "删除" : (virtuosoDetailBean.IsAttention ? "已关注" : "+关注"));
        btnRight.setBackgroundColor(mContext.getResources().getColor(isTheSameUser(virtuosoDetailBean.UserId) || virtuosoDetailBean.IsAttention ?   R.color.transport:  R.color.color_458CFF));
        btnRight.setTextColor(mContext.getResources().getColor(!isTheSameUser(virtuosoDetailBean.UserId) ?  R.color.white : R.color.color_458CFF));
        btnRight.setStrokeWidth(UIUtils.dp2px(1));
        btnRight.setStrokeColorResource(!isTheSameUser(virtuosoDetailBean.UserId) && virtuosoDetailBean.IsAttention ? R.color.white : R.color.transport);
        EventBus.getDefault().post(new SkillLikeChangeEvent(likeNum, isLike, commentNum, position, isAttention,false));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mCommentData, which is the adapter's own list.
        selectBean = mCommentData.get(position);
        switch (view.getId()) {
            case R.id.rootView:
                // Tapping a comment row starts a type 2 reply and remembers the row so
                // addCommentDataInLocation can replace it.
                COMMENT_TYPE = 2;
                replyPosition = position;
                CommonUtils.showHideKeyboard(SkillDetailActivity.this);
                replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvReplyNum:
                // The reply-count view opens the full reply screen for that comment instead.
                WorkReplayActivity.startActivity(this, selectBean);
                break;
        }
    }

    @Override
    public void onCommentChildClick(int parentPos, int replyCommPosition, CommitJobCommentPageListBean currentBean, CommitJobCommentPageListBean.ReplyCommentsBean bean) {
        replyCommentsBean = bean;
        CommonUtils.showHideKeyboard(SkillDetailActivity.this);
        replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);
        COMMENT_TYPE = 3;
        this.parentPos = parentPos;
        this.replyCommPosition = replyCommPosition;
        mainCommId = currentBean.Id;
        selectBean = currentBean;
    }

    @Override
    public void onSend(String content) {
        // Type 1 sends "0" as the main comment id with no parent or reply bean, type 2 sends the
        // tapped comment with an empty main id, and type 3 sends the tapped reply and its owner's
        // id. With type -1 nothing is sent.
        if (COMMENT_TYPE == 1)
            mPresenter.addCommitJobComment(COMMENT_TYPE, virtuosoDetailBean, null, "0", null, content);
        else if (COMMENT_TYPE == 2)
            mPresenter.addCommitJobComment(COMMENT_TYPE, virtuosoDetailBean, selectBean, "", null, content);
        else if (COMMENT_TYPE == 3)
            mPresenter.addCommitJobComment(COMMENT_TYPE, virtuosoDetailBean, selectBean, mainCommId, replyCommentsBean, content);
    }

    /**
     * Builds a local copy of a just-sent comment so it appears without a reload. A null
     * currentBean means a top-level comment; otherwise a reply is attached under currentBean.
     */
    private void addCommentDataInLocation(String msgId, VirtuosoDetailBean jobDetail, CommitJobCommentPageListBean currentBean, String mainCommentId, CommitJobCommentPageListBean.ReplyCommentsBean bean, String content) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (currentBean == null) {
            // A new top-level comment is filled from the signed-in user's data, with CoverUserId
            // and CapitalId set to "0" and the current time as Addtime.
            currentBean = new CommitJobCommentPageListBean();
            currentBean.Id = msgId;
            currentBean.VirtuosoId = virtuosoId;
            currentBean.UserId = UserManager.getUserId();
            currentBean.CoverUserId = "0";
            currentBean.MsgContent = content;
            currentBean.CapitalId = "0";
            currentBean.Addtime = dateFormat.format(new Date());
            CommitJobCommentPageListBean.UserInfoBean userInfoBean = new CommitJobCommentPageListBean.UserInfoBean();
            userInfoBean.UserId = UserManager.getUserId();
            userInfoBean.UserName = UserManager.getMobilePhone();
            userInfoBean.NickName = UserManager.getNickName();
            userInfoBean.RealName = UserManager.getRealName();
            userInfoBean.HeadUrl = UserManager.getHeadUrl();
            userInfoBean.LevelId = UserManager.getLevelId();
            currentBean.UserInfo = userInfoBean;
        } else {
            CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean = new CommitJobCommentPageListBean.ReplyCommentsBean();
            if (replyCommentsBean == null)
                replyCommentsBean = new CommitJobCommentPageListBean.ReplyCommentsBean();
            replyCommentsBean.Id = msgId;
            replyCommentsBean.Addtime = dateFormat.format(new Date());
            replyCommentsBean.MsgContent = content;
            // The reply's CapitalId is the tapped comment's id for type 2 and the owning comment's
            // id for type 3. CoverUserId is the tapped reply's author for type 3 and the comment's
            // author otherwise.
            replyCommentsBean.CapitalId = COMMENT_TYPE != 3 ? currentBean.Id : mainCommentId;
            replyCommentsBean.VirtuosoId = currentBean.VirtuosoId;
            replyCommentsBean.CoverUserId = COMMENT_TYPE == 3 ? bean.UserId : currentBean.UserId;
            // Raises the parent's ReplyNum and copies the new value, so a count of 2 becomes 3 on
            // both beans.
            replyCommentsBean.ReplyNum = currentBean.ReplyNum += 1;
            if (currentBean.UserInfo != null) {
                replyCommentsBean.UserId = UserManager.getUserId();
                CommitJobCommentPageListBean.ReplyCommentsBean.UserInfoBeanX replyUser = new CommitJobCommentPageListBean.ReplyCommentsBean.UserInfoBeanX();
                replyUser.UserName = UserManager.getMobilePhone();
                replyUser.UserId = UserManager.getUserId();
                replyUser.NickName = UserManager.getNickName();
                replyUser.RealName = UserManager.getRealName();
                replyUser.HeadUrl = UserManager.getHeadUrl();
                replyUser.LevelId = UserManager.getLevelId();
                replyUser.LevelName = "";
                replyCommentsBean.UserInfo = replyUser;
            }
            CommitJobCommentPageListBean.ReplyCommentsBean.CoverUserInfoBean coverUser = new CommitJobCommentPageListBean.ReplyCommentsBean.CoverUserInfoBean();
            // The replied-to user is always copied from the parent comment's UserInfo, so that
            // field must be non-null at this point.
            coverUser.UserName = currentBean.UserInfo.UserName;
            coverUser.UserId = currentBean.UserInfo.UserId;
            coverUser.NickName = currentBean.UserInfo.NickName;
            coverUser.RealName = currentBean.UserInfo.RealName;
            coverUser.HeadUrl = currentBean.UserInfo.HeadUrl;
            coverUser.LevelId = currentBean.UserInfo.LevelId;
            coverUser.LevelName = currentBean.UserInfo.LevelName;
            replyCommentsBean.CoverUserInfo = coverUser;
            if (currentBean.ReplyComments == null)
                currentBean.ReplyComments = new ArrayList<>();
            // A type 3 reply, which has a bean, goes to the end of the nested list; a type 2 reply
            // goes to the front.
            if (bean != null)
                currentBean.ReplyComments.add(replyCommentsBean);
            else currentBean.ReplyComments.add(0, replyCommentsBean);
        }
        // Type 2 replaces the remembered row and type 3 replaces the row at parentPos. Anything
        // else, including a new top-level comment, is inserted at the top. Each index is reset to
        // -1 so a stale position is not reused.
        if (COMMENT_TYPE == 2 && replyPosition != -1) {
            mCommentData.set(replyPosition, currentBean);
            replyPosition = -1;
        } else if (COMMENT_TYPE == 3 && replyCommPosition != -1) {
            mCommentData.set(parentPos, currentBean);
            replyCommPosition = -1;
            parentPos = -1;
        } else mCommentData.add(0, currentBean);
        workDetailCommentListAdapter.notifyDataSetChanged();
    }
}
