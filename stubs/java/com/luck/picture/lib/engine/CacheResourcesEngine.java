// Stand-in for PictureSelector's CacheResourcesEngine: finds the local cached copy of a web picture.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    /** The path of the cached file for url, or null/empty when there is none. */
    String onCachePath(Context context, String url);
}
