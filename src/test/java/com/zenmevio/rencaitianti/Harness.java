package com.zenmevio.rencaitianti;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Signs in as the login screen does (Login endpoint, then UserManager.setUser and the token),
     * so the screens that follow act as this account. Returns the account's UserId.
     */
    public static String signIn(String phone, String password) {
        JsonObject data = post("App/User/Login?phone=" + phone + "&pwd=" + EncoderData.EncoderByMd5(password)
                + "&isApp=true", null).getAsJsonObject("Data");
        User user = new Gson().fromJson(data, User.class);
        UserManager.setUser(user);
        UserManager.saveToken(user.Token);
        UserManager.saveMobilePhone(phone);
        UserManager.setIsLogin(true);
        return user.UserId;
    }

    /** A POST to the stand-in as the app sends it (query parameters, optional JSON body); fails on Status false. */
    public static JsonObject post(String path, String token) {
        return call(path, token, "");
    }

    public static JsonObject call(String path, String token, String jsonBody) {
        return send(new Request.Builder().url(backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), jsonBody)), token, path);
    }

    /** A GET to the stand-in; fails on Status false. */
    public static JsonObject get(String path, String token) {
        return send(new Request.Builder().url(backend().baseUrl() + path), token, path);
    }

    private static JsonObject send(Request.Builder request, String token, String path) {
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!body.get("Status").getAsBoolean()) throw new AssertionError(path + ": " + body);
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text shown under view (TextViews, depth first). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first shown view under root whose text is (or, for a container, holds) text; null if none. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first fragment of this type the activity holds, child fragments included; null if none. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
