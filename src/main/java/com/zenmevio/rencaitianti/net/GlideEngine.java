/*
 * Loads pictures for PictureSelector with Glide through one shared instance. Full pictures load as
 * they are. Grid cells are decoded at 200x200 and centre-cropped, and a default picture shows
 * until the load ends.
 */
package com.zenmevio.rencaitianti.net;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.zenmevio.rencaitianti.R;

/**
 * PictureSelector's picture loading, on Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // override(200, 200) keeps each thumbnail small in memory, whatever the size of the source
        // picture.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop()
                        .placeholder(R.mipmap.icon_default_200x200))
                .into(imageView);
    }
}
