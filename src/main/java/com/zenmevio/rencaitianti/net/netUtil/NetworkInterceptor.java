/*
 * Replaces the body of every HTTP 200 response with its gunzipped bytes when GZIPUtils detects
 * gzip in the headers, and keeps the original content type. Responses with other status codes pass
 * through untouched. When a request sets Accept-Encoding: gzip itself, as HeaderInterceptor does,
 * OkHttp leaves the body compressed, which is why the body is decompressed here.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import com.zenmevio.rencaitianti.utils.GZIPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解压
 */

public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response unzippedResponse = null;
        if (response.code() == 200) {
            MediaType contentType = response.body().contentType();
            // bytes() reads the whole body into memory and consumes it. The response must
            // therefore be rebuilt with a new body even when no unzipping happens.
            byte[] compressBytes = response.body().bytes();
            byte[] unzipBytes;
            if (GZIPUtils.isGzip(response.headers())) {
                unzipBytes = GZIPUtils.uncompress(compressBytes);
            } else {
                unzipBytes = compressBytes;
            }
            ResponseBody responseBody = ResponseBody.create(contentType, unzipBytes);
            unzippedResponse = response.newBuilder().body(responseBody).build();
        }
        if (null != unzippedResponse) {
            return unzippedResponse;
        }
        return response;
    }

}
