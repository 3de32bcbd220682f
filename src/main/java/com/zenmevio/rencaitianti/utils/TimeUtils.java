/*
 * Timestamp helpers: getTime gives the current time in milliseconds as a string, and
 * timeStamp2Date formats a timestamp in seconds in the device's default time zone.
 */
package com.zenmevio.rencaitianti.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 时间戳（秒）转日期字符串
     *
     * @param seconds 秒
     * @param format  e.g. "yyyy-MM-dd HH:mm"; empty means "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Seconds are multiplied by 1000 for Date, so "60" becomes 60000 ms, one minute after the
        // epoch. A non-numeric string throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(seconds) * 1000));
    }
}
