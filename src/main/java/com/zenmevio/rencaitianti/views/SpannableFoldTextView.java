/*
 * Keeps the caller's text in mOriginalText and rebuilds the shown text whenever the content width
 * changes or the tip is tapped. fold lays out the original with the view's paint and spacing, and
 * text over three lines gets a coloured tip span whose offsets onTouchEvent hit-tests. mFormatting
 * lets fold call setText without the override taking its output as new caller text.
 */
package com.zenmevio.rencaitianti.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmevio.rencaitianti.R;

/**
 * A TextView that folds text longer than MAX_LINE lines to "…全文"; a tap on "全文" shows the whole
 * text with a "收起" tail, a tap on "收起" folds it again. Every setText starts folded. Taps
 * elsewhere go on to the parent as usual (e.g. the list row).
 */
public class SpannableFoldTextView extends TextView {

    private static final int MAX_LINE = 3;
    private static final String ELLIPSIS = "…";

    // No field initialisers: TextView's constructor calls setText before they would run.
    private CharSequence mOriginalText;
    private boolean mExpanded;
    private boolean mFormatting;
    /**
     * Content width the shown text was built for; setText resets it to 0 so the next measure folds
     * again.
     */
    private int mFormattedWidth;
    /**
     * Tip range inside the shown text; equal values mean there is no tip, and touches pass
     * straight through.
     */
    private int mTipStart;
    private int mTipEnd;

    public SpannableFoldTextView(Context context) {
        super(context);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mFormatting) {
            mOriginalText = text == null ? "" : text;
            mExpanded = false;
            mFormattedWidth = 0;
            mTipStart = mTipEnd = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // An UNSPECIFIED width gives no wrap width, so the text is not folded in that case.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != mFormattedWidth) {
            fold(width);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fold(int width) {
        mFormattedWidth = width;
        mTipStart = mTipEnd = 0;
        CharSequence text = mOriginalText == null ? "" : mOriginalText;
        CharSequence shown = text;
        StaticLayout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() > MAX_LINE) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tip;
            if (mExpanded) {
                tip = getContext().getString(R.string.fold_text_collapse);
                builder.append(text).append(' ');
            } else {
                tip = getContext().getString(R.string.fold_text_expand);
                // Trims the third line from its end, dropping trailing whitespace and then
                // characters, until that line plus the ellipsis and tip fits. For example, with
                // width 300 and a tail of 40 px, a line measuring 290 loses characters until it
                // measures at most 260. If nothing fits, end stops at the line start.
                int lineStart = layout.getLineStart(MAX_LINE - 1);
                int end = layout.getLineEnd(MAX_LINE - 1);
                float tailWidth = getPaint().measureText(ELLIPSIS + tip);
                while (end > lineStart && (Character.isWhitespace(text.charAt(end - 1))
                        || getPaint().measureText(text, lineStart, end) + tailWidth > width)) {
                    end--;
                }
                builder.append(text.subSequence(0, end)).append(ELLIPSIS);
            }
            mTipStart = builder.length();
            builder.append(tip);
            mTipEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.views_tip_blue)),
                    mTipStart, mTipEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
        }
        // Guards the override so mOriginalText and mExpanded survive. A measure caused by this
        // setText sees the same width and does not fold again.
        mFormatting = true;
        setText(shown);
        mFormatting = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (mTipEnd > mTipStart && layout != null) {
            // Turns the touch into layout coordinates to find the character under it; checking x
            // against the line's right edge rejects taps in the blank space after the tip.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            if (offset >= mTipStart && offset <= mTipEnd && x <= layout.getLineRight(line)) {
                // Every event on the tip is consumed so the parent row gets none of it; only
                // ACTION_UP toggles the state and refolds at the same width.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mExpanded = !mExpanded;
                    fold(mFormattedWidth);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
