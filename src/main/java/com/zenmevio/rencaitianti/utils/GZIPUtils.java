/*
 * Helpers for gzip-encoded HTTP bodies: isGzip reads the OkHttp response headers, and uncompress
 * inflates the raw bytes entirely in memory.
 */
package com.zenmevio.rencaitianti.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;

public class GZIPUtils {

    public static boolean isGzip(Headers headers) {
        String encoding = headers.get("Content-Encoding");
        // A missing header gives false; the match ignores case and accepts a substring, so "GZIP"
        // also counts.
        return encoding != null && encoding.toLowerCase().contains("gzip");
    }

    /**
     * 解压gzip数据
     */
    public static byte[] uncompress(byte[] bytes) throws IOException {
        // Null or empty input comes back unchanged instead of reaching GZIPInputStream, which
        // needs a gzip header to read.
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            // Copies in 4 KB chunks until read returns -1.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closing in finally releases the stream even when corrupt data throws partway; the
            // IOException still reaches the caller.
            in.close();
        }
        return out.toByteArray();
    }
}
