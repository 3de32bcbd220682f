/*
 * Checks MainActivity's own behaviour under Robolectric. logIn registers a new account, logs it in
 * with a direct OkHttp POST to App/User/Login, saves the returned token through UserManager and
 * sets the login flag, so every activity built afterwards starts signed in. One test subscribes
 * this test object on EventBus to catch the unread-count event, one drives the current tab with
 * new intents, clicks, events and the static KeyConstant.INDEX, and one stores a bad token to
 * bring up the re-login dialog.
 */
package com.zenmevio.rencaitianti.ui.main;

import android.app.Dialog;
import android.content.Intent;


import com.google.gson.JsonParser;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.event.SelectTechEvent;
import com.zenmevio.rencaitianti.event.SkipMessageEvent;
import com.zenmevio.rencaitianti.event.UnReadNumEvent;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own work: OSS credentials, unread counts, tab switching by extras and events, re-login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by onUnread when EventBus delivers the event; it stays null until then, which the first
     * test polls on.
     */
    private UnReadNumEvent unread;

    /**
     * Called only while the first test has this object registered on the default bus.
     */
    @Subscribe
    public void onUnread(UnReadNumEvent event) {
        unread = event;
    }

    @Before
    public void logIn() throws Exception {
        Harness.backend();
        String phone = Harness.newPhone();
        Harness.register(phone, "abc12345", "测试", 1);
        // The password travels in the query string as its MD5 from EncoderByMd5, and the POST has
        // an empty JSON body.
        Request request = new Request.Builder().url(Harness.backend().baseUrl() + "App/User/Login?phone=" + phone
                + "&pwd=" + EncoderData.EncoderByMd5("abc12345") + "&isApp=true")
                .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The token is read from Data.Token of the JSON response.
            UserManager.saveToken(JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("Data").get("Token").getAsString());
        }
        UserManager.setIsLogin(true);
    }

    @Test
    public void storesOssCredentialsAndPostsUnreadCounts() {
        // Registration comes before the activity is built so an early event is not missed, and the
        // finally block unregisters so later tests' posts do not reach this object.
        EventBus.getDefault().register(this);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            App app = App.getApplication();
            Harness.waitUntil("OSS endpoint", () -> SPUtils.fetchString(app, KeyConstant.Endpoint).length() > 0);
            // The credentials come from the local backend, so the endpoint points at localhost.
            assertTrue(SPUtils.fetchString(app, KeyConstant.Endpoint).startsWith("http://localhost:"));
            for (String key : new String[]{KeyConstant.ACCESS_KEY_ID, KeyConstant.ACCESS_KEY_SECRET,
                    KeyConstant.SECURITY_TOKEN, KeyConstant.Expiration, KeyConstant.BucketName}) {
                assertTrue(key, SPUtils.fetchString(app, key).length() > 0);
            }
            assertTrue(SPUtils.fetchBooble(main, "mainActivityCreated", false));
            Harness.waitUntil("unread counts", () -> unread != null);
            // A new account has no unread messages, so the total is 0.
            assertEquals(0, unread.unreadBean.getTotalUnReadNum());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void pageChangeAndEventsSwitchTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        // Each pageChange extra from 1 to 3 selects the tab with that same number.
        for (int page = 1; page <= 3; page++) {
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("pageChange", page));
            assertEquals(page, main.getCurrentTab());
        }
        main.findViewById(R.id.tvTabMine).performClick();
        assertEquals(MainActivity.TAB_MINE, main.getCurrentTab());
        // Posted on the main thread, so the tab is switched by the time post returns and can be
        // asserted without waiting.
        EventBus.getDefault().post(new SkipMessageEvent());
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        EventBus.getDefault().post(new SelectTechEvent());
        assertEquals(MainActivity.COMMUNITY_ANSWER, main.getCommunityPage());
        // INDEX is static; MainActivity reads it on resume, and 2 selects the community tab.
        KeyConstant.INDEX = 2;
        controller.pause().resume();
        assertEquals(MainActivity.TAB_COMMUNITY, main.getCurrentTab());
        // A new intent with needFish set finishes the activity.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("needFish", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionShowsReLoginDialog() {
        // The bad token replaces the one saved in logIn, so the first authenticated request fails
        // and the activity offers a new login.
        UserManager.saveToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.waitUntil("re-login dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnReLogin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // The target is compared by class name, so this package does not need to import the login
        // screen.
        assertEquals("com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity", next.getComponent().getClassName());
    }
}
