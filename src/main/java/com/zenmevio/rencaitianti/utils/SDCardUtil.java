/*
 * Puts image files in one picture directory. getFilePathFromUri turns a picked uri into a readable
 * path, copying the content there when no usable path exists. saveToSdCard writes a bitmap there
 * as JPEG. Both name files through newPictureFile and signal I/O failure by return value, null and
 * "" respectively.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenmevio.rencaitianti.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SDCardUtil {

    /**
     * 图片保存目录: the app's external pictures dir, or its cache dir without external storage.
     */
    private static File newPictureFile() throws IOException {
        // createTempFile adds random characters after the prefix, so two calls in the same
        // millisecond still get different files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", getPictureDir());
    }

    private static File getPictureDir() {
        // getExternalFilesDir returns null when external storage is unavailable, which selects the
        // cache dir.
        File dir = App.getApplication().getExternalFilesDir("pictures");
        if (dir == null) {
            dir = new File(App.getApplication().getCacheDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Local path of a file or content uri; content that has no file path is copied into the
     * picture dir first.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme is taken as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column. When it is absent or null, the method falls
            // through to copying the content.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // A failed query is not fatal; the copy below still runs.
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A path is returned only if this process can read it; otherwise the content is copied
        // instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            File file = newPictureFile();
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // With no stream from the provider the method returns null.
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // Returns the copy's path; the file stays in the picture dir.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 保存图片为jpg, returns its path ("" if it could not be written)
     */
    public static String saveToSdCard(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        FileOutputStream out = null;
        try {
            File file = newPictureFile();
            out = new FileOutputStream(file);
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Failure returns an empty string here, whereas getFilePathFromUri returns null.
            return "";
        } finally {
            close(out);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace the result already chosen.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
