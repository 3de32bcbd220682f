/*
 * Logs each request URL and, once the call returns, the response URL and body text, both at error
 * level under the tag "Rank".
 */
package com.zenmevio.rencaitianti.net.netUtil;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Log.e("Rank", String.format("发送请求 %s", request.url()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // peekBody copies up to 1 MiB (1,048,576 bytes) without consuming the body, so later
        // readers still get the full response.
        ResponseBody responseBody = response.peekBody(1024 * 1024);


        // String.format ignores arguments beyond its two %s placeholders, so only the URL and the
        // body text appear in the log.
        Log.e("Rank", String.format("接收响应: [%s] %n返回json:%s",

                response.request().url(),
                responseBody.string(),
                (t2 - t1) / 1e6d,
                response.headers()));

        return response;
    }
}
