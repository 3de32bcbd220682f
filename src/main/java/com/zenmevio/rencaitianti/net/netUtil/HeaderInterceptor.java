/*
 * Adds JSON and gzip headers, a random Nonce, a Timestamp, an optional Authorization token and a
 * Sign header to every request. Sign is computed by EncryUrl from a map holding the same Nonce and
 * Timestamp, every query parameter, any entries left in HttpMethods.headerMap, and the token.
 * Every value that feeds that map therefore has to be in place before the Sign header is added.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.net.EncryUrl;
import com.zenmevio.rencaitianti.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> encryptionParamsMap = new HashMap<>();

        //拼接随机数
        long RandomNum = (long) (Math.random() * 10000);
        //拼接时间戳
        String time = TimeUtils.getTime();


        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values. The Nonce is Math.random()*10000 truncated to a long, so
        // it falls between 0 and 9999.
        Request.Builder builder = request.newBuilder()
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("Nonce",RandomNum+"")
                .addHeader("Timestamp",time+"")
                .method(request.method(), request.body());

        //随机数
        encryptionParamsMap.put("Nonce", "" + RandomNum);
        //时间戳
        encryptionParamsMap.put("Timestamp", "" + time);

        // encodedQuery keeps percent escapes, so the signed values are in their encoded form. For
        // example "a=1&b=&c" gives a→"1", b→"" and c→"", while "x=1=2" gives x→"" because its
        // split has three parts.
        String query = chain.request().url().encodedQuery();

        if (query != null && query.length() > 0) {
            String[] queryique = query.split("&");
            for (String queryu : queryique) {
                if (queryu.split("=").length == 2) {
                    encryptionParamsMap.put(queryu.split("=")[0], queryu.split("=")[1]);
                } else {
                    encryptionParamsMap.put(queryu.split("=")[0], "");
                }
            }
        }

        // headerMap is shared static state, consumed by the next request that passes through here.
        // Its entries are signed but not sent as headers, and the map is then set to null. Callers
        // must therefore fill it just before issuing the request it belongs to.
        if (HttpMethods.headerMap != null) {
            for (Map.Entry<String, String> next : HttpMethods.headerMap.entrySet()) {
                encryptionParamsMap.put(next.getKey(), next.getValue());
            }
            HttpMethods.headerMap.clear();
            HttpMethods.headerMap = null;
        }

        // The token is both signed and sent as the Authorization header, so the signature changes
        // with login state.
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            encryptionParamsMap.put("Authorization", UserManager.getToken());
            builder.addHeader("Authorization", UserManager.getToken());
        }

        //签名
        builder.addHeader("Sign", EncryUrl.getEncryptionParams(encryptionParamsMap));
        builder.addHeader("Accept-Language", "zh-CN");
        return chain.proceed(builder.build());
    }
}
