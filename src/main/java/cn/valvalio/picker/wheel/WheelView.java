/*
 * Draws a vertical wheel of adapter texts and tracks an absolute pixel position: item i is
 * centered at i times the item height, kept as mCurrentItem plus mOffset. Drags call moveTo
 * directly; flings, taps and snaps go into the Scroller, whose values mScrollStep replays each
 * animation frame through moveTo until it ends and a final snap brings the offset to zero. During
 * scrolling moveTo picks the current item and, through setItem, notifies listeners. Item height
 * comes from the adapter's text size and padding, so measuring, drawing and touch handling all
 * recompute it.
 */
package cn.valvalio.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.valvalio.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 竖排显示适配器的各项, 当前项在中间两条线之间. 拖动、甩动或点上下的项都会滚动,
 * 停下时对齐到一项; 当前项一变就告诉各 OnWheelChangedListener.
 */
public class WheelView extends View {

    private static final int SNAP_DURATION = 200;

    private AbstractWheelTextAdapter mAdapter;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    /**
     * Index of the centered row; the setters and moveTo keep it between 0 and count - 1, and it is
     * 0 after an empty adapter is set.
     */
    private int mCurrentItem;
    // 偏离当前项的像素, 正值朝后面的项
    private float mOffset;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mDownY;
    /**
     * mDownY measures a drag against the touch slop; mLastY gives each move's increment.
     */
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    /**
     * Replays the Scroller one frame at a time, reposting itself while it runs; once the Scroller
     * is done and an offset is left, it starts a snap to the nearest item.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                if (moveTo(mScroller.getCurrY())) {
                    // 到了头或尾: 不再滚
                    mScroller.forceFinished(true);
                }
                postOnAnimation(this);
            } else if (mOffset != 0 && !mDragging) {
                // 停在两项之间: 滚到最近的一项
                int pos = Math.round(position());
                // Offset stays within half an item, so this reaches the nearest item: item 3,
                // height 40, offset 12 gives a scroll from 132 by -12 to 120.
                mScroller.startScroll(0, pos, 0, -Math.round(mOffset), SNAP_DURATION);
                postOnAnimation(this);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFling = config.getScaledMinimumFlingVelocity();
        mMaxFling = config.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // Line width is one dp, but never under one pixel.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Drops any scroll and offset, then clamps the index directly rather than through setItem,
        // so listeners hear nothing; an empty adapter gives 0.
        stopScrolling();
        // 新数据可能更短: 当前项收在范围内
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, getCount() - 1));
        // Remeasure, since the item height follows the new adapter's text size and padding.
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // Measured height is visible items times item height, so a new count needs a new layout.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 直接选中第 index 项; 不循环时越界的取最近一端, 循环时绕回
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        stopScrolling();
        // With count 10, cyclic -1 becomes 9 and non-cyclic 12 becomes 9; listeners fire only when
        // the index actually changes.
        setItem(mCyclic ? wrap(index, count) : Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    private int getCount() {
        return mAdapter != null ? mAdapter.getItemsCount() : 0;
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of index, so adding count lifts negatives: -1 % 10 is -1, plus
        // 10 is 9, mod 10 stays 9.
        return ((index % count) + count) % count;
    }

    /**
     * Cancels the Scroller and any queued frame and clears the offset, so no earlier animation
     * moves the item a setter just chose.
     */
    private void stopScrolling() {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mOffset = 0;
    }

    private void setItem(int item) {
        if (item == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = item;
        // Iterates a copy so a listener may add listeners during its callback without breaking the
        // loop.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, item);
        }
    }

    /**
     * In cyclic mode this is relative to the wrapped index, so it can jump while the Scroller's
     * own value keeps running past the ends.
     */
    private float position() {
        return mCurrentItem * itemHeight() + mOffset;
    }

    /**
     * 滚到像素位置 pos (第 i 项居中时为 i * 项高); 不循环时超出头尾的停在头尾, 返回 true
     */
    private boolean moveTo(float pos) {
        int count = getCount();
        // With no items there is nothing to reach; returning true makes mScrollStep stop the
        // Scroller.
        if (count == 0) {
            mOffset = 0;
            return true;
        }
        int h = itemHeight();
        boolean atEnd = false;
        // Non-cyclic with count 5 and height 40 gives max 160; pos 175 is clamped to 160 and
        // reported as an end.
        if (!mCyclic) {
            float max = (count - 1) * h;
            atEnd = pos < 0 || pos > max;
            pos = Math.max(0, Math.min(pos, max));
        }
        // Nearest item wins: pos 58 gives item 1, offset 18; cyclic pos -50 gives item -1, wrapped
        // to the last, with offset -10.
        int item = Math.round(pos / h);
        mOffset = pos - item * h;
        setItem(mCyclic ? wrap(item, count) : item);
        invalidate();
        return atEnd;
    }

