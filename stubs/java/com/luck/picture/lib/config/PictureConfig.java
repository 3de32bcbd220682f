// Stand-in for PictureSelector's PictureConfig: request code and selection mode constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
