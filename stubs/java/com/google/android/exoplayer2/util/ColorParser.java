// Stand-in for ExoPlayer's ColorParser: parses a CSS colour ("#rgb", "#rrggbb", "#rrggbbaa", "rgb()", "rgba()", names).
package com.google.android.exoplayer2.util;

import android.graphics.Color;

public final class ColorParser {

    private ColorParser() {
    }

    public static int parseCssColor(String colorExpression) {
        String s = colorExpression.replace(" ", "").toLowerCase();
        if (s.startsWith("#")) {
            String hex = s.substring(1);
            // ExoPlayer's own parser rejects this three-digit form and accepts only six or eight
            // hex digits.
            if (hex.length() == 3) {
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            }
            long value = Long.parseLong(hex, 16);
            if (hex.length() == 6) {
                return (int) (0xFF000000L | value);
            }
            if (hex.length() == 8) {
                // CSS puts alpha last
                return (int) (((value & 0xFF) << 24) | (value >>> 8));
            }
            throw new IllegalArgumentException(colorExpression);
        }
        if (s.startsWith("rgb")) {
            String[] parts = s.substring(s.indexOf('(') + 1, s.indexOf(')')).split(",");
            int alpha = parts.length == 4 ? Math.round(Float.parseFloat(parts[3]) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Android's Color.parseColor knows far fewer names than ExoPlayer's CSS colour table.
        return Color.parseColor(s);
    }
}
