/*
 * Matisse's image picker loads thumbnails through this engine. Glide fetches each as a bitmap,
 * centre-cropped to a resize-by-resize square, and shows a default icon until it is ready.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenmevio.rencaitianti.R;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's thumbnail loading, on Glide.
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .centerCrop()
                        .placeholder(R.mipmap.icon_default_200x200))
                .into(imageView);
    }
}
