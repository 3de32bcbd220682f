package com.zenmevio.rencaitianti;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the launcher share: the backend stand-in, the main looper, started activities, accounts. */
public final class Harness {
    private static BackendServer backend;
    private static int phones;

    private Harness() { }

    /**
     * One backend stand-in for the whole run (the app builds its HTTP client once per sandbox),
     * and the app pointed at it through its own setting.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        URLConstant.BASE_URL_CURRENT = backend.baseUrl();
        URLConstant.ImgUrl = backend.baseUrl();
        return backend;
    }

    /** Idles the main looper (where RxJava answers arrive) until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(10);
        }
    }

    /**
     * Taps a view the way a person does, one tap per frame: ButterKnife's click listeners share one
     * static flag that a runnable posted to the main looper turns back on after each tap.
     */
    public static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick()) throw new AssertionError("nothing listens on " + view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, delayed tasks included. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** The intent of the next activity that {@code from} starts, waiting up to millis; null if none. */
    public static Intent nextStarted(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) return intent;
            sleep(10);
        }
        return null;
    }

    /** The next activity that {@code from} starts, of the given type, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from, 10_000);
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + ", started " + intent.getComponent().getClassName());
        }
        return type.cast(build(intent));
    }

    public static Activity build(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no test has used yet in this run. */
    public static synchronized String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /**
     * Makes an account through the stand-in's register endpoints, as the register screen does;
     * with a major, it is also bound (TrueName, MajorId) as the info screen does. Returns a token.
     */
    public static String register(String phone, String password, String realName, int majorId) {
        BackendServer server = backend();
        post("App/User/RegisterSendCode?phone=" + phone, null);
        String code = server.smsCode(phone);
        post("App/User/VerificationCode?phone=" + phone + "&code=" + code + "&SendType=1&isPhone=true", null);
        post("App/User/PhoneRegister?Phone=" + phone + "&PassWord=" + password + "&Code=" + code, null);
        JsonObject user = post("App/User/Login?phone=" + phone + "&pwd=" + EncoderData.EncoderByMd5(password)
                + "&isApp=true", null);
        String token = user.getAsJsonObject("Data").get("Token").getAsString();
        if (majorId != 0) {
            post("App/User/BindingMajorAndName?TrueName=" + realName + "&MajorId=" + majorId, token);
        }
        return token;
    }

    private static JsonObject post(String path, String token) {
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), ""));
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!body.get("Status").getAsBoolean()) throw new AssertionError(path + ": " + body);
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
