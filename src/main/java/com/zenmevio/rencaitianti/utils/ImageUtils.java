/*
 * Loads a downsampled bitmap in two decodes. A bounds-only pass reads the image size, then a real
 * decode uses the sample size calculateInSampleSize derives from it.
 */
package com.zenmevio.rencaitianti.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * 按目标尺寸压缩读取图片：decodes with the largest power-of-two sample size that keeps the
     * image at least reqWidth x reqHeight.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the first decode returns no bitmap and only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // A zero or negative target means no downsampling.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Doubles while the next halving still meets both limits. For 4000x3000 with 1000x1000
        // requested: 2 gives 2000x1500, which passes; 4 would give 750 in height, which fails, so
        // the result is 2.
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
