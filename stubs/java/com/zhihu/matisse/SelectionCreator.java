// Stand-in for Matisse's SelectionCreator: the options of one picture selection, handed to the PictureSelector stand-in.
package com.zhihu.matisse;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public final class SelectionCreator {

    private final Activity activity;
    private final PictureSelectionModel model;

    SelectionCreator(Activity activity) {
        this.activity = activity;
        model = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).isReturnEmpty(false);
    }

    /** Selected cells show their number (the picker always does). */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        model.maxSelectNum(maxSelectable);
        return this;
    }

    /** Cell size in pixels: the grid gets as many columns as fit the screen. */
    public SelectionCreator gridExpectedSize(int size) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        model.imageSpanCount(size > 0 ? Math.max(1, width / size) : 4);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        model.setRequestedOrientation(orientation);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        model.themeStyle(themeId);
        return this;
    }

    public SelectionCreator imageEngine(final ImageEngine engine) {
        model.loadImageEngine(new com.luck.picture.lib.engine.ImageEngine() {
            @Override
            public void loadImage(android.content.Context context, String url, ImageView imageView) {
                loadGridImage(context, url, imageView);
            }

            @Override
            public void loadGridImage(android.content.Context context, String url, ImageView imageView) {
                Uri uri = url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url));
                engine.loadThumbnail(context, imageView.getWidth(), imageView, uri);
            }
        });
        return this;
    }

    /** Puts a camera cell first in the grid. */
    public SelectionCreator capture(boolean enable) {
        model.isCamera(enable);
        return this;
    }

    /** Photos are kept in the app's own picture folder, so no FileProvider authority is needed. */
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public void forResult(int requestCode) {
        model.forResult(requestCode);
    }
}
