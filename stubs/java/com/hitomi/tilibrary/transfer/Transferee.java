// Stand-in for Transferee: a full-screen image viewer, one swipeable page per image, each shown with
// its thumbnail until the full image has loaded; a tap closes it, a long press goes to the listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class Transferee {

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        final TransferConfig cfg = config;
        final List<String> urls = cfg.sourceImageList;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(context);
                page.setTag(position);
                final ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap only dismisses the dialog; Transferee itself first animates the image back
                // onto its thumbnail.
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    if (cfg.longClickListener != null) {
                        cfg.longClickListener.onLongClick(image, urls.get(position), position);
                    }
                    return true;
                });
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (cfg.progressIndicator != null) {
                    cfg.progressIndicator.attach(page);
                }
                container.addView(page);
                if (!cfg.justLoadHitImage || position == pager.getCurrentItem()) {
                    load(page, position);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (cfg.indexIndicator != null) {
                    cfg.indexIndicator.onShow(position, urls.size());
                }
                View page = pager.findViewWithTag(position);
                if (page != null) {
                    load((FrameLayout) page, position);
                }
            }
        });
        if (cfg.indexIndicator != null) {
            cfg.indexIndicator.attach(root);
            cfg.indexIndicator.onShow(cfg.nowThumbnailIndex, urls.size());
        }
        // The viewer opens straight on this page, without Transferee's zoom-in from the thumbnail.
        pager.setCurrentItem(cfg.nowThumbnailIndex, false);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Loads a page's image once; its spinner (the page's second child, if any) goes when it is done. */
    private void load(FrameLayout page, int position) {
        final ImageView image = (ImageView) page.getChildAt(0);
        if (image.getTag() != null || config.imageLoader == null) {
            return;
        }
        image.setTag(Boolean.TRUE);
        final View progress = page.getChildCount() > 1 ? page.getChildAt(1) : null;
        config.imageLoader.showImage(config.sourceImageList.get(position), image, thumbnail(position),
                success -> {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                });
    }

    private Drawable thumbnail(int position) {
        if (config.recyclerView == null || config.recyclerView.getLayoutManager() == null) {
            return null;
        }
        View item = config.recyclerView.getLayoutManager().findViewByPosition(position);
        View thumb = item == null ? null : item.findViewById(config.imageId);
        return thumb instanceof ImageView ? ((ImageView) thumb).getDrawable() : null;
    }
}
