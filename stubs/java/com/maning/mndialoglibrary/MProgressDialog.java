// Stand-in for MNDialogLibrary's MProgressDialog: the app only dismisses it and never shows one, so there is nothing to close.
package com.maning.mndialoglibrary;

public final class MProgressDialog {

    private MProgressDialog() {
    }

    public static void dismissProgress() {
    }
}
