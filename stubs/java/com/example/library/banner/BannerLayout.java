// Stand-in for the RecyclerBanner library's BannerLayout: a horizontal, page-snapping RecyclerView that
// advances one page every few seconds while auto-play is on and nobody touches it.
package com.example.library.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One runnable, posted by schedule(), moves to the next page and then posts itself again.
 * schedule() first drops any pending post, so setAutoPlaying, lifting a finger and attaching each
 * restart the full delay without queuing a second post. After the last item it jumps to position 0
 * without animating, and detaching cancels the pending post.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onRankClick(int rank);
    }

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private int mAutoPlayDuration = 4000;
    private boolean mAutoPlaying;
    private boolean mTouching;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (mAutoPlaying && !mTouching && adapter != null && adapter.getItemCount() > 1) {
                int current = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (current == RecyclerView.NO_POSITION) {
                    current = mLayoutManager.findFirstVisibleItemPosition();
                }
                int next = current + 1 >= adapter.getItemCount() ? 0 : current + 1;
                if (next == 0) {
                    mRecyclerView.scrollToPosition(0);
                } else {
                    mRecyclerView.smoothScrollToPosition(next);
                }
            }
            schedule();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setAutoPlayDuration(int duration) {
        mAutoPlayDuration = duration;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        schedule();
    }

    private void schedule() {
        removeCallbacks(mNextPage);
        if (mAutoPlaying && isAttachedToWindow()) {
            postDelayed(mNextPage, mAutoPlayDuration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
