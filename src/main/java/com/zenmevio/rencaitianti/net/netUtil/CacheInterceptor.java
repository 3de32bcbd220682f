/*
 * Makes OkHttp read from its cache when NetUtil reports no network connection, then proceeds and
 * returns the original response. The response copies built after the call are discarded, so their
 * Cache-Control values never take effect.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With FORCE_CACHE, OkHttp answers only from its cache. If nothing is cached, it produces
        // a 504 response instead of using the network.
        if (!NetUtil.isNetworkConnected()) {
            //没网强制从缓存读取(必须得写，不然断网状态下有可能退出应用，即使有网络拿到的还是无网的状态)
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originalResponse = chain.proceed(request);
        //下面构建的响应不会被返回，返回的是原始响应
        if (!NetUtil.isNetworkConnected()) {
            //无网络时
            int maxAge = 0;
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("rencaitianti")
                    .build();
        } else {
            //有网络时配置28天
            int maxStale = 60 * 60 * 24 * 28;
            // maxStale works out to 60*60*24*28 = 2,419,200 seconds.
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("rencaitianti")
                    .build();
        }
        return originalResponse;
    }
}
