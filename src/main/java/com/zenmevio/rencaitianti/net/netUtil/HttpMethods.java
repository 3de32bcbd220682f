/*
 * Holds one Retrofit client, built for the base address that is current when it is built, and
 * hands out its HttpApi. Every call to getInstance compares the stored address with
 * URLConstant.BASE_URL_CURRENT and rebuilds the client when they differ, so a new address takes
 * effect on the next request. The map-taking getInstance first replaces the shared headerMap, so
 * it has to be called right before the request those parameters belong to. toSubscribe runs a call
 * on the io scheduler and delivers its results on the main thread.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.netApi.HttpApi;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit/OkHttp singleton for URLConstant.BASE_URL_CURRENT; built again when that address has
 * changed since the last build.
 */
public class HttpMethods {
    /**
     * Value in seconds, used separately for the connect, read and write timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * 50 MiB limit for the on-disk response cache.
     */
    private static final long CACHE_SIZE = 50 * 1024 * 1024;
    private static HttpMethods sInstance;

    /**
     * Extra signature parameters for the next request; HeaderInterceptor adds them to the Sign and
     * then clears this field.
     */
    public static Map<String, String> headerMap;

    private final String baseUrl;
    private final HttpApi httpApi;

    private HttpMethods() {
        // Recorded so that getInstance can tell when the current address has moved on.
        baseUrl = URLConstant.BASE_URL_CURRENT;
        // Application interceptors run in the order they are added: header, then logging, then
        // cache. NetworkInterceptor sits closer to the wire and sees each network round trip.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new NetworkInterceptor());
        // The disk cache is attached only when the application object exists; without it the
        // client runs with no cache.
        if (App.getApplication() != null) {
            builder.cache(new Cache(new File(App.getApplication().getCacheDir(), "httpCache"), CACHE_SIZE));
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        httpApi = retrofit.create(HttpApi.class);
    }

    public static synchronized HttpMethods getInstance() {
        // A rebuild replaces the singleton. An HttpApi taken earlier from getHttpApi keeps its old
        // client and its old address.
        if (sInstance == null || !sInstance.baseUrl.equals(URLConstant.BASE_URL_CURRENT)) {
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    /**
     * @param headers parameters that go into the Sign of the next request only (e.g. a JSON body
     *                under the key "")
     */
    public static HttpMethods getInstance(Map<String, ?> headers) {
        // A fresh map on every call, so parameters from an earlier call never carry over; each
        // value becomes a string, and null stays null.
        headerMap = new HashMap<>();
        for (Map.Entry<String, ?> e : headers.entrySet()) {
            headerMap.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return getInstance();
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public <T> void toSubscribe(Observable<BaseResponse<T>> observable, DisposableObserver<BaseResponse<T>> observer) {
        // unsubscribeOn keeps the disposal of the network call off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
