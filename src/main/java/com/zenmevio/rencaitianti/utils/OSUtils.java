package com.zenmevio.rencaitianti.utils;

import android.os.Build;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSUtils {

    /**
     * Meizu's Flyme names itself in the build display id, e.g. "Flyme OS 4.5.4.2U" or "Flyme 6.3.0.0A".
     */
    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY;
        if (display == null) {
            return false;
        }
        Matcher m = Pattern.compile("flyme[^0-9]*(\\d+)").matcher(display.toLowerCase(Locale.ROOT));
        return m.find() && Integer.parseInt(m.group(1)) >= 4;
    }
}
