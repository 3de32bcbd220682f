// Stand-in for dkplayer's com.dueeeke log helper: hands on to the served xyz.doikki one.
package com.dueeeke.videoplayer.util;

public final class L {

    private L() {
    }

    public static void i(String msg) {
        xyz.doikki.videoplayer.util.L.i(msg);
    }
}
