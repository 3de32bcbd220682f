/*
 * Shows one post's details and its paged comment list, and lets the user like the post, follow its
 * author, comment, reply, delete comments or delete the post. initView wires the comment list, the
 * refresh and load-more listeners and the comment popup. request(), and each successful like,
 * unlike, comment or comment delete, resets paging and calls the presenter's getDetails; the
 * result comes back through getDataDetail. Comment pages come back through
 * onGetCommentListSuccess. Those callbacks share the page, totalPage and isRefreshing fields:
 * refresh paths set page to 1 and isRefreshing to true so the next list result replaces the rows,
 * and load-more clears isRefreshing so the result is appended. detailsBean holds the last loaded
 * details for the like and follow clicks, and capitalId and coverUserId hold the reply target used
 * when the popup sends a comment.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.CircleOnePicAdapter;
import com.zenmevio.rencaitianti.adapter.fabu.GrooveCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.bean.post.GrooveDetailsBean;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.net.netSubscribe.PostGrooveSubscribe;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.zenmevio.rencaitianti.views.WLDialogSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vansz.universalimageloader.UniversalImageLoader;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BanzhuanDetailsActivity extends BaseActivity<BanZhuanDetailPresenter> implements BanZhuanDetailView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    RelativeLayout rl;//图片或视频布局
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;//视频布局
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_comment_people)
    TextView tvCommentPeople;//点赞人
    @BindView(R.id.tv_comment)
    TextView tvComment;//评论数
    @BindView(R.id.rvComment)
    RecyclerView rvComment;//评论布局

    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;//评论
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;//收藏
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;//点赞
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Next comment page to request; onGetCommentListSuccess advances it after each page arrives.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page count derived from the server's row count; it is 0 until the first comment page
     * arrives, so an earlier load-more finds 1 <= 0 false and reports no more data.
     */
    private int totalPage;
    /**
     * Tells onGetCommentListSuccess whether to clear the list first (refresh) or append
     * (load-more).
     */
    private boolean isRefreshing;

    private List<GrooveCommentListBean> list;
    private GrooveCommentListAdapter adapter;
    private String grooveId;

    private PopupWindow popComment;
    private EditText etComment;
    /**
     * Author id of the loaded post, written by getDataDetail.
     */
    public  String  mainUserId;
    /**
     * Together with capitalId this is the reply target sent by the popup; both are empty for a
     * comment on the post itself.
     */
    private String coverUserId = "";//回复人
    private String capitalId = "";//评论id

    private TransferConfig config;

    @Override
    protected BanZhuanDetailPresenter createPresenter() {
        return new BanZhuanDetailPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_banzhuan_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("详情");

        // The post id comes only from the launching intent and is the key for details, comment,
        // like and delete requests.
        grooveId = getIntent().getStringExtra("grooveId");

        // The adapter is given this same list object, so the later clear and addAll calls followed
        // by notifyDataSetChanged are what update the rows.
        list = new ArrayList<>();
        adapter = new GrooveCommentListAdapter(list);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);

        initPopWindow();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Clearing the flag makes the coming result append to the rows already shown.
                isRefreshing = false;
                if (page <= totalPage) {
                    // Reads the post id from the loaded details, not from grooveId, and requests
                    // the page that onGetCommentListSuccess advanced to.
                    mPresenter.getCommentList(detailsBean.getGrooveId(), page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showHideKeyboard();
                capitalId = list.get(position).getId();
                coverUserId = list.get(position).getUserId();
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
            }
        });
        adapter.setOnReplyItemClickListener(new GrooveCommentListAdapter.OnReplyItemClickListener() {
            @Override
            public void onReplyItemClicked(int position, String id, String userId) {
                showHideKeyboard();
                capitalId = id;
                coverUserId = userId;
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onItemDelete(int position, String itemId) {
                new WLDialogSheet(mContext).Builder()
                        .addSheetItem("删除评论", WLDialogSheet.SheetItemColor.Blue,
                                new WLDialogSheet.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The comment is deleted only after the user picks the
                                        // sheet item; on success paging is reset and the details
                                        // reload, so the list is rebuilt without the removed row.
                                        PostGrooveSubscribe.deleteGrooveComment(itemId, new DisposableObserver<BaseResponse<String>>() {
                                            @Override
                                            public void onNext(BaseResponse<String> response) {
                                                page = 1;
                                                isRefreshing = true;
                                                mPresenter.getDetails(grooveId);
                                                ToastUtils.showShort(response.getMsg());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtils.showShort("删除失败");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }
                                }).show();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void request() {
        // Pull-to-refresh and the base activity's request path both start over from the first page
        // and ask for a replace on the next list result.
        page = 1;
        isRefreshing = true;
        mPresenter.getDetails(grooveId);
    }

    private void initPopWindow() {
        //初始化popcomment
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        // Full-width popup sized to its content; it is shown at the bottom of the screen anchored
        // to the comment button.
        popComment = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside the popup can take keyboard input.
        popComment.setFocusable(true);
        popComment.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0000000000);
        // Gives the popup a background drawable.
        popComment.setBackgroundDrawable(dw);
        etComment = popView.findViewById(R.id.et);

        ImageView ivEmoji = popView.findViewById(R.id.iv_emoji);
        EmoticonPickerView emoticonPickerView = (EmoticonPickerView) popView.findViewById(R.id.emoticon_picker_view);

        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button toggles between the picker and the soft keyboard, calling
                // showHideKeyboard on each switch so only one of them is on screen.
                if (emoticonPickerView.getVisibility() == View.GONE) {
                    showHideKeyboard();
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    emoticonPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onEmojiSelected(String emoji) {
                            Editable mEditable = etComment.getText();
                            // The picker marks backspace with this string; it is turned into a
                            // real delete key press so the EditText removes the character before
                            // the cursor itself.
                            if (emoji.equals("/DEL")) {//退格
                                etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_DEL));
                            } else {
                                int start = etComment.getSelectionStart();
                                int end = etComment.getSelectionEnd();
                                // Selection indexes can be negative when the field has no cursor,
                                // so they are clamped to 0. With a cursor at 4 and nothing
                                // selected, start and end are both 4 and the emoji is inserted
                                // there; with 3..5 selected, those two characters are replaced.
                                start = (start < 0 ? 0 : start);
                                end = (end < 0 ? 0 : end);
                                //插入emoji
                                mEditable.replace(start, end, emoji);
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
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's Send action or on a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter key press delivers both a down and an up event, so only the down
                    // event, or an action with no event, sends; returning true consumes both so
                    // the field gets no newline.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        mPresenter.addComment(grooveId, coverUserId, etComment.getText().toString(),
                                TextUtils.isEmpty(capitalId) ? "0" : capitalId);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_comment, R.id.rl_collect, R.id.rl_like, R.id.tv_delete, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_comment://评论
                showHideKeyboard();
                // Clears any reply target left by an earlier row tap, so this comment goes to the
                // post itself.
                capitalId = "";
                coverUserId = "";
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_like://点赞
                // The like state is read from the last loaded details, so nothing happens before
                // they arrive.
                if (detailsBean==null){
                    break;
                }
                if (detailsBean.isIsLike()) {
                    mPresenter.cancelLike(detailsBean.getGrooveId());
                } else {
                    mPresenter.addLike(detailsBean.getGrooveId());
                }
                break;

            case R.id.tv_delete://删除
                // Uses grooveId from the intent, so it works before the details have loaded;
                // success ends in onDeleteSuccess.
                mPresenter.deleteDynamic(grooveId);
                break;
            case R.id.tv_focus://关注
                // The follow state and the author id come from the loaded details, so the click
                // does nothing before they arrive.
                if (detailsBean==null){
                    break;
                }
                if (detailsBean.isIsAttention()) {
                    // The presenter call depends on the current follow flag; the success callbacks
                    // flip that flag so the next click does the opposite action.
                    mPresenter.cancelFocus(detailsBean.getUserInfo().getUserId());
                } else {
                    mPresenter.addFocus(detailsBean.getUserInfo().getUserId());
                }
                break;
        }
    }

    private void showHideKeyboard() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // every caller relies on the current keyboard state.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Last loaded post details, null until the first getDataDetail; the like, follow and success
     * callbacks read and update it.
     */
    GrooveDetailsBean detailsBean;

    @Override
    public void getDataDetail(GrooveDetailsBean data, BaseResponse<GrooveDetailsBean> response) {
        detailsBean = data;
        // Every field read here goes through getUserInfo(), which the code uses without a null
        // check.
        mainUserId =data.getUserInfo().getUserId();

        GlideUtil.displayEspImage(data.getUserInfo().getHeadUrl(), ivAvatar, R.mipmap.icon_head);
        tvName.setText(data.getUserInfo().getNickName());
        tvTime.setText(data.getAddtime());
        tvContent.setText(data.getTxtContent());


        // The follow button gets a grey "followed" style or a white "+ follow" style;
        // cancelFocusSuccess and addFocusSuccess apply the same two styles.
        if (detailsBean.isIsAttention()) {
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
            tvFocus.setText("已关注");
        } else {
            tvFocus.setTextColor(Color.WHITE);
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
            tvFocus.setText("+ 关注");
        }


        // With no like-user list, the liker row and its divider are hidden.
        if (data.getLikeUsers() == null) {
            tvCommentPeople.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            tvCommentPeople.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            List<GrooveDetailsBean.LikeUsersBean> dynamicDetailBeans = new ArrayList<>(data.getLikeUsers());
            StringBuilder likeUser = new StringBuilder();
            // Nicknames are joined with "、" and the trailing separator is then removed: likers A
            // and B give "A、B、", which becomes "A、B". An empty list leaves the row visible with
            // empty text.
            for (int i = 0; i < dynamicDetailBeans.size(); ++i) {
                likeUser.append(dynamicDetailBeans.get(i).getNickName());
                likeUser.append("、");
            }
            if (likeUser.toString().endsWith("、")) {
                likeUser = new StringBuilder(likeUser.substring(0, likeUser.length() - 1));
            }
            tvCommentPeople.setText(likeUser.toString());
        }

        // Type 1 hides the whole media area, type 2 shows an image grid, and any other type shows
        // a video cover.
        if (data.getPutTypeId() == 1) {
            rl.setVisibility(View.GONE);
        } else {
            if (data.getPutTypeId() == 2) {
                rlVideo.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                List<String> imgList = new ArrayList<>(data.getFilelist());

                // Links the image viewer to the grid: taps on R.id.iv views in rv open the full
                // list of URLs, with a progress bar and a page number.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(getApplicationContext())) // 设置 ImageLoader
                        .setSourceImageList(imgList) // 原图片的所有URL
                        .setProgressIndicator(new ProgressBarIndicator()) // 设置加载进度条
                        .setIndexIndicator(new NumberIndexIndicator()) // 设置数字页码指示器
                        .setJustLoadHitImage(true) // 仅加载击中的图片
                        .bindRecyclerView(rv, R.id.iv); // 跟RecyclerView联动

                CircleOnePicAdapter picAdapter = new CircleOnePicAdapter(imgList, mContext, config);
                // The column count follows the image count: one image gets a single column, four
                // images a 2x2 grid, and any other count three columns.
                if (data.getFilelist().size() == 1) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(picAdapter);
                } else if (data.getFilelist().size() == 4) {
                    GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 2);
                    rv.setLayoutManager(layoutManager2);
                    rv.setAdapter(picAdapter);
                } else {
                    GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, 3);
                    rv.setLayoutManager(layoutManager3);
                    rv.setAdapter(picAdapter);
                }
            } else {
                rlVideo.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                GlideUtil.displayEspImage(data.getMainPicUrl(), ivVideo);
                // Tapping the cover opens the player with the first file of the list as the video
                // path.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PlayVideoActivity.class)
                                .putExtra("videoPath", data.getFilelist().get(0)));
                    }
                });
            }
        }
        tvComment.setText(data.getCommentNum() + " 评论");

        ivLike.setImageDrawable(data.isIsLike() ? getResources().getDrawable(R.drawable.icon_dianzan) : getResources().getDrawable(R.drawable.icon_dianzan2));
        tvLike.setText(data.getLikeNum() + " 赞");
        // When the post belongs to the user id stored in preferences, the delete button is shown
        // in place of the follow button.
        if (data.getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
            tvDelete.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvFocus.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void cancelLikeSuccess() {
        // The local bean and the like views change at once, then the details are reloaded from the
        // first page so the counts and liker names match the server.
        detailsBean.setIsLike(false);
        detailsBean.setLikeNum(detailsBean.getLikeNum() - 1);
        tvLike.setText(detailsBean.getLikeNum() + " 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan2));
        page = 1;
        isRefreshing = true;
        mPresenter.getDetails(grooveId);
    }

    @Override
    public void addLikeSuccess() {
        // Same as cancelLikeSuccess with the opposite flag and a +1 count.
        detailsBean.setIsLike(true);
        detailsBean.setLikeNum(detailsBean.getLikeNum() + 1);
        tvLike.setText(detailsBean.getLikeNum() + " 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan));
        page = 1;
        isRefreshing = true;
        mPresenter.getDetails(grooveId);
    }

    @Override
    public void onDeleteSuccess() {
        // Posts the refresh event so subscribers can reload their post lists before this screen
        // closes.
        EventBus.getDefault().post(new RefreshGrooveEvent());
        finish();
    }

    @Override
    public void onGetCommentListSuccess(List<GrooveCommentListBean> data, BaseResponse<List<GrooveCommentListBean>> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            list.clear();
        }
        // Stops the refresh and load-more spinners whichever of the two started the request.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();

        // Total number of comments on the server, used to size the paging.
        int rowCount = baseResponse.getRowCount();
        // The division rounds up. For example, 45 rows at 20 per page gives (45 + 19) / 20 = 3
        // pages, and 40 rows give 2 pages.
        totalPage = (rowCount + pageSize - 1) / pageSize;
        // Advances to the next page for the following load-more. With 45 rows, page goes 2, 3, 4
        // over three results, and the load-more after that finds 4 > 3 and stops.
        ++page;
        // When all rows fit on one page (20 or fewer), load-more is turned off at once instead of
        // waiting for a load-more attempt.
        if (rowCount <= pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onAddCommentSuccess() {
        // Empties the field and closes the popup, then reloads from the first page so the new
        // comment shows.
        etComment.setText("");
        popComment.dismiss();
        page = 1;
        isRefreshing = true;
        mPresenter.getDetails(grooveId);
    }

    @Override
    public void cancelFocusSuccess() {
        tvFocus.setTextColor(Color.WHITE);
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
        tvFocus.setText("+ 关注");
        // Keeps the bean's follow flag in step with the button so the next follow click calls
        // addFocus.
        detailsBean.setIsAttention(false);
    }

    @Override
    public void addFocusSuccess() {
        tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
        tvFocus.setText("已关注");
        // Keeps the bean's follow flag in step so the next click calls cancelFocus.
        detailsBean.setIsAttention(true);
    }
}