    private int itemHeight() {
        // Sets the paint's size first, so the font metrics read here and in onDraw match the
        // adapter's size.
        applyTextSize();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int text = (int) Math.ceil(fm.descent - fm.ascent);
        // Fallback when the font metrics report no height.
        if (text <= 0) {
            text = (int) Math.ceil(mTextPaint.getTextSize());
        }
        int padding = mAdapter != null ? mAdapter.getPadding() : 0;
        // Kept at least 1 so the divisions by item height in moveTo and onTouchEvent never divide
        // by zero; ascent -19, descent 5 and padding 10 give 24 + 20 = 44.
        return Math.max(1, text + 2 * padding);
    }

    private void applyTextSize() {
        int sp = mAdapter != null ? mAdapter.getTextSize() : AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE;
        // The adapter's size is in sp, so it scales with the user's font size setting.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly the visible rows plus vertical padding; the parent's spec may still
        // override it.
        int height = itemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        // The two lines bracket the center row, one item height apart.
        float lineTop = centerY - h / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mLinePaint);
        canvas.drawLine(0, lineTop + h, getWidth(), lineTop + h, mLinePaint);

        int count = getCount();
        // Lines are drawn even when the wheel is empty.
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shift from a row's center to its baseline so the text sits vertically centered on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row on each side covers rows sliding in at the edges: 5 visible gives i from
        // -3 to 3.
        int half = mVisibleItems / 2 + 1;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            // A positive offset moves every row up, toward later items.
            float y = centerY + i * h - mOffset;
            // 离中间越远越淡
            float fade = Math.min(1f, Math.abs(y - centerY) / (half * h));
            mTextPaint.setColor(mAdapter.getTextColor());
            // setAlpha must follow setColor, which also sets alpha; alpha is 255 at the center and
            // 51 at half rows away, and with half 3 a row one item away gets 187.
            mTextPaint.setAlpha((int) (255 * (1f - 0.8f * fade)));
            CharSequence shown = TextUtils.ellipsize(text, mTextPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), getPaddingLeft() + width / 2f, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass on when disabled or empty.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Halts a running fling but keeps the offset, so the finger resumes from where the
                // wheel stood; the snap comes on release.
                stopScrollingKeepOffset();
                mDownY = mLastY = y;
                mDragging = false;
                if (getParent() != null) {
                    // Keeps parent containers from taking over the vertical moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving up 30 px advances the position by 30 px, toward later items.
                    moveTo(position() + mLastY - y);
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pos = Math.round(position());
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    // Negated so an upward fling, negative in screen Y, scrolls toward later
                    // items.
                    int velocity = (int) -mVelocityTracker.getYVelocity();
                    // Cancel never flings; it only snaps.
                    if (Math.abs(velocity) > mMinFling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Cyclic bounds are so wide they are never hit; otherwise the fling stays
                        // between 0 and the last item's position.
                        int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = mCyclic ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight();
                        mScroller.fling(0, pos, 0, velocity, 0, 0, min, max);
                        if (mScroller.getFinalY() == pos) {
                            // 已在头尾, 朝外甩不动
                            mScroller.forceFinished(true);
                        }
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点中上下的某项: 滚到那一项
                    int rows = Math.round((y - getHeight() / 2f) / itemHeight());
                    // Height 220, item height 44, tap at y 170: (170 - 110) / 44 = 1.36 rounds to
                    // 1, a one-item scroll forward; a tap on the center row gives 0 and only
                    // snaps.
                    if (rows != 0) {
                        mScroller.startScroll(0, pos, 0, rows * itemHeight(), SNAP_DURATION);
                    }
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Starts the frame loop that runs any fling or tap scroll and then snaps;
                // mDragging is already false, so the snap is allowed.
                post(mScrollStep);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Like stopScrolling but leaves mOffset, for touch down.
     */
    private void stopScrollingKeepOffset() {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
    }
}
