/*
 * Wraps Glide image loading in static helpers that put a URL or path into an ImageView with
 * different placeholder, error and shape options. Each helper starts a request bound to a context,
 * mostly the view's own, and returns at once, and Glide then fills the view when loading ends. The
 * private constructor and getInstance provide one lazily created shared instance, although the
 * loading helpers are static and need none.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenmevio.rencaitianti.R;

public class GlideUtil {
    /**
     * Holds the single instance, created on the first getInstance call.
     */
    private static GlideUtil glideUtil;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        if (glideUtil == null) {
            glideUtil = new GlideUtil();
        }
        return glideUtil;
    }

    public static void displayGif(String content, ImageView imageView) {
        // No placeholder or error image is set, and Glide detects animated GIF data on its own.
        Glide.with(imageView.getContext()).load(content).into(imageView);
    }

    public static void displayEspImage(String content, ImageView imageView) {
        if (imageView.getContext()==null){
            return;
        }
        try{
            Glide.with(imageView.getContext())
                    .load(content)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_default_200x200)
                            .error(R.mipmap.icon_default_200x200))
                    .addListener(new RequestListener<Drawable>() {
                        // Returning false lets Glide carry on with its normal handling and show
                        // the error drawable.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded image into the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);

        }catch (Exception e){
            // Exceptions from starting the load, such as Glide's IllegalArgumentException for a
            // destroyed Activity, are logged here and not rethrown.
            e.printStackTrace();
            Log.e("TAG", "displayEspImage: "+e.getMessage() );
        }
    }

    public static void displayEspImage(String content, ImageView imageView, int placeholder) {
        if (imageView.getContext()==null){
            return;
        }
        // The given resource serves as both placeholder and error image, and unlike the overload
        // above, exceptions here reach the caller.
        Glide.with(imageView.getContext())
                .load(content)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(imageView);
    }

    /**
     * 加载图片，使用模糊默认图作为占位图和错误图
     *
     * @param context
     * @param content
     * @param imageView
     */
    public static void displayGaussian(Context context, String content, ImageView imageView) {
        if (context==null){
            return;
        }
        // This uses the caller's context rather than the view's, so the request follows that
        // context's lifecycle.
        Glide.with(context)
                .load(content)
                .apply(new RequestOptions()
                        .error(R.mipmap.stackblur_default)
                        .placeholder(R.mipmap.stackblur_default))
                .into(imageView);
    }

    public static void displayCircle(String content, ImageView imageView) {
        if (imageView.getContext()==null){
            return;
        }
        // GlideCircleTransform is applied to the loaded image only, while placeholder and error
        // drawables are shown as they are.
        Glide.with(imageView.getContext())
                .load(content)
                .apply(new RequestOptions()
                        .error(R.mipmap.icon_default_200x200)
                        .placeholder(R.mipmap.icon_default_200x200)
                        .transform(new GlideCircleTransform(imageView.getContext())))
                .into(imageView);

    }

}
