/*
 * Shows one submitted homework entry with its comment thread, and lets the viewer like it, comment
 * on it, reply to comments and, for a teacher, mark it as reviewed. Launch extras give the entry
 * id, the caller's list position and the teacher flag. initView asks the presenter for the detail,
 * and the presenter answers through the WorkDetailView callbacks that fill the header, the image
 * grid, the like names and the paged comment list. Comment and reply clicks set COMMENT_TYPE and
 * the row indices; onSend then posts through the presenter, and addCommentSuccess patches the
 * local list instead of reloading it. Like changes are broadcast on EventBus with the caller's
 * position so the caller can update its own row.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.me.WorkDetailCommentListAdapter;
import com.zenmevio.rencaitianti.adapter.student.ViewPictureAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobDetailInfoBean;
import com.zenmevio.rencaitianti.event.PriseChangeEvent;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for the comment adapter's row clicks, its
 * nested reply clicks and the reply popup's send action, so all comment input comes back to this
 * activity.
 */
public class WorkDetailActivity extends BaseActivity<WorkDetailPresenter> implements WorkDetailView,
        BaseQuickAdapter.OnItemChildClickListener, WorkReplayPopupWindow.OnKeybordListener, WorkDetailCommentListAdapter.OnReplayChildClickListener {

    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWorkTitle)
    TextView tvWorkTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.mbLikeNum)
    MaterialButton mbLikeNum;
    @BindView(R.id.mbComment)
    MaterialButton mbComment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_comment_people)
    TextView tvCommentPeople;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.btnLikeNum)
    MaterialButton btnLikeNum;
    @BindView(R.id.btnComment)
    MaterialButton btnComment;
    /**
     * Holds the last detail from the presenter. Comment counts, the review status and new comments
     * all read and write it, so onGetDataSuccess must have run before the comment or review
     * buttons are used.
     */
    private CommitJobDetailInfoBean commitJobDetailInfoBean;
    private String commJobId;
    private WorkReplayPopupWindow replayPopupWindow;

    private WorkDetailCommentListAdapter workDetailCommentListAdapter;
    private List<CommitJobCommentPageListBean> mCommentData;
    /**
     * Parses the server time text in onGetDataSuccess; sdf below reformats the parsed value into a
     * dotted year.month.day form without the time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Next page to request. A refresh resets it to 1 and each successful page load advances it, so
     * it is 2 once the first page has arrived.
     */
    private int page = 1;
    private boolean isRefreshing;
    /**
     * Page count taken from the last reply's row count. Load-more only requests while page is at
     * most this value, so with 3 pages a fourth pull ends with no more data.
     */
    private int totalPage;
    /**
     * Names shown in the like line; the like callbacks edit this list locally rather than
     * reloading it.
     */
    private List<String> likeUsers;
    /**
     * Seeded from the detail and changed only after the presenter reports success; the like
     * buttons use it to choose between adding and cancelling.
     */
    private boolean isLike;
    private int likeNum;
    /**
     * Row index in the launching screen, sent back in every PriseChangeEvent so that screen can
     * find its row; it defaults to 0 when the extra is absent.
     */
    private int position;
    /**
     * Only decides whether the review button is visible; whether it is enabled comes from the
     * entry status.
     */
    private boolean isTeacher;

    //    评论 COMMENT_TYPE=1
    //    回复主评论 COMMENT_TYPE=2
    //    继续回复二级回复 COMMENT_TYPE=3
    private int COMMENT_TYPE = -1;

    /**
     * The top-level comment being replied to, set by both click paths; for a type 1 comment onSend
     * passes null instead.
     */
    private CommitJobCommentPageListBean selectBean;
    /**
     * Id of the top-level comment in a type 3 reply, used as the parent id of the new local reply.
     */
    private String mainCommId;
    /**
     * Passed to setResult on leaving. readSuccess sets it to -1, which equals Activity.RESULT_OK,
     * so a caller that used startActivityForResult learns the entry was reviewed; 0 is
     * RESULT_CANCELED.
     */
    private int result = 0;//是否批阅

    /**
     * Opens the detail without the teacher flag, so the review button stays hidden.
     */
    public static void startActivity(Context context, String id, int position) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String id, boolean isTeacher, int position) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isTeacher", isTeacher);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same extras as the teacher launch, with request code 1001 so the caller receives the review
     * result held in the result field.
     */
    public static void startActivityForResult(Activity context, String id, boolean isTeacher, int position) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isTeacher", isTeacher);
        intent.putExtra("position", position);
        context.startActivityForResult(intent, 1001);
    }

    @Override
    protected WorkDetailPresenter createPresenter() {
        return new WorkDetailPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("作业详情");
        mCommentData = new ArrayList<>();
        workDetailCommentListAdapter = new WorkDetailCommentListAdapter(this, mCommentData);
        rvComment.setAdapter(workDetailCommentListAdapter);

        workDetailCommentListAdapter.setOnItemChildClickListener(this);
        workDetailCommentListAdapter.setOnReplayChildClickListener(this);

        // Extras are read before the detail request, which needs commJobId.
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        commJobId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        // Only the detail is requested here; comment pages come from the refresh and load-more
        // listeners below.
        mPresenter.getCommitJobDetailInfo(commJobId);

        // The activity is passed as the keyboard listener, so the popup's send action arrives in
        // onSend.
        replayPopupWindow = new WorkReplayPopupWindow(this, this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Marks the next page reply as a refresh so getCommentListSuccess clears the old
                // rows before adding, instead of appending.
                isRefreshing = true;
                mPresenter.getCommitJobCommentPageList(page, commJobId, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points past the last loaded page, so this compares the next wanted
                // page with the total.
                if (page <= totalPage) {
                    mPresenter.getCommitJobCommentPageList(page, commJobId, false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Repeats the detail request after the base retry handling.
        mPresenter.getCommitJobDetailInfo(commJobId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A system back reports the same review result as the back icon; the key is still
            // passed on so the screen closes.
            setResult(result);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.mbLikeNum, R.id.mbComment, R.id.btnRight, R.id.btnLikeNum, R.id.btnComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(result);
                finish();
                break;
            case R.id.mbLikeNum:
            case R.id.btnLikeNum:
                // The flag and the counts change only in the success callbacks, so a failed
                // request leaves the display unchanged.
                if (isLike) {
                    mPresenter.cancelCommitJobLike(commJobId);
                } else {
                    mPresenter.addCommitJobLike(commJobId);
                }
                break;
            case R.id.mbComment:
            case R.id.btnComment:
                // Resetting all three indices sends addCommentDataInLocation to its last branch,
                // which inserts the new comment at the top of the list.
                COMMENT_TYPE = 1;
                replyPosition = -1;
                parentPos = -1;
                replyCommPosition = -1;
                CommonUtils.showHideKeyboard(this);
                replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);
                replayPopupWindow.getEditText().setHint("有爱评论，说点什么吧...");
                break;
            case R.id.btnRight:
                // Hands the loaded detail to the presenter, which reports back through
                // readSuccess.
                mPresenter.getReadMax(this, commitJobDetailInfoBean);
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row is kept for both child views, so a later send replies to it and the
        // reply list opens with it.
        selectBean = mCommentData.get(position);
        switch (view.getId()) {
            case R.id.rootView://作业评论
                COMMENT_TYPE = 2;//回复某人or评论
                // Only replyPosition is set, so addCommentDataInLocation puts this row back in
                // place after the send.
                replyPosition = position;
                CommonUtils.showHideKeyboard(this);
                replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);
                replayPopupWindow.getEditText().setHint(String.format("回复：%s", selectBean.UserInfo.RealName));

                break;
            case R.id.tvReplyNum://查看回复列表
                WorkReplayActivity.startActivity(this, selectBean);
                break;
        }
    }

    /**
     * The reply being answered in a type 3 reply; its author becomes the target of the new reply.
     */
    private CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean;

    @Override
    public void onCommentChildClick(int parentPos, int replyCommPosition, CommitJobCommentPageListBean selectBean, CommitJobCommentPageListBean.ReplyCommentsBean replyComment) {

        // Keeps the clicked reply and its parent so onSend can pass both; parentPos is the
        // top-level row to update after the send.
        replyCommentsBean = replyComment;
        CommonUtils.showHideKeyboard(this);
        replayPopupWindow.showAtLocation(btnComment, Gravity.BOTTOM, 0, 0);

        COMMENT_TYPE = 3;//回复回复评论
        this.parentPos = parentPos;
        this.replyCommPosition = replyCommPosition;
        mainCommId = selectBean.Id;
        this.selectBean = selectBean;

    }


    /**
     * parentPos and replyCommPosition are set together by nested reply clicks, and replyPosition
     * by top-level row clicks. -1 means unset, and each is cleared again after use.
     */
    private int parentPos = -1;
    private int replyCommPosition = -1;
    private int replyPosition = -1;

    @Override
    public void onSend(String content) {
        // When no click has set a type, as after a successful send resets it to -1, nothing is
        // sent.
        if (COMMENT_TYPE == 1) {//评论
            // "0" as the parent id marks a top-level comment, matching the CapitalId "0" on the
            // local copy built later.
            mPresenter.addCommitJobComment(COMMENT_TYPE, commitJobDetailInfoBean, null, "0", null, content);
        } else if (COMMENT_TYPE == 2) {//评论的回复and直接回复
            mPresenter.addCommitJobComment(COMMENT_TYPE, commitJobDetailInfoBean, selectBean, "", null, content);
        } else if (COMMENT_TYPE == 3) {//主评论的回复的回复
            mPresenter.addCommitJobComment(COMMENT_TYPE, commitJobDetailInfoBean, selectBean, mainCommId, replyCommentsBean, content);
        }
    }

    /**
     * 加载网络数据成功后，本地添加数据
     */
    private void addCommentDataInLocation(String commentId, CommitJobDetailInfoBean commitJobDetailInfoBean,
                                          CommitJobCommentPageListBean selectBean, String mainCommId,
                                          CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean, String content) {
        // Every kind of send, replies included, raises the entry's comment count by one and
        // updates both count buttons.
        int commentNum = commitJobDetailInfoBean.CommentNum + 1;
        commitJobDetailInfoBean.CommentNum = commentNum;
        mbComment.setText(String.valueOf(commentNum));
        btnComment.setText(String.format("%d评论", commentNum));

        // Uses the same pattern as the server time parsed in onGetDataSuccess, so locally added
        // rows carry time text of the same shape.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null target means a new top-level comment, built from the current user's profile with
        // "0" as its parent and target ids.
        if (selectBean == null) {
            selectBean = new CommitJobCommentPageListBean();
            selectBean.Id = commentId;
            selectBean.CommitJobId = commJobId;
            selectBean.UserId = UserManager.getUserId();
            selectBean.CoverUserId = "0";
            selectBean.MsgContent = content;
            selectBean.CapitalId = "0";
            selectBean.Addtime = sdf.format(new Date());

            CommitJobCommentPageListBean.UserInfoBean userInfoBean = new CommitJobCommentPageListBean.UserInfoBean();
            userInfoBean.UserId = UserManager.getUserId();
            userInfoBean.UserName = UserManager.getMobilePhone();
            userInfoBean.NickName = UserManager.getNickName();
            userInfoBean.RealName = UserManager.getRealName();
            userInfoBean.HeadUrl = UserManager.getHeadUrl();
            userInfoBean.LevelId = UserManager.getLevelId();

            selectBean.UserInfo = userInfoBean;

        } else {
            // 新建的回复插到最前面，已有的回复追加到末尾
            boolean isNewReply = replyCommentsBean == null;
            // Takes the answered reply's author before replyCommentsBean is replaced by the new
            // reply, after which that object is no longer reachable.
            String replyToUserId = isNewReply ? null : replyCommentsBean.UserId;
            replyCommentsBean = new CommitJobCommentPageListBean.ReplyCommentsBean();
            replyCommentsBean.Id = commentId;
            replyCommentsBean.Addtime = sdf.format(new Date());
            replyCommentsBean.MsgContent = content;
            replyCommentsBean.CapitalId = COMMENT_TYPE == 3 ? mainCommId : selectBean.Id;//回复的是主评论还是回复
            replyCommentsBean.CommitJobId = selectBean.CommitJobId;
            // For type 3 this is the author of the reply being answered, otherwise the author of
            // the top-level comment.
            replyCommentsBean.CoverUserId = COMMENT_TYPE == 3 ? replyToUserId : selectBean.UserId;
            //回复数自增
            replyCommentsBean.ReplyNum = ++selectBean.ReplyNum;
            // The new reply's author profile is copied from the current user only when the parent
            // comment carries a user profile.
            if (selectBean.UserInfo != null) {
                replyCommentsBean.UserId = UserManager.getUserId();


                CommitJobCommentPageListBean.ReplyCommentsBean.UserInfoBeanX userInfoBeanX = new CommitJobCommentPageListBean.ReplyCommentsBean.UserInfoBeanX();
                userInfoBeanX.UserName = UserManager.getMobilePhone();
                userInfoBeanX.UserId = UserManager.getUserId();
                userInfoBeanX.NickName = UserManager.getNickName();
                userInfoBeanX.RealName = UserManager.getRealName();
                userInfoBeanX.HeadUrl = UserManager.getHeadUrl();
                userInfoBeanX.LevelId = UserManager.getLevelId();
                userInfoBeanX.LevelName = "";

                replyCommentsBean.UserInfo = userInfoBeanX;

            }

            // Takes the target profile from the top-level comment's author.
            CommitJobCommentPageListBean.ReplyCommentsBean.CoverUserInfoBean userInfoBean = new CommitJobCommentPageListBean.ReplyCommentsBean.CoverUserInfoBean();
            userInfoBean.UserName = selectBean.UserInfo.UserName;
            userInfoBean.UserId = selectBean.UserInfo.UserId;
            userInfoBean.NickName = selectBean.UserInfo.NickName;
            userInfoBean.RealName = selectBean.UserInfo.RealName;
            userInfoBean.HeadUrl = selectBean.UserInfo.HeadUrl;
            userInfoBean.LevelId = selectBean.UserInfo.LevelId;
            userInfoBean.LevelName = selectBean.UserInfo.LevelName;

            replyCommentsBean.CoverUserInfo = userInfoBean;

            // Creates the reply list on the first reply to a comment that has none.
            if (selectBean.ReplyComments == null) {
                selectBean.ReplyComments = new ArrayList<>();
            }
            if (!isNewReply) {
                selectBean.ReplyComments.add(replyCommentsBean);
            } else {
                selectBean.ReplyComments.add(0, replyCommentsBean);
            }
        }

        // A top-level reply puts the parent back at its row, a nested reply puts it back at
        // parentPos, and a new comment goes to row 0. The used indices are reset so the next send
        // starts clean.
        if (replyPosition != -1) {
            mCommentData.set(replyPosition, selectBean);
            replyPosition = -1;
        } else if (replyCommPosition != -1) {
            mCommentData.set(parentPos, selectBean);
            parentPos = -1;
            replyCommPosition = -1;
        } else {
            mCommentData.add(0, selectBean);
        }
        // A full refresh, since a row may have been inserted at the top or changed in place.
        workDetailCommentListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取作业详情成功返回
     */
    @Override
    public void onGetDataSuccess(CommitJobDetailInfoBean commitJobDetailInfoBean) {
        this.commitJobDetailInfoBean = commitJobDetailInfoBean;
        // Header fields keep their previous content when the student profile is missing.
        if (commitJobDetailInfoBean.StudentUserInfo != null) {
            GlideUtil.displayEspImage(commitJobDetailInfoBean.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
            tvRealName.setText(commitJobDetailInfoBean.StudentUserInfo.RealName);

            levelView.setLevelId(commitJobDetailInfoBean.StudentUserInfo.LevelId);
            levelView.setLevelName(commitJobDetailInfoBean.StudentUserInfo.LevelName);
        }


        // StatusId 1 means not yet reviewed and shows a filled, enabled review button. Any other
        // value shows a disabled reviewed label. Visibility then depends on the teacher flag
        // alone.
        btnRight.setText(commitJobDetailInfoBean.StatusId == 1 ? "批阅" : "已批阅");
        btnRight.setBackgroundColor(ContextCompat.getColor(this, commitJobDetailInfoBean.StatusId == 1 ? R.color.color_458CFF : R.color.transport));
        btnRight.setTextColor(ContextCompat.getColor(this, commitJobDetailInfoBean.StatusId == 1 ? R.color.white : R.color.color_458CFF));
        btnRight.setEnabled(commitJobDetailInfoBean.StatusId == 1);

        btnRight.setVisibility(isTeacher ? View.VISIBLE : View.GONE);
        try {
            // If parsing fails, the time text is left unchanged and the stack trace is printed.
            tvTime.setText(sdf.format(simpleDateFormat.parse(commitJobDetailInfoBean.AddTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvWorkTitle.setText(CommonUtils.getSpannableString("作业任务", commitJobDetailInfoBean.JobTitle, "#FD7070", 0.65f));
        tvContent.setText(CommonUtils.getSpannableString("提交内容", commitJobDetailInfoBean.StudentJobtext, "#5687EE", 0.75f));
        mbLikeNum.setText(String.valueOf(commitJobDetailInfoBean.LikeNum));
        btnLikeNum.setText(String.format("%d小红花", commitJobDetailInfoBean.LikeNum));
        mbLikeNum.setIconResource(commitJobDetailInfoBean.IsLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        btnLikeNum.setIconResource(commitJobDetailInfoBean.IsLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        mbComment.setText(String.valueOf(commitJobDetailInfoBean.CommentNum));
        btnComment.setText(String.format("%d评论", commitJobDetailInfoBean.CommentNum));

        // The list from the detail is used directly and later edited by the like callbacks.
        likeUsers = commitJobDetailInfoBean.LikeUsers;

        setLikeUsers();

        isLike = commitJobDetailInfoBean.IsLike;
        likeNum = commitJobDetailInfoBean.LikeNum;

        // Copies the image url list so both the viewer config and the adapter use it.
        List<String> imgList = new ArrayList<>(commitJobDetailInfoBean.FlieJsonTextList);


        // Binds the full-screen viewer to the grid items with id iv, showing a progress bar and a
        // page number while viewing.
        TransferConfig config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                .setSourceImageList(imgList)
                .setProgressIndicator(new ProgressBarIndicator())//进度条
                .setIndexIndicator(new NumberIndexIndicator())//页码显示格式
                .setJustLoadHitImage(true)
                .bindRecyclerView(rvPic, R.id.iv);

        ViewPictureAdapter shareViewPictureAdapter = new ViewPictureAdapter(imgList, mContext, config);

        // One image spans the full width, four form a 2 by 2 grid, and any other count, zero
        // included, uses three columns.
        if (commitJobDetailInfoBean.FlieJsonTextList.size() == 1) {
            rvPic.setLayoutManager(new LinearLayoutManager(mContext));
            rvPic.setAdapter(shareViewPictureAdapter);
        } else if (commitJobDetailInfoBean.FlieJsonTextList.size() == 4) {
            rvPic.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvPic.setAdapter(shareViewPictureAdapter);
        } else {
            rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPic.setAdapter(shareViewPictureAdapter);
        }
    }

    /**
     * Joins at most six names with the 、 separator, adds 等 after the sixth, then drops the
     * trailing separator. Two names A and B give A、B; seven names give the first six followed by
     * 等. With no names, the line and its divider are hidden.
     */
    private void setLikeUsers() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; likeUsers != null && i < likeUsers.size(); i++) {
            stringBuilder.append(likeUsers.get(i));
            stringBuilder.append("、");
            // The check comes after appending, so the loop stops once the name at index 5, the
            // sixth, has been added.
            if (i >= 5) {
                stringBuilder.append("等、");
                break;
            }
        }
        if (TextUtils.isEmpty(stringBuilder)) {
            tvCommentPeople.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvCommentPeople.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvCommentPeople.setText(stringBuilder.deleteCharAt(stringBuilder.length() - 1));
        }
    }

    @Override
    public void addLikeSuccess() {
        // The current comment count travels with the event, so the launching screen gets both
        // counts in one update.
        int commentNum = commitJobDetailInfoBean.CommentNum;
        isLike = true;
        likeNum++;
        mbLikeNum.setText(String.valueOf(likeNum));
        mbLikeNum.setIconResource(R.drawable.icon_hua);
        btnLikeNum.setText(String.format("%d小红花", likeNum));
        btnLikeNum.setIconResource(R.drawable.icon_hua);
        if (UserManager.getUserInfo() != null) {
            if (likeUsers == null) {
                likeUsers = new ArrayList<>();
            }
            // Adds the current user's real name, creating the list first when the detail had none.
            likeUsers.add(UserManager.getUserInfo().RealName);
        }
        setLikeUsers();
        EventBus.getDefault().post(new PriseChangeEvent(isLike, likeNum, position, commentNum));
    }

    @Override
    public void cancelLikeSuccess() {
        int commentNum = commitJobDetailInfoBean.CommentNum;
        isLike = false;
        likeNum--;
        // The displayed count is clamped at 0, while the event carries the raw decremented value.
        mbLikeNum.setText(String.valueOf(likeNum < 0 ? 0 : likeNum));
        mbLikeNum.setIconResource(R.drawable.icon_hua_gray);
        btnLikeNum.setText(String.format("%d小红花", likeNum < 0 ? 0 : likeNum));
        btnLikeNum.setIconResource(R.drawable.icon_hua_gray);
        if (UserManager.getUserInfo() != null) {
            // List.remove with an object removes only the first matching name.
            likeUsers.remove(UserManager.getUserInfo().RealName);
        }
        setLikeUsers();
        EventBus.getDefault().post(new PriseChangeEvent(isLike, likeNum, position, commentNum));
    }

    @Override
    public void getCommentListSuccess(List<CommitJobCommentPageListBean> data, BaseResponse<List<CommitJobCommentPageListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            mCommentData.clear();
        }
        // Both indicators are finished whichever of them started the load.
        isRefreshing = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mCommentData.addAll(data);
        workDetailCommentListAdapter.notifyDataSetChanged();

        // Assumes 20 comments per page and rounds the row count up to whole pages: 45 rows give 3
        // pages, 40 rows give 2, and 0 rows give 0.
        totalPage = (response.getRowCount() + 19) / 20;
        // Advances after every successful page, so the load-more listener asks for the following
        // page next.
        page++;
    }

    @Override
    public void addCommentSuccess(String commentId, CommitJobDetailInfoBean commitJobDetailInfoBean,
                                  CommitJobCommentPageListBean selectBean, String mainCommId, CommitJobCommentPageListBean.ReplyCommentsBean replyCommentsBean, String content) {
        // Patches the list locally from the values that were sent, then resets the type and clears
        // and hides the input, so the next send needs a new click.
        addCommentDataInLocation(commentId, commitJobDetailInfoBean, selectBean, mainCommId, replyCommentsBean, content);
        COMMENT_TYPE = -1;
        replayPopupWindow.editText.setText("");
        replayPopupWindow.dismiss();
    }

    @Override
    public void readSuccess() {
        ToastUtils.showShort("批阅成功");
        // Marks the entry reviewed locally as status 2 and shows the same disabled reviewed state
        // that onGetDataSuccess uses for any status other than 1.
        commitJobDetailInfoBean.StatusId = 2;
        btnRight.setText("已批阅");
        btnRight.setBackgroundColor(ContextCompat.getColor(this, R.color.transport));
        btnRight.setTextColor(ContextCompat.getColor(this, R.color.color_458CFF));
        btnRight.setEnabled(false);
        result = -1;
    }
}
