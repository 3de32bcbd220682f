// Stand-in for dkplayer's com.dueeeke StandardVideoController: the same controller, served under its newer xyz.doikki name.
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
