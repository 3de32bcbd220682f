/*
 * One instance per process queues downloads on a single worker thread, so files arrive one after
 * another in submission order. mTasks maps each url to its Future and is guarded by the instance
 * lock, both from callers and when a finished task removes itself. Each download writes to a .tmp
 * file and renames it only after the whole body is copied. That ordering lets getPlayUrl take any
 * existing cache file as complete.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zenmevio.rencaitianti.net.EncoderData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 视频预加载: each list item bound in the video pager downloads its video into the cache dir in
 * the background; getPlayUrl then plays the local copy once it is complete, else the remote url.
 * A task whose item leaves the screen is cancelled.
 */
public class PreloadManager {
    /**
     * Created lazily by getInstance under the class lock; the first context passed fixes the cache
     * dir, and later contexts are ignored.
     */
    private static PreloadManager sPreloadManager;

    private final File mCacheDir;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * A single worker: a queued task waits for every earlier one to finish.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> mTasks = new HashMap<>();

    private PreloadManager(Context context) {
        // Uses the application context, so the singleton holds no activity.
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * @param position the item's position in the list
     */
    public synchronized void addPreloadTask(final String rawUrl, int position) {
        // Skips empty urls, urls already queued or downloading, and urls whose cache file already
        // exists.
        if (TextUtils.isEmpty(rawUrl) || mTasks.containsKey(rawUrl) || cacheFile(rawUrl).exists()) {
            return;
        }
        mTasks.put(rawUrl, mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                download(rawUrl);
                // This runs on the worker thread, so it takes the same monitor as addPreloadTask
                // and removePreloadTask before touching the map.
                synchronized (PreloadManager.this) {
                    mTasks.remove(rawUrl);
                }
            }
        }));
    }

    public synchronized void removePreloadTask(String rawUrl) {
        Future<?> task = mTasks.remove(rawUrl);
        if (task != null) {
            // cancel(true) drops a queued task or interrupts a running one; download checks the
            // interrupt flag between chunks.
            task.cancel(true);
        }
    }

    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File file = cacheFile(rawUrl);
        // A missing file, including one still being written under its .tmp name, falls back to the
        // remote url.
        return file.exists() ? Uri.fromFile(file).toString() : rawUrl;
    }

    private File cacheFile(String rawUrl) {
        // The file name is EncoderData.EncoderByMd5 of the url, so the same url maps to the same
        // file on every call.
        return new File(mCacheDir, EncoderData.EncoderByMd5(rawUrl));
    }

    private void download(String rawUrl) {
        File target = cacheFile(rawUrl);
        File tmp = new File(mCacheDir, target.getName() + ".tmp");
        try {
            mCacheDir.mkdirs();
            Response response = mClient.newCall(new Request.Builder().url(rawUrl).build()).execute();
            ResponseBody body = response.body();
            // A non-success status or a missing body closes the response and writes no file.
            if (!response.isSuccessful() || body == null) {
                response.close();
                return;
            }
            InputStream in = body.byteStream();
            OutputStream out = null;
            try {
                out = new FileOutputStream(tmp);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    // Returning here skips the rename, and the outer finally then deletes the
                    // partial tmp file.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                if (out != null) {
                    out.close();
                }
                response.close();
            }
            // The rename comes after both the file and the response are closed, so the cache name
            // appears only once the copy is complete.
            tmp.renameTo(target);
        } catch (Exception e) {
            // a failed preload leaves the remote url in use
        } finally {
            // After a successful rename the tmp file no longer exists, so this delete matters only
            // after a failure or an interrupt.
            tmp.delete();
        }
    }
}
