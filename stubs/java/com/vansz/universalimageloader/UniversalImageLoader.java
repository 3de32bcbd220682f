// Stand-in for Transferee's UniversalImageLoader module: loads the viewer's images, here through the served Glide.
package com.vansz.universalimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

public class UniversalImageLoader implements ImageLoader {

    private final Context context;

    private UniversalImageLoader(Context context) {
        this.context = context;
    }

    public static UniversalImageLoader with(Context context) {
        return new UniversalImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, Drawable placeholder, final Callback callback) {
        Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholder)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onFinish(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        callback.onFinish(true);
                        return false;
                    }
                })
                .into(imageView);
    }
}
