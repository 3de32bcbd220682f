/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each view is added to the container
 * when the pager requests its position and removed when the pager destroys that position. Each
 * view also serves as its own page key. Page taps go to an optional listener with the view and its
 * index.
 */
package com.zenmevio.rencaitianti.adapter.paihangbang;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class PaihangbangViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> mImages;
    private OnPagerItemClickListener onPagerItemClickListener;

    public PaihangbangViewPagerAdapter(ArrayList<View> images) {
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so a plain identity comparison
        // is enough to match them.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A view can have only one parent, so this depends on destroyItem removing the view before
        // the pager instantiates the same position again.
        container.addView(mImages.get(position));
        // The click listener is re-attached each time the page is instantiated, and it captures
        // this position so the callback reports the right index.
        mImages.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPagerItemClickListener != null) {
                    onPagerItemClickListener.onPagerClick(mImages.get(position), position);
                }
            }
        });
        return mImages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same list entry by position, which matches the view added for that position.
        container.removeView(mImages.get(position));
    }

    public void setOnPagerItemClickListener(OnPagerItemClickListener onPagerItemClickListener) {
        this.onPagerItemClickListener = onPagerItemClickListener;
    }

    public interface OnPagerItemClickListener {
        void onPagerClick(View v, int position);
    }
}
