// Stand-in for PictureSelector's ImageEngine: how the picker and its preview load pictures (the app supplies one on Glide).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** A full-size picture, for the preview. url: a file path or a web address. */
    void loadImage(Context context, String url, ImageView imageView);

    /** A thumbnail for the picker's grid. url: a file path (image or video). */
    void loadGridImage(Context context, String url, ImageView imageView);
}
