/*
 * requestReadExternalStorage asks for storage read and write together. request answers granted at
 * once when all of them are held. Otherwise it reuses the fragment tagged TAG, or adds one, and
 * hands it the permissions and callback. The fragment keeps that callback until the system
 * answers, then clears it and reports one outcome. The context passed in must be a
 * FragmentActivity.
 */
package com.zenmevio.rencaitianti.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permission requests: the answer comes back through a headless fragment added to the
 * activity. A denial the system will no longer ask about is reported as neverAskAgain.
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";

    public interface CallBack {
        void granted();

        void deny();

        void neverAskAgain();
    }

    public static void requestReadExternalStorage(Context context, CallBack callBack) {
        request(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, callBack);
    }

    /**
     * Every permission is checked; if any one is missing, the whole set is sent to the system.
     */
    private static void request(Context context, String[] permissions, CallBack callBack) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callBack.granted();
            return;
        }
        // The cast requires a FragmentActivity; any other context throws ClassCastException here.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before returning, so the request below runs on an
            // added fragment.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(permissions, callBack);
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x42;
        /**
         * Holds one pending callback only; a second request made before the first is answered
         * replaces it.
         */
        private CallBack callBack;

        void request(String[] permissions, CallBack callBack) {
            this.callBack = callBack;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Ignores results for other request codes, and any result that arrives after the
            // callback was already used.
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            // The field is cleared before calling out, so each request is answered once.
            CallBack cb = callBack;
            callBack = null;
            boolean neverAsk = false;
            // A denial with no rationale to show marks never-ask. A denial that still has a
            // rationale ends the loop at once as deny, even if an earlier permission was marked
            // never-ask.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk = true;
                    } else {
                        cb.deny();
                        return;
                    }
                }
            }
            if (neverAsk) {
                cb.neverAskAgain();
            } else if (grantResults.length > 0) {
                cb.granted();
            } else {
                cb.deny();
            }
        }
    }
}
