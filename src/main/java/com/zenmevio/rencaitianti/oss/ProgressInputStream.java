/*
 * Wraps a stream and reports read progress to an OSS progress callback. Only the single-byte read
 * is overridden, and InputStream's bulk reads call read() by default, so bulk reads are counted as
 * well.
 */
package com.zenmevio.rencaitianti.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    public ProgressInputStream(InputStream inputStream, OSSProgressCallback callback, long totalSize) {
        this.stream = inputStream;
        this.progressCallback = callback;
        this.totalSize = totalSize;

        // The step is about 1% of the total. For example, a total of 1050 gives a step of 10, so
        // progress is reported every 10 bytes. At 100 or below, the step stays 1 and every byte is
        // reported.
        if (this.totalSize > 100) {
            step = this.totalSize / 100;
        }
    }

    @Override
    public int read() throws IOException {
        int data = stream.read();
        currentSize += 1;

        // The equality check reports the final count even when the total is not a multiple of the
        // step.
        if (currentSize % step == 0 || currentSize == totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }

        return data;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }


    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long currentSize = 0;
    private long totalSize;
    private long step = 1;
}
