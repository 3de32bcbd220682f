/*
 * Shows a full-width reply popup with a text field, an emoji button and an emoticon picker. The
 * emoji button switches the picker between GONE and VISIBLE and calls CommonUtils.showHideKeyboard
 * on each switch. Each time the picker opens, it gets a listener that inserts the chosen emoji key
 * at the cursor or, for "/DEL", sends a delete key event. Pressing the IME send action or Enter
 * passes the current text to the listener given to the constructor. The text is not cleared and
 * the window is not closed here.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.emoji.EmoticonPickerView;
import com.zenmevio.rencaitianti.emoji.IEmoticonSelectedListener;
import com.zenmevio.rencaitianti.utils.CommonUtils;

public class WorkReplayPopupWindow extends PopupWindow {

    /**
     * Set in the constructor; used only to toggle the emoticon picker.
     */
    private final ImageView iv_emoji;
    private final EmoticonPickerView emoticonPickerView;

    public interface OnKeybordListener {
        void onSend(String s);
    }

    /**
     * Also returned by getEditText, so callers can read or clear the typed reply.
     */
    public final EditText editText;

    public EditText getEditText() {
        return editText;
    }

    private OnKeybordListener onKeybordListener;

    public WorkReplayPopupWindow(Context context, OnKeybordListener onKeybordListener) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_work_replay, null);

        this.setContentView(contentView);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editText = contentView.findViewById(R.id.etInputContent);
        iv_emoji = contentView.findViewById(R.id.iv_emoji);
        emoticonPickerView = contentView.findViewById(R.id.emoticon_picker_view);

        iv_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed; any other visibility, including INVISIBLE, takes the
                // hide branch.
                if (emoticonPickerView.getVisibility() == View.GONE) {

                    CommonUtils.showHideKeyboard(context);
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    // A fresh selection listener is handed to the picker on every open; it writes
                    // straight into editText.
                    emoticonPickerView.show(new IEmoticonSelectedListener() {
                        @Override
                        public void onEmojiSelected(String key) {
                            Editable mEditable = editText.getText();
                            // The delete key is routed through dispatchKeyEvent so the field's own
                            // key handling removes the character before the cursor or the selected
                            // text.
                            boolean isDelKey = (key.equals("/DEL"));
                            if (isDelKey) {
                                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            } else {
                                int start = editText.getSelectionStart();
                                int end = editText.getSelectionEnd();
                                // getSelectionStart and getSelectionEnd return -1 when the field
                                // has no cursor; clamping makes replace(0, 0, key) insert at the
                                // start. With a selection from 2 to 5, those three characters are
                                // replaced by the key.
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

                } else {
                    CommonUtils.showHideKeyboard(context);
                    emoticonPickerView.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or any Enter key event, whichever the
                // keyboard reports.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter press arrives as both a down and an up event; sending only on down,
                    // or when there is no event at all, sends one message per press.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        onKeybordListener.onSend(editText.getText().toString());
                    }
                    // Returning true for both the down and up events keeps Enter from also being
                    // handled as a normal key.
                    return true;
                }
                return false;
            }
        });
    }
}
