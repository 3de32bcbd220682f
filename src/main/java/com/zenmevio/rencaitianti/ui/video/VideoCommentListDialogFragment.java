/*
 * Shows a bottom-anchored dialog whose single child container switches between a video's comment
 * list and a reply page, with one shared input box and emoji picker below it. The starting
 * arguments give the video id, a position and the comment count, and the comment page is shown
 * when the view is created. A VideoShowCommentEvent switches pages: index 0 means the comment page
 * and any other index means the reply page. The dialog talks to its pages only through EventBus:
 * it posts VideoAddCommentEvent when the user sends, and it listens for events that set the hint,
 * clear the box and update the title counts.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.event.VideoAddCommentEvent;
import com.zenmevio.rencaitianti.event.VideoAddCommentNumEvent;
import com.zenmevio.rencaitianti.event.VideoCommentClearEditEvent;
import com.zenmevio.rencaitianti.event.VideoCommentEvent;
import com.zenmevio.rencaitianti.event.VideoShowCommentEvent;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.AnimationUtils;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoCommentListDialogFragment extends DialogFragment {
    private ImageView ivBack;
    private ImageView ivClose,ivEmoji;
    private TextView tvTitle;
    private EditText et;

    /**
     * Starts from the argument and goes up by one for each VideoAddCommentNumEvent, whichever page
     * is showing.
     */
    private int commentNum;
    private String videoId;

    private FragmentManager fragmentManager;
    /**
     * Hidden before the next page is shown, so at most one child page is visible at a time.
     */
    private Fragment showFragment;//用以存储当前显示的Fragment

    /**
     * index is posted with every send so the receiver knows which page is active. mCurPos is only
     * read from the arguments and passed on to VideoCommentFirstFragment.
     */
    private int index, mCurPos = 0;//0：评论  1：回复

    public VideoCommentListDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The keys stored here are the ones onViewCreated reads back, so the two must stay in sync.
     */
    public static VideoCommentListDialogFragment newInstance(String videoId, int mCurPos, int commentNum) {
        Bundle args = new Bundle();
        VideoCommentListDialogFragment fragment = new VideoCommentListDialogFragment();
        args.putString("VideoId", videoId);
        args.putInt("mCurPos", mCurPos);
        args.putInt("commentNum", commentNum);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is used without a dialog, because getDialog then
        // returns null.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_video_comment_list, container, false);
        // A child manager keeps the comment and reply pages inside this dialog, so they go away
        // when the dialog does.
        fragmentManager = getChildFragmentManager();

        AnimationUtils.slideToUp(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, once the dialog's window exists. It pins the window to the
        // bottom at full width, and the transparent background leaves only the inflated layout
        // visible.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister call in onDestroyView, so the subscribers
        // below only run while this view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            videoId = getArguments().getString("VideoId");
            mCurPos = getArguments().getInt("mCurPos");
            commentNum = getArguments().getInt("commentNum");
        }
        // Because lookup is by class-name tag, a VideoCommentFirstFragment that already exists in
        // the child manager is shown again, and this new instance is dropped.
        showFragment(R.id.container, VideoCommentFirstFragment.newInstance(videoId, mCurPos));

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBack.setVisibility(View.INVISIBLE);
                // Back on the comment page, later sends go to it again.
                index = 0;
                tvTitle.setText(commentNum + " 条评论");
                // The back arrow always returns to the comment page with the slide-out animation
                // and puts the title back to the stored comment count.
                showFragmentWithAnimOut(R.id.container, VideoCommentFirstFragment.newInstance(videoId, mCurPos));
            }
        });

        et = view.findViewById(R.id.et);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//发送或者回车
                    // A hardware Enter press delivers both ACTION_DOWN and ACTION_UP. Only the
                    // down event goes on, so one press sends once, and the up event is still
                    // consumed.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // If the user is not logged in, the login screen opens instead and the typed
                    // text stays in the box.
                    if(!SPUtils.fetchUserBooble(App.getApplication(), "isLogin", false)) {
                        startActivity(new Intent(getActivity(), LoginByPhoneActivity.class));
                    } else {
                        // The EditText itself is posted, not a copy of its text, together with the
                        // page index that decides where the comment goes.
                        EventBus.getDefault().post(new VideoAddCommentEvent(index, et));
                    }
                    return true;
                }
                return false;
            }
        });

        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(commentNum + " 条评论");

        // emoji
        ivEmoji = view.findViewById(R.id.iv_emoji);
        EmoticonPickerView emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        ivEmoji.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A tap toggles the picker: hidden becomes visible, visible becomes hidden. When
                // hiding, the soft keyboard is toggled as well.
                boolean isHiddle = emoticonPickerView.getVisibility() == View.GONE;
                if(isHiddle) {
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    //emoji表情被点击之后的回调
                    emoticonPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onEmojiSelected(String key) {
                            Editable editable = et.getText();
                            // The "/DEL" key sends a simulated DEL key press, so it deletes at the
                            // cursor just like the keyboard backspace.
                            boolean isDelete = (key.equals("/DEL"));
                            if (isDelete) {
                                et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            } else {
                                int start = et.getSelectionStart();
                                int end = et.getSelectionEnd();
                                // A negative selection (no cursor) is clamped to 0, so the emoji
                                // goes in at the start. When start equals end, replace inserts the
                                // emoji without removing anything.
                                start = (start < 0 ? 0 : start);
                                end = (end < 0 ? 0 : end);
                                editable.replace(start, end, key);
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
    }

    /**
     * Hides the current page, then shows a fragment already tagged with the given fragment's class
     * name or adds the given one under that tag. This keeps one instance per class: going from
     * comments to replies and back reuses the first comment page. The two methods below follow the
     * same steps and differ only in their animations.
     */
    public void showFragment(int container, Fragment showFragment){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (this.showFragment != null) {
            transaction.hide(this.showFragment);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(showFragment.getClass().getName());
        if (fragment != null) {
            transaction.show(fragment);
            this.showFragment = fragment;
        } else {
            transaction.add(container, showFragment, showFragment.getClass().getName());
            this.showFragment = showFragment;
        }
        transaction.commit();
    }

    /**
     * Used when moving forward to the reply page: the new page slides in from the right.
     */
    public void showFragmentWithAnimIn(int containerID,Fragment showFragment){
        FragmentTransaction transaction = fragmentManager.beginTransaction().
                setCustomAnimations(R.anim.anim_right_in, R.anim.anim_left_out,R.anim.anim_right_in, R.anim.anim_left_out);//右入 左出

        if (this.showFragment != null){
            transaction.hide(this.showFragment);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(showFragment.getClass().getName());
        if (fragment != null){
            transaction.show(fragment);
            this.showFragment = fragment;
        }else {
            transaction.add(containerID,showFragment,showFragment.getClass().getName());
            this.showFragment = showFragment;
        }
        transaction.commit();
    }

    /**
     * Used by the back arrow: the comment page slides back in from the left and the reply page
     * leaves to the right.
     */
    public void showFragmentWithAnimOut(int containerID,Fragment showFragment){
        FragmentTransaction transaction = fragmentManager.beginTransaction().
                setCustomAnimations(R.anim.anim_left_in, R.anim.anim_right_out,R.anim.anim_left_in, R.anim.anim_right_out);//左入 右出

        if (this.showFragment != null){
            transaction.hide(this.showFragment);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(showFragment.getClass().getName());
        if (fragment != null){
            transaction.show(fragment);
            this.showFragment = fragment;
        }else {
            transaction.add(containerID,showFragment,showFragment.getClass().getName());
            this.showFragment = showFragment;
        }
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops later events from touching the views of a destroyed layout.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(VideoCommentEvent event) {
        // Lets a page set a prompt, such as whom is being replied to, and moves focus to the box.
        et.setHint(event.getHint());
        et.requestFocus();
    }

    @Subscribe
    public void onEventMainThread(VideoCommentClearEditEvent event) {
        // Empties the box and puts the default comment hint back after a send.
        et.setText("");
        et.setHint("评论");
    }

    @Subscribe
    public void onEventMainThread(VideoAddCommentNumEvent event) {
        // Replies count too. For example, with 10 comments and one reply sent on the reply page,
        // commentNum becomes 11 while the title shows the event's reply count; the back arrow then
        // shows 11 comments.
        commentNum++;
        if(index == 0) {
            tvTitle.setText(commentNum + " 条评论");
        } else {
            tvTitle.setText(event.getReplyNum() + " 条回复");
        }
    }

    private void showHideKeyboard() {//显示或隐藏键盘
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Subscribe
    public void onEventMainThread(VideoShowCommentEvent event) {
        // index is stored before the page switch, so the next send already targets the new page.
        index = event.getIndex();
        if(event.getIndex() == 0) {
            ivBack.setVisibility(View.INVISIBLE);
            showFragment(R.id.container, VideoCommentFirstFragment.newInstance(videoId, mCurPos));
        } else {
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText(event.getReplyNum() + " 条回复");
            // A reply page that already exists is reused through its class-name tag, so this new
            // instance only gets added the first time.
            showFragmentWithAnimIn(R.id.container, VideoCommentSecondFragment.newInstance());
        }
    }
}
