// Stand-in for Transferee's ImageLoader: how the viewer gets an image into a page.
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    interface Callback {
        void onFinish(boolean success);
    }

    /** Shows imageUrl in imageView (placeholder until it arrives, may be null) and then calls callback. */
    void showImage(String imageUrl, ImageView imageView, Drawable placeholder, Callback callback);
}
