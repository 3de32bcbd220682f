package com.zenmevio.rencaitianti.utils;

/**
 * Page events of the full-screen video pager (views.ViewPagerLayoutManager).
 */
public interface OnViewPagerListener {
    /**
     * The first page is laid out.
     */
    void onInitComplete();

    /**
     * A page left the screen.
     *
     * @param isNext true when scrolling on to the next page
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * A page settled on screen.
     *
     * @param isBottom true for the last page
     */
    void onPageSelected(int position, boolean isBottom);
}
