package com.zenmevio.rencaitianti.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows comment text that may hold emoji from EmoticonPickerView. The emoji are plain Unicode
 * characters, which a TextView draws itself, so the text (and any spans a caller set on it) goes
 * into the view as it is.
 */
public class MoonUtil {

    /**
     * @param textView a TextView
     * @param value    a CharSequence (spans are kept) or any other object, shown by its toString
     * @param align    alignment of emoji pictures in the line; plain-text emoji need none
     */
    public static void identifyFaceExpression(Context context, View textView, Object value, int align) {
        if (!(textView instanceof TextView))
            return;
        CharSequence text;
        if (value instanceof CharSequence) {
            text = (CharSequence) value;
        } else {
            text = value == null ? "" : value.toString();
        }
        ((TextView) textView).setText(text);
    }
}
