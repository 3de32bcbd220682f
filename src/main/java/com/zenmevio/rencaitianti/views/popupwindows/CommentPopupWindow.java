/*
 * Shows a popup covering half the screen with one ranking entry's header stats and a paged list of
 * its comments, plus an input box with an emoji picker for posting a new comment. setMonthData or
 * setYearData must run first, because they set relationId, which every request depends on, and
 * they start the first page load. Pull-to-refresh, load-more and a successful post all go through
 * getDataList. That method shares page, totalPage and isRefreshing to decide whether to replace or
 * append rows and when paging stops. Callers can learn about successful posts through
 * OnAddCommentSuccessListener.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.RankCommentAdapter;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RankMsgPageListBean;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The type constants only choose the header background in the constructor and play no part in
     * the requests.
     */
    public static final int TYPE_MONTH = 0;
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_TOTAL = 2;

    /**
     * 1-based number of the next page to request. getDataList moves it forward after each
     * successful load.
     */
    private int page = 1;
    /**
     * Page count worked out from the total row count of the last successful reply. It is 0 until
     * the first reply arrives.
     */
    private int totalPage;
    /**
     * Set before each request so the success callback knows whether to clear the existing rows
     * first.
     */
    private boolean isRefreshing;

    private RankCommentAdapter adapter;
    private List<RankMsgPageListBean> mData;
    private String relationId;

    private final TextView tvCommentNum;
    private final RecyclerView rvComment;
    private final ShapedImageView ivAvatar;
    private final TextView tvRealName;
    private final LevelView levelView;
    private final TextView tvTotalValue;
    private final TextView tvSubmitWorkNum;
    private final TextView tvPerson;
    private final TextView tvFlowerNum;
    private final SmartRefreshLayout refreshLayout;

    private final EditText etInput;

    private OnAddCommentSuccessListener onAddCommentSuccessListener;
    private final EmoticonPickerView emoticonPickerView;

    private Context context;

    public CommentPopupWindow(Context ctx, int type) {
        super(ctx);
        this.context = ctx;
        View view = LayoutInflater.from(ctx).inflate(R.layout.pop_msg_list, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height plus 100 pixels. This is a raw pixel count, not dp.
        setHeight(UIUtils.getScreenHegith() / 2 + 100);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ImageButton ibClose = view.findViewById(R.id.ibClose);
        ConstraintLayout clRank;
        clRank = view.findViewById(R.id.clRank);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvCommentNum = view.findViewById(R.id.tvCommentNum);
        rvComment = view.findViewById(R.id.rvComment);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvRealName = view.findViewById(R.id.tvRealName);
        levelView = view.findViewById(R.id.levelView);
        tvTotalValue = view.findViewById(R.id.tvTotalValue);
        tvSubmitWorkNum = view.findViewById(R.id.tvSubmitWorkNum);
        tvPerson = view.findViewById(R.id.tvPerson);
        tvFlowerNum = view.findViewById(R.id.tvFlowerNum);

        etInput = view.findViewById(R.id.etInput);
        ImageView ivEmoji = view.findViewById(R.id.iv_emoji);
        emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        // TYPE_YEAR picks the purple background and TYPE_TOTAL picks the green one. TYPE_MONTH and
        // any other value fall through to rank_bg.
        clRank.setBackgroundResource(type == CommentPopupWindow.TYPE_YEAR ? R.drawable.icon_rank_bg_pur : type == CommentPopupWindow.TYPE_TOTAL ? R.drawable.icon_rank_bg_green : R.drawable.rank_bg);
        ibClose.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action or a hardware Enter key counts as "send". When a key event
                // is present, only ACTION_DOWN posts, so the matching key-up does not post a
                // second time. Both cases are consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        postMsg();
                    }
                    return true;
                }
                return false;
            }
        });
        this.mData = new ArrayList<>();
        adapter = new RankCommentAdapter(ctx, mData);

        rvComment.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging stops once page passes totalPage. With 45 rows, totalPage is 3, and after
                // page 3 loads, page becomes 4, which ends paging. Before the first reply,
                // totalPage is 0, so load-more reports no more data straight away.
                if (page <= totalPage) {
                    initRequest(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Clears the list before reloading so no comments from a previous entry stay on screen while
     * the new page 1 is loading.
     */
    public void setMonthData(MonthRankPageBean bean) {
        relationId = bean.RelationId;
        mData.clear();
        adapter.notifyDataSetChanged();
        initRequest(true);
        GlideUtil.displayEspImage(bean.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(bean.StudentUserInfo.RealName);
        levelView.setLevelId(bean.StudentUserInfo.LevelId);
        levelView.setLevelName(bean.StudentUserInfo.LevelName);
        tvTotalValue.setText(bean.RankTotal);
        tvSubmitWorkNum.setText(String.valueOf(bean.CommitJobNum));
        tvPerson.setText(String.valueOf(bean.VirtuosoNum));
        tvFlowerNum.setText(String.valueOf(bean.RedFlowerNum));
    }

    /**
     * Follows the same steps and reads the same fields as setMonthData.
     */
    public void setYearData(MonthRankPageBean bean) {
        relationId = bean.RelationId;
        mData.clear();
        adapter.notifyDataSetChanged();
        initRequest(true);

        GlideUtil.displayEspImage(bean.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(bean.StudentUserInfo.RealName);
        levelView.setLevelId(bean.StudentUserInfo.LevelId);
        levelView.setLevelName(bean.StudentUserInfo.LevelName);
        tvTotalValue.setText(bean.RankTotal);
        tvSubmitWorkNum.setText(String.valueOf(bean.CommitJobNum));
        tvPerson.setText(String.valueOf(bean.VirtuosoNum));
        tvFlowerNum.setText(String.valueOf(bean.RedFlowerNum));
    }

    private void initRequest(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more keeps the page number that the last success
        // already advanced.
        page = isRefresh ? 1 : page;
        isRefreshing = isRefresh;
        getDataList();
    }

    /**
     * Posts the current input text for relationId. On success it clears the box, reloads from page
     * 1 and then tells the listener. On failure it only shows the error message and leaves the
     * text in place.
     */
    private void postMsg() {
        Observable observable =
                HttpMethods.getInstance().getHttpApi().addRankMsg(relationId, etInput.getText().toString());
        HttpMethods.getInstance().toSubscribe(observable, new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> response) {
                ToastUtils.showShort("成功");
                etInput.setText("");
                page = 1;
                isRefreshing = true;
                getDataList();
                if (onAddCommentSuccessListener != null) {
                    onAddCommentSuccessListener.onAddCommentSuccess();
                }
            }

            @Override
            protected void onFailure(APIException e) {
                ToastUtils.showShort(e.getErrMsg());
            }
        });
    }

    public void setOnAddCommentSuccessListener(OnAddCommentSuccessListener onAddCommentSuccessListener) {
        this.onAddCommentSuccessListener = onAddCommentSuccessListener;
    }

    private void getDataList() {
        // The page size of 20 must match the divisor used for totalPage below, or paging would
        // stop too early or too late.
        Observable observable =
                HttpMethods.getInstance().getHttpApi().getRankMsgPageList(relationId, page, 20);

        HttpMethods.getInstance().toSubscribe(observable, new BaseObserver<List<RankMsgPageListBean>>() {
            @Override
            protected void onSuccess(List<RankMsgPageListBean> rankMsgPageListBeans, BaseResponse<List<RankMsgPageListBean>> response) {
                // The count comes from the reply's total row count, not from the rows loaded so
                // far.
                tvCommentNum.setText(String.format("全部%d条留言", response.getRowCount()));
                // A refresh drops the old rows, also offline with a cached reply; a load-more
                // appends to them.
                if (isRefreshing) {
                    mData.clear();
                }
                // Both indicators are finished whichever one was active, so the code does not need
                // to track which gesture started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                mData.addAll(rankMsgPageListBeans);
                adapter.notifyDataSetChanged();

                int rowCount = response.getRowCount();
                // Rounded up: 45 gives 3 pages, 40 gives 2 and 0 gives 0.
                totalPage = (int) Math.ceil(rowCount / 20.0);
                // Only a successful reply moves the page forward, so a failed load-more asks for
                // the same page again next time.
                page++;
            }

            @Override
            protected void onFailure(APIException e) {
                // A failure only stops the indicators. The rows, page and totalPage are left as
                // they were.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibClose:
                dismiss();
                break;
            case R.id.iv_emoji:
                // Toggles the picker. When it is hidden, the keyboard helper runs and the picker
                // is shown with a fresh selection listener. When it is visible, the helper runs
                // again and the picker is hidden.
                if (emoticonPickerView.getVisibility() == View.GONE) {
                    CommonUtils.showHideKeyboard(context);
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    emoticonPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onEmojiSelected(String text) {
                            Editable mEditable = etInput.getText();
                            // The "/DEL" marker is turned into a DEL key press, so the field
                            // deletes exactly as a backspace would at the cursor.
                            if (text.equals("/DEL")) {
                                etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            } else {
                                int start = etInput.getSelectionStart();
                                int end = etInput.getSelectionEnd();
                                // A negative selection, when there is no cursor, is clamped to 0.
                                // Otherwise replace() overwrites the selected text, or inserts at
                                // the cursor when start equals end. For example, a selection from
                                // 3 to 5 is replaced by the emoji, and a cursor at 4 inserts the
                                // emoji at 4.
                                start = start < 0 ? 0 : start;
                                end = end < 0 ? 0 : end;

                                mEditable.replace(start, end, text);
                            }
                        }

                        @Override
                        public void onStickerSelected(String categoryName, String stickerName) {

                        }
                    });
                    emoticonPickerView.setWithSticker(true);
                } else {
                    CommonUtils.showHideKeyboard(context);
                    emoticonPickerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Called after a post succeeds, once the reload of page 1 has been started.
     */
    public interface OnAddCommentSuccessListener {
        public void onAddCommentSuccess();
    }
}
