/*
 * Shows one comment's header and a paged list of its replies, and lets the user send a new reply
 * through a popup. initView reads the comment from the intent and sets up the adapter and
 * load-more listener, and initData fills the header and builds the popup. request picks the
 * work-reply or skill-reply endpoint by which id the comment carries. Each successful page is
 * appended to mData, advances page and recomputes totalPage; a sent reply clears the list and
 * reloads from page 1.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.WorkReplayAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentReplayListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.popupwindows.WorkReplayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品回复列表界面
 */
public class WorkReplayActivity extends BaseActivity<WorkReplayPresenter> implements WorkReplayView, WorkReplayPopupWindow.OnKeybordListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInput)
    TextView tvInput;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * mData is the list handed to the adapter; it is only appended to or cleared here, each time
     * followed by notifyDataSetChanged and setSize.
     */
    private WorkReplayAdapter adapter;
    private List<CommitJobCommentReplayListBean> mData;
    private WorkReplayPopupWindow replayPopupWindow;
    /**
     * page is the next page to request: it starts at 1 and is advanced only after a successful
     * load. totalPage stays 0 until the first success.
     */
    private int page = 1;
    private int totalPage;
    private CommitJobCommentPageListBean commitJobCommentPageListBean;
    private String commitJobId;
    private String VirtuosoId;
    private String commentId;

    /**
     * Passes the comment under the "data" extra, which initView reads back as a Parcelable.
     */
    public static void startActivity(Context context, CommitJobCommentPageListBean bean) {
        Intent intent = new Intent(context, WorkReplayActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected WorkReplayPresenter createPresenter() {
        return new WorkReplayPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_replay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        commitJobCommentPageListBean = this.getIntent().getParcelableExtra("data");
        // Without the comment, the ids, adapter and load-more listener are never set up.
        if (commitJobCommentPageListBean == null) {
            return;
        }
        // For example, a ReplyNum of 5 gives the title "5条回复".
        tvTitle.setText(String.format("%d条回复", commitJobCommentPageListBean.ReplyNum));
        commitJobId = commitJobCommentPageListBean.CommitJobId;
        VirtuosoId = commitJobCommentPageListBean.VirtuosoId;
        commentId = commitJobCommentPageListBean.Id;
        mData = new ArrayList<>();
        adapter = new WorkReplayAdapter(this, mData);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pages 2 and 3 are fetched on scroll; after the third success
                // page becomes 4 and the layout is told there is no more data.
                if (page <= totalPage) {
                    request();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void request() {
        // A work id takes precedence and the skill id is used only when the work id is empty; if
        // both are empty, nothing is requested.
        if (!TextUtils.isEmpty(commitJobId)) {
            mPresenter.getCommitJobCommentReplyPageList(page, commentId, commitJobId);
        } else if (!TextUtils.isEmpty(VirtuosoId)) {
            mPresenter.getSkillCommentReplyPageList(page, commentId, VirtuosoId);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        GlideUtil.displayEspImage(commitJobCommentPageListBean.UserInfo.HeadUrl,ivAvatar,R.mipmap.icon_head);
        tvRealName.setText(commitJobCommentPageListBean.UserInfo.RealName);
        tvComment.setText(commitJobCommentPageListBean.MsgContent);
        // Addtime is read as yyyy-MM-dd HH:mm:ss and shown as yyyy.MM.dd; if parsing fails, the
        // time text is left unset and the stack trace is printed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            tvTime.setText(sdf.format(simpleDateFormat.parse(commitJobCommentPageListBean.Addtime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        replayPopupWindow = new WorkReplayPopupWindow(this, this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        page = 1;
        request();
    }

    @Override
    public void onGetDataSuccess(List<CommitJobCommentReplayListBean> response, BaseResponse<List<CommitJobCommentReplayListBean>> baseResponse) {
        // A null page adds nothing but still finishes the load-more animation, recomputes
        // totalPage and advances page.
        if (response != null) {
            mData.addAll(response);
        }
        adapter.notifyDataSetChanged();
        adapter.setSize(mData.size());
        refreshLayout.finishLoadMore();
        // Page count at 20 rows per page. With a row count of 45: 45 / 20.0 = 2.25, which rounds
        // up to 3.
        totalPage = (int) Math.ceil(baseResponse.getRowCount() / 20.0);
        // Because page advances only here, a failed load asks for the same page again on the next
        // scroll.
        page++;
    }

    @Override
    public void onFailure() {
        // refreshLayout is null once the view bindings are cleared, and a failed load can still
        // report after that.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void addCommentSuccess(String response) {
        replayPopupWindow.editText.setText("");
        // The replies load again from page 1, the new one with them.
        page = 1;
        mData.clear();
        // The size is reset and the adapter notified before request, so the list shows empty while
        // page 1 loads again.
        adapter.setSize(mData.size());
        adapter.notifyDataSetChanged();
        request();
    }

    @OnClick({R.id.iv_back, R.id.tvInput, R.id.iv_emoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvInput:
            case R.id.iv_emoji:
                // Both the input text and the emoji icon toggle the keyboard and show the reply
                // popup at the bottom, with tvComment as the parent view.
                CommonUtils.showHideKeyboard(WorkReplayActivity.this);
                replayPopupWindow.showAtLocation(tvComment, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onSend(String msgContent) {
        // Mirrors request: a work id posts a work comment and otherwise a skill id posts a
        // virtuoso comment. In both, the comment's Id is sent as CapitalId and its UserId as
        // CoverUserId.
        if (!TextUtils.isEmpty(commitJobId)) {
            mPresenter.addCommitJobComment(commitJobCommentPageListBean.CommitJobId, commitJobCommentPageListBean.Id, commitJobCommentPageListBean.UserId, msgContent);
        } else if (!TextUtils.isEmpty(VirtuosoId)) {
            mPresenter.addVirtuosoComment(commitJobCommentPageListBean.VirtuosoId, commitJobCommentPageListBean.Id, commitJobCommentPageListBean.UserId, msgContent);
        }
    }
}
