// Stand-in for PictureSelector's PictureSelectionModel: the options of one selection, and its start
// (PictureSelectorActivity) or an external preview of given media.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** Engines stay set for later selections and previews. */
    static ImageEngine sImageEngine;
    static CacheResourcesEngine sCacheEngine;

    final Activity activity;
    final int chooseMode;
    final boolean openCamera;
    int themeId;
    int orientation = -1;
    int maxSelectNum = 9;
    int minSelectNum;
    int maxVideoSelectNum;
    int spanCount = 4;
    int minimumCompressKb = 100;
    boolean single;
    boolean returnEmpty;
    boolean camera;
    boolean compress;
    boolean crop;
    final List<LocalMedia> selection = new ArrayList<>();
    OnResultCallbackListener<LocalMedia> listener;

    PictureSelectionModel(Activity activity, int chooseMode, boolean openCamera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.openCamera = openCamera;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        themeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        orientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        sImageEngine = engine;
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        sCacheEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        spanCount = imageSpanCount;
        return this;
    }

    /** Lets "完成" return an empty selection. */
    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    /** Puts a camera cell first in the grid. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        camera = isCamera;
        return this;
    }

    /** Picked pictures get a smaller JPEG copy in compressPath. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Pictures up to this size (KB) are not recompressed; compressPath is then the file itself. */
    public PictureSelectionModel minimumCompressSize(int size) {
        minimumCompressKb = size;
        return this;
    }

    /** The media already chosen; they start out selected. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selection.clear();
        if (selectionMedia != null) {
            selection.addAll(selectionMedia);
        }
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        single = selectionMode == PictureConfig.SINGLE;
        return this;
    }

    /** Picked pictures get a square copy (cut from the middle) in cutPath. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        crop = enableCrop;
        return this;
    }

    // Looks of the library's own screens, which this stand-in draws plainly: accepted and not used.

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean value) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean value) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    // ---- start

    /** The result goes to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        this.listener = listener;
        PictureSelectorActivity.sModel = this;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }

    /** The result goes to onActivityResult; read it with PictureSelector.obtainMultipleResult. */
    public void forResult(int requestCode) {
        listener = null;
        PictureSelectorActivity.sModel = this;
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /** Shows the media full screen, starting at position; a tap closes the preview. */
    public void openExternalPreview(int position, final List<LocalMedia> list) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                PhotoView photo = new PhotoView(activity);
                photo.setOnClickListener(v -> dialog.dismiss());
                container.addView(photo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                showImage(activity, displayPath(activity, list.get(i)), photo, false);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** The copy to show: compressed, else cut, else the original; a cached file for a web picture. */
    private static String displayPath(Context context, LocalMedia media) {
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        if (media.isHttpPic() && sCacheEngine != null) {
            String cached = sCacheEngine.onCachePath(context, path);
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
        }
        return path;
    }

    static void showImage(Context context, String path, ImageView view, boolean thumbnail) {
        if (sImageEngine != null) {
            if (thumbnail) {
                sImageEngine.loadGridImage(context, path, view);
            } else {
                sImageEngine.loadImage(context, path, view);
            }
        } else {
            Glide.with(context).load(path).into(view);
        }
    }
}
