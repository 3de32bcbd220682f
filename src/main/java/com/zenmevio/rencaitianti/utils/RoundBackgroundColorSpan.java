/*
 * Replaces its text with a self-drawn chip. getSize reserves the text width plus 8 dp, and draw
 * paints a rounded background, then the text, then restores the shared paint's colour.
 */
package com.zenmevio.rencaitianti.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text on a rounded rectangle of bgColor, in textColor.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Adds 4 dp of padding on each side: 40 px of text at density 2 gives 40 + 16 = 56 px. fm
        // is left untouched, so the line keeps the font's height.
        return (int) paint.measureText(text, start, end) + UIUtils.dp2px(8);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        float width = paint.measureText(text, start, end) + UIUtils.dp2px(8);
        float radius = UIUtils.dp2px(3);
        paint.setColor(bgColor);
        // The background is inset 1 px from the top and bottom of the line, with 3 dp corners.
        canvas.drawRoundRect(new RectF(x, top + 1, x + width, bottom - 1), radius, radius, paint);
        paint.setColor(textColor);
        // Starting 4 dp in centres the text in the padded width; y is the baseline.
        canvas.drawText(text, start, end, x + UIUtils.dp2px(4), y, paint);
        // The paint is shared with the surrounding text, so its colour must be put back.
        paint.setColor(originalColor);
    }
}
