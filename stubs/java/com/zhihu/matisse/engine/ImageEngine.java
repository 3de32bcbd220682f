// Stand-in for Matisse's ImageEngine: how the picker loads its thumbnails (the app supplies one on Glide).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** A square thumbnail of about resize pixels for the picture at uri. */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
