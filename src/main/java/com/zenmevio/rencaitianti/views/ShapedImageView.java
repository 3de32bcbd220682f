/*
 * Builds a clip path whenever the size changes and clips the canvas to it around the normal
 * ImageView drawing. The path covers the area inside the padding: either a circle whose diameter
 * is the smaller side, centred there, or a round rectangle with siv_radius corners. Any siv_shape
 * other than 1 draws as a circle.
 */
package com.zenmevio.rencaitianti.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmevio.rencaitianti.R;

/**
 * An ImageView that clips its picture to a shape: a circle by default (head pictures), or a
 * rectangle with round corners (app:siv_shape="round_rect", app:siv_radius).
 */
public class ShapedImageView extends ImageView {

    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_ROUND_RECT = 1;

    private int mShape = SHAPE_CIRCLE;
    private float mRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            mShape = a.getInt(R.styleable.ShapedImageView_siv_shape, SHAPE_CIRCLE);
            mRadius = a.getDimension(R.styleable.ShapedImageView_siv_radius, 0);
            a.recycle();
        }
        // FIT_CENTER is ImageView's default, so a view left at the default, or set to it
        // explicitly, switches to CENTER_CROP and fills the shape without gaps.
        if (getScaleType() == ScaleType.FIT_CENTER)
            setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        mRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        if (mShape == SHAPE_ROUND_RECT) {
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        } else {
            // With no padding, a 100×60 view gives a circle of radius 30 centred at (50,30).
            mPath.addCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2f, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty, so the image draws unclipped.
        if (mPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
