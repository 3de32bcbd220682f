/*
 * Shows one shared post with its author, text, images or video, like, collect and follow controls,
 * a paged comment list, and a bottom popup for writing comments and replies. request() asks the
 * presenter for the details, and the presenter's results come back through the view callbacks
 * below, mainly onGetDetailDataSuccess and onCommentListSuccess. User actions go to the presenter,
 * and most success callbacks update the screen locally and then call request() again. The page,
 * totalPage and isRefreshing fields are shared between request(), the load-more listener and
 * onCommentListSuccess. capitalId and coverUserId are set by whichever control opens the popup and
 * read when the text is sent.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.CircleOnePicAdapter;
import com.zenmevio.rencaitianti.adapter.fabu.ShareCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.bean.post.ShareDetailsBean;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.zenmevio.rencaitianti.views.WLDialogSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExperienceShareDetailsActivity extends BaseActivity<ExperiencePresenter> implements ExperienceView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_comment_people)
    TextView tvCommentPeople;

    /**
     * Holds the last loaded details and stays null until onGetDetailDataSuccess runs. The like,
     * collect and follow clicks check for null, while the load-more listener and the delete click
     * read it directly.
     */
    ShareDetailsBean detailsBean;

    private TransferConfig config;

    private PopupWindow popComment;


    private EditText etComment;

    private String shareId;

    private ShareCommentListAdapter adapter;
    private List<ShareCommentListBean> list;
    /**
     * Number of comment pages computed from the last comment response. It starts at 0, so a
     * load-more before any comment list arrives ends with no more data.
     */
    private int totalPage;
    /**
     * Tells onCommentListSuccess whether the rows it receives replace the list (true, set by
     * request()) or are appended to it (false, set by load-more).
     */
    private boolean isRefreshing;

    /**
     * Next comment page to ask for. request() resets it to 1 and every comment response advances
     * it by one.
     */
    private int page = 1;
    private int pageSize = 20;
    // 回复:被回复人Id    评论:传0
    private String coverUserId = "";
    // 回复:回复人评论ID    评论:传0
    private String capitalId = "";
    public String mainUserId;

    @Override
    protected ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_banzhuan_details;
    }

    @Override
    protected void request() {
        page = 1;
        isRefreshing = true;
        mPresenter.getDetails(shareId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("详情");
        rlCollect.setVisibility(View.VISIBLE);
        // shareId comes only from the launching intent. It is used for the details request and for
        // posting comments, while load-more and the other actions use the id inside detailsBean.
        shareId = getIntent().getStringExtra("shareId");
        list = new ArrayList<>();
        adapter = new ShareCommentListAdapter(list);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        initPopWindow();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        // Example: 45 rows give totalPage 3, so after the first page arrives, page 2 and then page
        // 3 are requested. When page reaches 4, the layout is told there is no more data.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            if (page <= totalPage) {
                mPresenter.getCommentList(page, detailsBean.getShareId());
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Tapping a comment row turns the next send into a reply to that row: its id becomes
        // capitalId and its author becomes coverUserId.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            showHideKeyboard();
            capitalId = list.get(position).getId();
            coverUserId = list.get(position).getUserId();
            popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
        });
        // A tap inside a row's nested replies works the same way, with the comment id and user id
        // supplied by the adapter.
        adapter.setOnReplyItemClickListener(new ShareCommentListAdapter.OnReplyItemClickListener() {
            @Override
            public void onReplyItemClicked(int position, String commentId, String userId) {
                showHideKeyboard();
                capitalId = commentId;
                coverUserId = userId;
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onItemDelete(int position, String id) {
                // Deletion happens only after the user picks the sheet item. deleteCommentSuccess
                // then reloads through request().
                new WLDialogSheet(mContext)
                        .Builder()
                        .addSheetItem("删除评论", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mPresenter.deleteComment(id);
                            }
                        })
                        .show();

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.rl_collect, R.id.rl_comment, R.id.rl_like, R.id.tv_delete, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                mPresenter.deleteDynamic(0, detailsBean.getShareId());
                break;
            // Clearing both ids makes the send handler pass "0" for each, which posts a top-level
            // comment instead of a reply.
            case R.id.rl_comment:   // 评论
                showHideKeyboard();
                capitalId = "";
                coverUserId = "";
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_like:
                if (detailsBean==null){
                    break;
                }
                // The choice between adding and cancelling follows the flag in detailsBean. The
                // success callbacks flip that flag, so the next tap sends the opposite call.
                if (detailsBean.isIsLike()) {
                    mPresenter.cancelLike(0, detailsBean.getShareId());
                } else {
                    mPresenter.addLike(0, detailsBean.getShareId());
                }
                break;
            case R.id.rl_collect:
                if (detailsBean==null){
                    break;
                }
                if (detailsBean.isIsCollection()) {
                    mPresenter.cancelCollect(0, detailsBean.getShareId());
                } else {
                    mPresenter.addCollect(0, detailsBean.getShareId());
                }
                break;
            case R.id.tv_focus:
                if (detailsBean==null){
                    break;
                }
                if (detailsBean.isIsAttention()) {
                    // Follow and unfollow target the post author's user id, not the post id.
                    mPresenter.cancelFocus(0, detailsBean.getUserInfo().getUserId());
                } else {
                    mPresenter.addFocus(0, detailsBean.getUserInfo().getUserId());
                }
                break;
            default:
                break;
        }
    }

    private void initPopWindow() {
        View popWindow = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        popComment = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets its EditText receive keyboard input.
        popComment.setFocusable(true);
        popComment.setAnimationStyle(R.style.AnimBottom);
        // Fully transparent ARGB colour, so only the inflated layout is visible behind the popup
        // content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popComment.setBackgroundDrawable(dw);
        etComment = popWindow.findViewById(R.id.et);
        ImageView iv_emoji = popWindow.findViewById(R.id.iv_emoji);
        EmoticonPickerView emoticonPickerView = popWindow.findViewById(R.id.emoticon_picker_view);
        iv_emoji.setOnClickListener(v -> {
            // Each branch toggles the keyboard once and switches the picker's visibility, so the
            // emoji panel and the keyboard take turns at the bottom.
            if (emoticonPickerView.getVisibility() == View.GONE) {
                showHideKeyboard();
                emoticonPickerView.setVisibility(View.VISIBLE);
                emoticonPickerView.show(new IEmoticonSelectedListener() {
                    @Override
                    public void onEmojiSelected(String key) {
                        Editable editable = etComment.getText();
                        // The "/DEL" key is sent to the field as a delete key press, so it removes
                        // characters the same way a hardware backspace would.
                        if (key.equals("/DEL")) {
                            etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        } else {
                            int start = etComment.getSelectionStart();
                            int end = etComment.getSelectionEnd();

                            // With no cursor, start and end are negative. start is then clamped to
                            // 0 and end falls back to start, so the emoji is inserted at the
                            // beginning instead of throwing on a negative index. With a selection
                            // from 3 to 5, those two characters are replaced by the key.
                            if (start < 0) {
                                start = 0;
                            }
                            editable.replace(start, (end < 0 ? start : end), key);
                        }

                    }

                    @Override
                    public void onStickerSelected(String categoryName, String stickerName) {

                    }
                });
                emoticonPickerView.setWithSticker(true);
            } else {
                showHideKeyboard();
                emoticonPickerView.setVisibility(View.GONE);
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's send action or for a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces both a down and an up event. Sending only on
                    // ACTION_DOWN posts the comment once, and returning true consumes the up event
                    // as well.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Empty reply ids are mapped to "0", which marks a plain comment as
                        // opposed to a reply.
                        mPresenter.addComment(shareId, TextUtils.isEmpty(coverUserId) ? "0" : coverUserId, etComment.getText().toString(), !TextUtils.isEmpty(capitalId) ? capitalId : "0");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void showHideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state: it shows the keyboard when hidden and hides it
        // when shown. Each caller therefore relies on the keyboard's state at that moment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void getDataSuccess(List<PostShareListBean> data, BaseResponse<List<PostShareListBean>> response) {

    }

    @Override
    public void deleteShareSuccess(int id) {
        // Subscribers of RefreshGrooveEvent are told to reload before this screen closes.
        EventBus.getDefault().post(new RefreshGrooveEvent());
        finish();
    }

    @Override
    public void onAddLikeSuccess(int postion) {
        // The screen is updated right away and then reloaded by request(). Example: a like count
        // of 4 becomes 5 and shows "5 赞" until the fresh details arrive.
        detailsBean.setIsLike(true);
        detailsBean.setLikeNum(detailsBean.getLikeNum() + 1);
        tvLike.setText(detailsBean.getLikeNum() + " 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan));
        request();
    }

    @Override
    public void onCancelLikeSuccess(int postion) {
        // Mirrors onAddLikeSuccess: the count drops by one, the outline icon returns, and the page
        // reloads.
        detailsBean.setIsLike(false);
        detailsBean.setLikeNum(detailsBean.getLikeNum() - 1);
        tvLike.setText(detailsBean.getLikeNum() + " 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan2));
        request();
    }

    @Override
    public void onShareSuccess(int postion) {
        detailsBean.setIsCollection(true);
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected));
        request();
    }

    @Override
    public void onCancelCollectSuccess(int postion) {
        detailsBean.setIsCollection(false);
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
        request();
    }

    @Override
    public void onCancelFocusSuccess(int position) {
        // Unlike like and collect, following only changes local state and the button, with no
        // reload.
        tvFocus.setTextColor(0xFFFFFFFF);
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
        tvFocus.setText("+ 关注");
        detailsBean.setIsAttention(false);

    }

    @Override
    public void onAddFocusSuccess(int position) {
        tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
        tvFocus.setText("已关注");
        detailsBean.setIsAttention(true);

    }

    @Override
    public void onGetDetailDataSuccess(ShareDetailsBean bean, BaseResponse<ShareDetailsBean> response) {
        // Storing the bean here is what enables the like, collect, follow and load-more handlers.
        detailsBean = bean;
        mainUserId = bean.getUserInfo().getUserId();
        GlideUtil.displayEspImage(bean.getUserInfo().getHeadUrl(), ivAvatar, R.mipmap.icon_head);
        tvName.setText(bean.getUserInfo().getNickName());
        tvTime.setText(bean.getAddtime());
        tvContent.setText(bean.getTxtContent());
        if (detailsBean.isIsAttention()) {
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
            tvFocus.setText("已关注");
        } else {
            tvFocus.setTextColor(0xFFFFFFFF);
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
            tvFocus.setText("+ 关注");
        }
        if (bean.getLikeUsers() == null) {
            tvCommentPeople.setVisibility(View.GONE);
        } else {
            tvCommentPeople.setVisibility(View.VISIBLE);
            // Joins the nicknames with "、" and then strips the trailing separator. Example: two
            // users A and B build "A、B、", which is shown as "A、B". An empty list leaves the label
            // visible with empty text.
            ArrayList<ShareDetailsBean.LikeUsersBean> likeUsersBeans = new ArrayList<>(bean.getLikeUsers());
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < likeUsersBeans.size(); i++) {
                result.append(likeUsersBeans.get(i).getNickName()).append("、");
            }
            if (result.toString().endsWith("、")) {
                result = new StringBuilder(result.substring(0, result.length() - 1));
            }
            tvCommentPeople.setText(result.toString());
        }
        // putTypeId 1 is text only and hides the media area, 2 is an image set, and any other
        // value is treated as video.
        if (bean.getPutTypeId() == 1) { // 文字
            rl.setVisibility(View.GONE);
        } else if (bean.getPutTypeId() == 2) {      // 影集
            rlVideo.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            ArrayList<String> mThumbnailUrlArrayList = new ArrayList<>(bean.getFilelist());
            // Binding the config to rv with the item id R.id.iv lets the image viewer find each
            // thumbnail's ImageView for its opening and closing transition.
            config = TransferConfig.build()
                    .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                    .setSourceImageList(mThumbnailUrlArrayList)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setJustLoadHitImage(true)
                    // 将 config 与 RecyclerView 进行绑定（内部默认实现如何从RecyclerView中找到传递过程中的 ImageView）
                    .bindRecyclerView(rv, R.id.iv);
            CircleOnePicAdapter mAdapter = new CircleOnePicAdapter(mThumbnailUrlArrayList, this.mContext, config);
            // The column count follows the image count: 1 image uses a single column, 4 use a 2×2
            // grid, and every other count uses 3 columns, so 2 images fill two cells of a 3-wide
            // row.
            if (bean.getFilelist().size() == 1) {
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(mAdapter);
            } else if (bean.getFilelist().size() == 4) {
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                rv.setAdapter(mAdapter);
            } else {
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv.setAdapter(mAdapter);
            }
        } else {        // 视频
            rlVideo.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            GlideUtil.displayEspImage(bean.getMainPicUrl(), ivVideo);
            rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video screen receives the first file in the list as its path.
                    mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", bean.getFilelist().get(0)));
                }
            });
        }
        tvComment.setText(bean.getCommentNum() + " 评论");
        ivLike.setImageDrawable(bean.isIsLike() ? getResources().getDrawable(R.drawable.icon_dianzan) : getResources().getDrawable(R.drawable.icon_dianzan2));
        tvLike.setText(bean.getLikeNum() + " 赞");
        tvCollect.setText(bean.getCollectionNum() + " 收藏");
        // The collected icon is set here only when the post is collected. Otherwise the icon
        // already in the layout stays.
        if (bean.isIsCollection()) {
            ivCollect.setImageDrawable(bean.isIsCollection() ? getResources().getDrawable(R.drawable.icon_collected) : getResources().getDrawable(R.drawable.icon_collect));
        }
        // The owner check compares the post's user id with the id stored under "UserId". The owner
        // sees delete instead of follow, and everyone else sees follow instead of delete.
        if (bean.getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
            tvDelete.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvFocus.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCommentListSuccess(List<ShareCommentListBean> data, BaseResponse<List<ShareCommentListBean>> response) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            list.clear();
        }
        // Both the refresh and load-more spinners are stopped, since this callback serves both.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        adapter.loadMoreComplete();
        int rowCount = response.getRowCount();
        // Rounds up: 45 rows give 3 pages, 40 rows give 2 and zero rows give 0.
        totalPage = (int) Math.ceil(rowCount / (double) pageSize);
        // Moves to the next page so the following load-more asks for the page after the one just
        // received.
        page++;
        // When every row fits in one page, for example 20 rows with pageSize 20, the adapter is
        // marked as having nothing more to load.
        if (rowCount <= pageSize) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void addCommentSuccess() {
        // Clearing the text and closing the popup before reloading leaves the next comment
        // starting from an empty field.
        etComment.setText("");
        popComment.dismiss();
        request();
    }

    @Override
    public void deleteCommentSuccess() {
        request();
    }
}
