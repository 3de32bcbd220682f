/*
 * Shows one answer to a technical question: its author, HTML content, like count, likers and a
 * paged comment list, with actions to like, follow, comment, delete, report and offer a reward.
 * The presenter makes the network calls and reports back through the view callbacks in this class.
 * request() restarts the screen by fetching the details, and the details reply fills the header
 * and then asks for the like list. Comment pages arrive in onGetCommentListSuccess, where
 * isRefreshing chooses between replacing and appending, and page and totalPage drive
 * pull-to-load-more. detailsBean is set by the details reply, and the like, follow and reward
 * handlers read and update it.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.AnswerCommentListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.AnswerLikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.post.TechAnswerCommentListBean;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;
import com.zenmevio.rencaitianti.bean.post.TechQuizAnswerDetailsBean;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.net.netSubscribe.TechAnswerSubscribe;
import com.zenmevio.rencaitianti.ui.mine.UserFeedbackActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.URLTagHandler;
import com.zenmevio.rencaitianti.views.CommonDialog;
import com.zenmevio.rencaitianti.views.WLDialogSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.observers.DisposableObserver;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TechQuizAnswerDetailsActivity extends BaseActivity<TechQuizAnswerDetailsPresenter> implements TechQuizAnswerDetailsView{
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_comment_people)
    TextView tvCommentPeople;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_xuanshang)
    ImageView ivXuanshang;
    /**
     * Bottom popup holding the comment editor and emoji picker; it is built once in initPopWindow
     * and reused for every comment.
     */
    private PopupWindow popComment;
    private EditText etComment;
    /**
     * Id of the answer taken from the intent; every details, comment, like-list and comment-send
     * request uses it.
     */
    private String answerId;
    /**
     * This same instance is handed to the adapter, so it is changed in place and then announced
     * with notifyDataSetChanged rather than replaced.
     */
    private List<TechAnswerCommentListBean> list;
    private AnswerCommentListAdapter adapter;
    /**
     * Next comment page to ask for. request() resets it to 1 and each successful comment reply
     * advances it by one.
     */
    private int page=1;
    /**
     * Stays 0 until the first comment reply, so a load-more before then sees page 1 > 0 and ends
     * with no more data.
     */
    private int totalPage;
    /**
     * Kept in a field so xuanShangSuccess can dismiss the reward dialog once the server accepts
     * it.
     */
    private CommonDialog dialog;
    /**
     * Null until the first details reply arrives; the like, follow and reward handlers read it and
     * update it locally.
     */
    private TechQuizAnswerDetailsBean detailsBean;
    /**
     * Optional question summary passed in the intent; when present, its title becomes the back
     * button text and its owner decides whether the reward icon is shown.
     */
    private TechCommentPageListBean bean;
    /**
     * True for a full reload and false for a load-more; the comment callback uses it to decide
     * whether the old rows are dropped.
     */
    private boolean isRefreshing;

    @Override
    protected TechQuizAnswerDetailsPresenter createPresenter() {
        return new TechQuizAnswerDetailsPresenter(this);
    }

    @Override
    protected void request() {
        // Resetting page and the flag before the fetch means the next comment reply replaces the
        // list, starting from page 1.
        super.request();
        page=1;
        isRefreshing=true;
        mPresenter.getDetails(answerId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter and layout manager are attached before any data arrives, so the comment
        // callbacks only need to fill list and notify.
        answerId=getIntent().getStringExtra("answerId");
        bean= (TechCommentPageListBean) getIntent().getSerializableExtra("bean");
        list=new ArrayList<>();
        adapter=new AnswerCommentListAdapter(list);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        if (bean!=null){
            tvBack.setText(bean.getTitle());
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing=false;
                // page was already advanced past the last loaded page, so page <= totalPage means
                // another page exists. For example, with 45 rows totalPage is 3 and page runs 2,
                // then 3, then stops at 4.
                if (page<=totalPage){
                    mPresenter.getCommentList(answerId,page);
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        },rvComment);
        initPopWindow();
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the author of a comment may delete it; the stored user id is compared with
                // the id on the long-pressed row.
                if (SPUtils.fetchUserString(TechQuizAnswerDetailsActivity.this,"UserId").equals(list.get(position).getUserId())){
                    new WLDialogSheet(mContext).Builder().addSheetItem("删除评论", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The delete goes straight through TechAnswerSubscribe rather than the
                            // presenter. position is the one captured at the long press, read
                            // again when the sheet item is tapped.
                            TechAnswerSubscribe.deleteComment(list.get(position).getId(), new DisposableObserver<BaseResponse<String>>() {
                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    // On success the whole screen is reloaded through request(),
                                    // so the deleted row disappears and the counts are refreshed.
                                    request();
                                    ToastUtils.showShort(stringBaseResponse.getMsg());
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
                }else{
                    ToastUtils.showShort("只能删除自己的评论...");
                }
                // Returning true consumes the long press in both branches, so it is not also
                // handled as a click.
                return true;
            }
        });
    }

    /**
     * Builds the comment popup: a focusable, full-width, wrap-height window with a transparent
     * background and a bottom animation, plus the emoji toggle and the send action on the editor.
     */
    private void initPopWindow(){
        View view = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        popComment = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popComment.setFocusable(true);
        popComment.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popComment.setBackgroundDrawable(dw);
        etComment=view.findViewById(R.id.et);
        ImageView ivEmoji=view.findViewById(R.id.iv_emoji);
        EmoticonPickerView emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button toggles the picker. Both branches also toggle the soft
                // keyboard, so the keyboard and the picker swap places.
                if (emoticonPickerView.getVisibility() == View.GONE){
                    TechQuizAnswerDetailsActivity.this.showHideKeyboard();
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    emoticonPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onEmojiSelected(String key) {
                            Editable mEditable = etComment.getText();
                            // The delete key from the picker is sent as a real backspace key
                            // event, so the editor's own deletion handling removes the character
                            // or selection.
                            if (key.equals("/DEL")){
                                etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            }else{
                                int start = etComment.getSelectionStart();
                                int end = etComment.getSelectionEnd();
                                // A negative selection means there is no cursor. Both ends are
                                // then clamped to 0, so with start -1 and end -1 the emoji is
                                // inserted at the start of the text.
                                start = (start < 0 ? 0 : start);
                                end = (end < 0 ? 0 : end);
                                mEditable.replace(start, end, key);
                            }
                        }
                        @Override
                        public void onStickerSelected(String categoryName, String stickerName) {
                        }
                    });
                    emoticonPickerView.setWithSticker(true);
                }else {
                    TechQuizAnswerDetailsActivity.this.showHideKeyboard();
                    emoticonPickerView.setVisibility(View.GONE);
                }
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sending is triggered either by the IME send action or by a hardware Enter key;
                // the event is null for IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For a key event, only the down event sends. The matching up event is still
                    // consumed by returning true but does not post the comment again.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        mPresenter.addComment(answerId,"0",etComment.getText().toString(),"");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.rl_comment, R.id.rl_like,R.id.rl_report,R.id.rl_collect,R.id.tv_focus,R.id.tv_delete,R.id.iv_xuanshang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_comment:   //评论
                // The keyboard is toggled before the popup is shown so the editor opens with the
                // keyboard up.
                showHideKeyboard();
                popComment.showAtLocation(rlComment, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_like:  //点赞
                // Likes and follows are ignored until the details have loaded, because both need
                // detailsBean's current flags and ids.
                if (detailsBean==null){
                    break;
                }
                // The current like flag picks the opposite call, so one button both likes and
                // unlikes.
                if (detailsBean.isIsLike()) {
                    mPresenter.cancelLike(detailsBean.getAnswerId());
                }else{
                    mPresenter.addLike(detailsBean.getAnswerId());
                }
                break;
            case R.id.rl_report:
                startActivity(new Intent(mContext,UserFeedbackActivity.class).putExtra("otherId",answerId).putExtra("otherType",3));
                break;
            case R.id.rl_collect:
                break;
            case R.id.tv_delete:
                mPresenter.deleteAnswer(detailsBean.getAnswerId());
                break;
            case R.id.tv_focus:
                if (detailsBean==null){
                    break;
                }
                // Following targets the answer's author rather than the answer; the flag kept in
                // detailsBean chooses follow or unfollow.
                if (detailsBean.isIsAttention()){
                    mPresenter.cancelFocus(detailsBean.getUserInfo().getUserId());
                }else{
                    mPresenter.addFocus(detailsBean.getUserInfo().getUserId());
                }
                break;
            case R.id.iv_xuanshang:
                // The reward dialog is built from dialog_xuanshang, and its views are wired in
                // onViewCreated. It shows the author's avatar and name and sends the typed amount
                // with the question id and answer id.
                dialog = new CommonDialog.Builder(TechQuizAnswerDetailsActivity.this) {
                    @Override
                    public void onViewCreated(View view, Dialog dialog) {
                        ImageView ivDel=view.findViewById(R.id.iv_del);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        CircleImageView ivHead=view.findViewById(R.id.iv_head);
                        GlideUtil.displayEspImage(detailsBean.getUserInfo().getHeadUrl(),ivHead);
                        TextView tvName=view.findViewById(R.id.tv);
                        tvName.setText("悬赏"+detailsBean.getUserInfo().getNickName()+"的回答");
                        EditText et=view.findViewById(R.id.et);
                        TextView tvXuanShang=view.findViewById(R.id.tv_xuanshang);
                        tvXuanShang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only emptiness of the amount is checked here; any non-empty text
                                // is passed on as typed.
                                if (TextUtils.isEmpty(et.getText().toString())){
                                    ToastUtils.showShort("请输入悬赏金额");
                                }else {
                                    mPresenter.xuanShang(detailsBean.getTechnologyId(),detailsBean.getAnswerId(),et.getText().toString());
                                }
                            }
                        });
                    }
                }.build(R.layout.dialog_xuanshang);
                // The dialog can be closed with back, with a tap outside, or with the close icon
                // wired above.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
        }
    }

    /**
     * 显示隐藏输入法
     */
    private void showHideKeyboard() {
        // toggleSoftInput flips the keyboard's current state, so the same call hides it if it is
        // shown and shows it if it is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_tech_quiz_answer_details;
    }

    @Override
    public void onGetDetailsSuccess(TechQuizAnswerDetailsBean techQuizAnswerDetailsBean) {
        // Stored first, because the header code below and all later action handlers read the
        // author and flags from it.
        detailsBean=techQuizAnswerDetailsBean;
        GlideUtil.displayEspImage(detailsBean.getUserInfo().getHeadUrl(),ivHead);
        tvName.setText(detailsBean.getUserInfo().getNickName());
        tvTime.setText(detailsBean.getAddtime());
        // The follow button style follows the server's attention flag; addFocusSuccess and
        // cancelFocusSuccess repeat the same two styles.
        if (detailsBean.isIsAttention()){
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
            tvFocus.setText("已关注");
        }else{
            tvFocus.setTextColor(Color.WHITE);
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
            tvFocus.setText("+ 关注");
        }
        tvComment.setText(techQuizAnswerDetailsBean.getCommentNum()+" 评论");
        ivLike.setImageDrawable(techQuizAnswerDetailsBean.isIsLike()?getResources().getDrawable(R.drawable.icon_dianzan):getResources().getDrawable(R.drawable.icon_dianzan2));
        tvLike.setText(techQuizAnswerDetailsBean.getLikeNum()+" 赞");
        // The HTML is parsed off the main thread because the image getter opens each image URL and
        // reads it synchronously while fromHtml runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        URL url;
                        try {
                            // A malformed URL or a failed download makes the getter return null,
                            // which leaves that image out without stopping the rest of the parse.
                            url = new URL(source);
                            try (InputStream is = url.openStream()) {
                                drawable = Drawable.createFromStream(is, ""); // 获取网路图片
                            }
                        } catch (Exception e) {
                            return null;
                        }
                        // the stream may not decode to an image
                        if (drawable == null) {
                            return null;
                        }
                        // Bounds are set to the intrinsic size so each image is drawn at its
                        // natural size; without bounds it would not be drawn.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                final Spanned html = Html.fromHtml(
                        techQuizAnswerDetailsBean.getTxtContent(),
                        imageGetter,new URLTagHandler(TechQuizAnswerDetailsActivity.this));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // By the time the parse ends the view may be gone, so the null check skips
                        // the update instead of failing.
                        if (tvContent!=null){
                            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // The second call replaces the first, so the link movement method is
                            // the one in effect and links in the content respond to taps.
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            tvContent.setText(html);
                        }
                    }
                });
            }
        }).start();
        // The author of the answer sees the delete button instead of the follow button, so nobody
        // is offered a follow of themselves.
        if (techQuizAnswerDetailsBean.getUserId().equals(SPUtils.fetchUserString(this,"UserId"))){
            tvDelete.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.GONE);
        }else{
            tvDelete.setVisibility(View.GONE);
            tvFocus.setVisibility(View.VISIBLE);
        }
        // The reward icon is shown only when the current user owns the question carried in the
        // intent bean and did not write this answer (a push, MyReceiver's type 6, carries no bean).
        if (this.bean != null && this.bean.getUserId().equals(SPUtils.fetchUserString(this,"UserId")) && !techQuizAnswerDetailsBean.getUserId().equals(SPUtils.fetchUserString(this,"UserId"))){
            ivXuanshang.setVisibility(View.VISIBLE);
        }else{
            ivXuanshang.setVisibility(View.GONE);
        }
        // The like list is only requested after the details arrive, which chains the two requests
        // on every refresh.
        mPresenter.getLikeList(answerId);
    }

    @Override
    public void onGetCommentListSuccess(List<TechAnswerCommentListBean> publicPageListBeans, BaseResponse<List<TechAnswerCommentListBean>> listBaseResponse) {
        // Only a refresh clears the list, also offline with a cached reply. A load-more appends to
        // what is already shown.
        if (isRefreshing){
            list.clear();
        }
        // Both spinners are stopped because this reply may answer either a pull-to-refresh or a
        // load-more.
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        list.addAll(publicPageListBeans);
        adapter.notifyDataSetChanged();
        int rowCount = listBaseResponse.getRowCount();
        // rowCount is rounded up to whole pages of 20, so 45 rows gives 3 pages and 40 rows gives 2.
        // With 0 rows the result is 0.
        totalPage= (rowCount + 19) / 20;
        // Advancing after every reply moves the next load-more to the following page, so a refresh
        // leaves page at 2.
        page++;
        // With 20 rows or fewer everything fits on the first page, so load-more is shut off at
        // once.
        if (rowCount<=20){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailure() {
        // Only the spinners are stopped; page is left alone, so the next load-more retries the
        // same page.
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void addLikeSuccess() {
        // The count and icon are updated locally for instant feedback, so 5 likes shows 6 at once.
        // request() then reloads the details, and the server's values replace the local ones.
        detailsBean.setIsLike(true);
        detailsBean.setLikeNum(detailsBean.getLikeNum()+1);
        tvLike.setText(detailsBean.getLikeNum()+" 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan));
        request();
    }

    @Override
    public void cancelLikeSuccess() {
        // This mirrors addLikeSuccess: the count drops by one locally, for example from 6 to 5,
        // and then the reload brings in the server's count.
        detailsBean.setIsLike(false);
        detailsBean.setLikeNum(detailsBean.getLikeNum()-1);
        tvLike.setText(detailsBean.getLikeNum()+" 赞");
        ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_dianzan2));
        request();
    }

    @Override
    public void deleteAnswerSuccess() {
        finish();
    }

    @Override
    public void addCommentSuccess() {
        // Clearing the editor and closing the popup come before the reload, so the next comment
        // starts empty and the new comment appears in the reloaded list.
        etComment.setText("");
        popComment.dismiss();
        request();
    }

    @Override
    public void likeListSuccess(List<AnswerLikeUserPageListBean> list, BaseResponse<List<AnswerLikeUserPageListBean>> listBaseResponse) {
        // With no likers, both the likers line and its divider are hidden.
        if (list.size()==0){
            tvCommentPeople.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }else{
            tvCommentPeople.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            List<AnswerLikeUserPageListBean> temp = new ArrayList<>(list);
            StringBuilder result = new StringBuilder();
            // Nicknames are joined with a separator after each name, and the trailing one is cut
            // off below, so two likers A and B give "A、B".
            for (int i=0;i<temp.size();i++){
                result.append(temp.get(i).getNickName());
                result.append("、");
            }
            if (result.toString().endsWith("、")){
                result= new StringBuilder(result.substring(0, result.length() - 1));
            }
            tvCommentPeople.setText(result.toString());
        }
    }

    @Override
    public void cancelFocusSuccess() {
        // Only the button and the local flag change here; there is no reload, and the next tap on
        // follow reads the flag set here.
        tvFocus.setTextColor(Color.WHITE);
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
        tvFocus.setText("+ 关注");
        detailsBean.setIsAttention(false);
    }

    @Override
    public void addFocusSuccess() {
        tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
        tvFocus.setText("已关注");
        detailsBean.setIsAttention(true);
    }

    @Override
    public void xuanShangSuccess() {
        // The dialog is only dismissed if it is still showing, since the user may already have
        // closed it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
