/*
 * Each accessor opens one of two private preference files through the application context and
 * writes with apply. apply updates memory at once and saves to disk in the background. The plain
 * methods use the app file and the User methods the user file, so the same key in each is a
 * separate value. Missing keys read as "", 0 or the caller's default.
 */
package com.zenmevio.rencaitianti.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences in two files: app settings (first start, language, OSS credentials...) and
 * the logged-in user's data (the *User* methods), which logout overwrites.
 */
public class SPUtils {
    private static final String FILE_APP = "rencaitianti_config";
    private static final String FILE_USER = "rencaitianti_user";

    /**
     * The application context makes the lookup independent of which activity is passed.
     */
    private static SharedPreferences app(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_APP, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    public static String fetchString(Context context, String key) {
        // A missing key gives an empty string, never null.
        return app(context).getString(key, "");
    }

    public static void putBooble(Context context, String key, boolean value) {
        app(context).edit().putBoolean(key, value).apply();
    }

    public static boolean fetchBooble(Context context, String key, boolean defValue) {
        return app(context).getBoolean(key, defValue);
    }

    public static void putUserString(Context context, String key, String value) {
        user(context).edit().putString(key, value).apply();
    }

    public static String fetchUserString(Context context, String key) {
        return user(context).getString(key, "");
    }

    public static void putUserBooble(Context context, String key, boolean value) {
        user(context).edit().putBoolean(key, value).apply();
    }

    public static boolean fetchUserBooble(Context context, String key, boolean defValue) {
        return user(context).getBoolean(key, defValue);
    }

    public static void putUserInt(Context context, String key, int value) {
        user(context).edit().putInt(key, value).apply();
    }

    public static int fetchUserInt(Context context, String key) {
        // A missing key gives 0, so a stored 0 cannot be told apart from unset.
        return user(context).getInt(key, 0);
    }
}
