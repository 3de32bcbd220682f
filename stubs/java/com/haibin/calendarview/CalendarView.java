// Stand-in for CalendarView (com.haibin.calendarview): a month grid that marks scheme days, selects a day
// on tap and turns to the next/previous month on a horizontal swipe.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The whole month is drawn by this one View, whereas the library's CalendarView is a FrameLayout
 * holding month and week pagers, so those child views are absent here.
 */
public class CalendarView extends View {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls onCalendarOutOfRange; the library calls it
         * when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear, mCurMonth, mCurDay;
    private int mYear, mMonth;
    private int mSelectedDay;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnYearChangeListener mYearListener;
    private OnCalendarSelectListener mSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = mYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = mSelectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    turnMonth(vx < 0 ? 1 : -1);
                }
                return true;
            }
        });
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the month's first day. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private void turnMonth(int delta) {
        int oldYear = mYear;
        mMonth += delta;
        if (mMonth > 12) {
            mMonth = 1;
            mYear++;
        } else if (mMonth < 1) {
            mMonth = 12;
            mYear--;
        }
        if (mYear != oldYear && mYearListener != null) {
            mYearListener.onYearChange(mYear);
        }
        select(mYear == mCurYear && mMonth == mCurMonth ? mCurDay : 1, false);
    }

    private void select(int day, boolean isClick) {
        mSelectedDay = day;
        invalidate();
        if (mSelectListener != null) {
            Calendar selected = mSchemes.get(Calendar.key(mYear, mMonth, day));
            if (selected == null) {
                selected = new Calendar();
                selected.setYear(mYear);
                selected.setMonth(mMonth);
                selected.setDay(day);
            }
            mSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / 7f;
    }

    private int dayAt(float x, float y) {
        int row = (int) (y / cellHeight()) - 1;
        int column = (int) (x / cellWidth());
        int day = row * 7 + column - firstColumn() + 1;
        return row < 0 || day < 1 || day > daysInMonth() ? 0 : day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = cellWidth(), h = cellHeight();
        mPaint.setTextSize(h * 0.35f);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], w * (i + 0.5f), h * 0.6f, mPaint);
        }
        int first = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            float cx = w * (cell % 7 + 0.5f), cy = h * (cell / 7 + 1.5f);
            Calendar scheme = mSchemes.get(Calendar.key(mYear, mMonth, day));
            int textColor = Color.DKGRAY;
            if (scheme != null) {
                mPaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, mPaint);
                textColor = Color.WHITE;
            } else if (day == mSelectedDay) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, mPaint);
            }
            mPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), cx, cy + mPaint.getTextSize() * 0.35f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
