/*
 * Covers the paths the launch screen can take: a first run opens the guide, later runs open login
 * or main depending on the stored token, a raised minimum version leads to a download handed to
 * the installer, and a failed check offers retry. Every test starts from the harness backend set
 * in the @Before method and builds a fresh StartActivity through start().
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.dialog.VersionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Runs before each test so that the activity built in it uses the harness backend; the
     * failing-check test replaces the base URL after this.
     */
    @Before
    public void pointAtBackend() {
        Harness.backend();
    }

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void firstRunLogsVisitLoadsMajorsAndOpensGuide() {
        // Counting visit rows before the launch makes the check relative, so rows left by earlier
        // tests do not matter.
        int visits = Harness.backend().rows("visit").size();
        StartActivity start = start();
        Harness.next(start, GuideActivity.class);
        assertTrue(start.isFinishing());
        assertEquals(visits + 1, Harness.backend().rows("visit").size());
        assertFalse(App.getApplication().allTeches.isEmpty());
    }

    @Test
    public void laterRunsOpenLoginWithoutTokenAndMainWithOne() {
        // With the first-run flag cleared the guide is skipped; the same launch goes to login
        // while no token is saved and to main once one is.
        SPUtils.putBooble(App.getApplication(), "is_first_in", false);
        Harness.next(start(), LoginByPhoneActivity.class);

        String phone = Harness.newPhone();
        UserManager.saveToken(Harness.register(phone, "abc12345", "张三", 1));
        Harness.next(start(), MainActivity.class);
    }

    @Test
    public void forcedNewVersionDownloadsAndHandsThePackageToTheInstaller() throws Exception {
        JsonObject version = Harness.backend().seed().getAsJsonObject("version").getAsJsonObject("Version");
        String min = version.get("MinVersionNum").getAsString();
        // The test relies on a seeded minimum version of 9 to bring up the version dialog; the
        // finally block writes the old value back, so later reads of the seed see it unchanged.
        version.addProperty("MinVersionNum", "9");
        // Storage permissions and the right to request package installs are granted before the
        // activity starts, so the flow can reach the install intent.
        shadowOf(App.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(App.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            StartActivity start = start();
            Harness.waitUntil("version dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnUpgrade));
            Intent install = Harness.nextStarted(start, 10_000);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The intent's data path must name a file whose bytes equal the seeded release
            // package, which shows the download was written out in full.
            assertEquals(Harness.backend().seed().get("releasePackage").getAsString(),
                    new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
            assertTrue(start.isFinishing());
        } finally {
            version.addProperty("MinVersionNum", min);
        }
    }

    @Test
    public void failedCheckOffersRetryAndCancel() {
        URLConstant.BASE_URL_CURRENT = "http://127.0.0.1:1/";   // nothing listens there
        StartActivity start = start();
        Harness.waitUntil("retry dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        Harness.click(first.getButton(DialogInterface.BUTTON_POSITIVE));      // 重试: asks again, fails again
        Harness.waitUntil("second retry dialog", () -> ShadowDialog.getLatestDialog() != first);
        Harness.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
    }
}
