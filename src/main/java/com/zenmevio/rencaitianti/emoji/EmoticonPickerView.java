package com.zenmevio.rencaitianti.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The emoji panel under a comment box: a grid of emoji (plain Unicode text, so any TextView shows
 * them) and a delete key. It starts hidden unless the layout says otherwise; callers make it
 * visible and call show(listener), which hands each tapped emoji (or "/DEL") to the listener.
 */
public class EmoticonPickerView extends LinearLayout {

    /** The key sent for the delete button. */
    public static final String DELETE_KEY = "/DEL";

    private static final int COLUMNS = 8;
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉",
            "😊", "😋", "😎", "😍", "😘", "😗", "😙", "😚",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏",
            "😣", "😥", "😮", "😯", "😪", "😫", "😴", "😌",
            "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃",
            "😲", "😖", "😞", "😟", "😤", "😢", "😭", "😦",
            "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "❤", "🎉"};

    private IEmoticonSelectedListener mListener;
    private boolean mWithSticker;
    private boolean mBuilt;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility") == null) {
            setVisibility(GONE);
        }
    }

    /**
     * Stickers are pictures; this panel has none, so the setting is only kept.
     */
    public void setWithSticker(boolean withSticker) {
        mWithSticker = withSticker;
    }

    public void show(IEmoticonSelectedListener listener) {
        mListener = listener;
        if (!mBuilt) {
            mBuilt = true;
            build();
        }
    }

    private void build() {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        int cells = EMOJIS.length + 1;
        for (int i = 0; i < cells; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
            }
            final String key = i < EMOJIS.length ? EMOJIS[i] : DELETE_KEY;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setText(i < EMOJIS.length ? key : "⌫");
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onEmojiSelected(key);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Fill the last row so its cells keep the width of the others.
        while (row.getChildCount() < COLUMNS) {
            row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
