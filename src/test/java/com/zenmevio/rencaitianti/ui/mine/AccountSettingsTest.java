/*
 * Drives the settings, feedback and expired-session screens under Robolectric and checks their
 * effects in the BackendServer rows and in the token UserManager stores. Most tests sign in a
 * fresh account through AccountTest.signedIn. The expired-session test saves a token the backend
 * refuses instead. Each test then builds an activity, clicks views with the helpers imported from
 * AccountTest, and polls with waitUntil until the asynchronous request shows its result. listen
 * registers a receiver on the application context, so the broadcasts sent during logout or session
 * expiry can be counted once the flow ends.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.bean.me.SystemSettingActivity;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.click;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.signedIn;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.type;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings (switches, pages, log out), feedback and an expired session, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Replaced before each test with the server Harness.backend() returns; tests read its rows to
     * see what the app stored.
     */
    BackendServer backend;

    @Before
    public void setUp() {
        backend = Harness.backend();
    }

    private SystemSettingActivity settings() {
        // Both flags start true, so one click on each switch turns it off, which is what the later
        // waits on IsSystemPush and ISVoice look for.
        UserInfoBean info = new Gson().fromJson("{IsSystemPush:true,ISVoice:true}", UserInfoBean.class);
        // SystemSettingActivity reads its starting switch states from the "data" extra, so the
        // extra must be present before setup() creates the activity.
        Intent intent = new Intent(App.getApplication(), SystemSettingActivity.class).putExtra("data", info);
        return Robolectric.buildActivity(SystemSettingActivity.class, intent).setup().get();
    }

    @Test
    public void switchesAreStoredAndPagesShowTheServersTexts() {
        String phone = signedIn("abc123");
        SystemSettingActivity a = settings();
        // The stored flag is polled instead of read once, because the switch change reaches the
        // backend asynchronously.
        click(a, R.id.switchMessage);
        waitUntil("push off", () -> !user(backend, phone).get("IsSystemPush").getAsBoolean());
        click(a, R.id.switchRemind);
        waitUntil("sound off", () -> !user(backend, phone).get("ISVoice").getAsBoolean());

        click(a, R.id.tvAboutApp);
        // The about page title is asserted at once, while the agreement and contact texts are
        // waited on, because those two pages fill their text from a server reply.
        AboutAppActivity about = Harness.next(a, AboutAppActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        click(a, R.id.tvMessage);
        TextView agreement = Harness.next(a, UserAgreementActivity.class).findViewById(R.id.tvContent);
        waitUntil("agreement", () -> agreement.getText().toString().contains("用户以手机号注册"));
        click(a, R.id.tvRemind);
        TextView contact = Harness.next(a, ContactUsActivity.class).findViewById(R.id.tvPhone);
        waitUntil("contact", () -> contact.getText().toString().equals("联系电话：400-000-0000"));
    }

    @Test
    public void logOut() {
        signedIn("abc123");
        // The receiver must be registered before the logout click, or the broadcast could be sent
        // before anyone listens; exactly one must arrive.
        List<Intent> heard = listen("LoggedOut");
        SystemSettingActivity a = settings();
        click(a, R.id.tvUnLog);
        // The confirm button of the logout dialog is found by its text rather than by an id.
        AccountTest.dialogText("是").performClick();
        assertEquals(AccountTest.LOGIN, Harness.nextStarted(a, 5000).getComponent().getClassName());
        // Logging out leaves an empty string, not null, as the stored token.
        assertEquals("", UserManager.getToken());
        assertEquals(1, heard.size());
    }

    @Test
    public void feedbackIsStored() {
        signedIn("abc123");
        MyFeedbackActivity a = Robolectric.setupActivity(MyFeedbackActivity.class);
        // An empty submit must be refused with a toast before anything is sent.
        click(a, R.id.btnSubmit);
        toast("请输入您的建议");
        type(a, R.id.etInput, "希望增加夜间模式");
        click(a, R.id.btnSubmit);
        // The stored row is found by its TxtContent, because the table may hold other rows.
        waitUntil("stored", () -> backend.rows("feedback").stream()
                .anyMatch(r -> r.get("TxtContent").getAsString().equals("希望增加夜间模式")));
        toast("反馈成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredSessionLogsOut() {
        // A token the backend refuses makes the submit take the not-logged-in path instead of
        // storing feedback.
        UserManager.saveToken("bogus");
        List<Intent> heard = listen("notLoggedIn");
        MyFeedbackActivity a = Robolectric.setupActivity(MyFeedbackActivity.class);
        type(a, R.id.etInput, "反馈");
        click(a, R.id.btnSubmit);
        // The broadcast, not a toast, is the signal that the app has seen the refused token.
        waitUntil("notLoggedIn", () -> !heard.isEmpty());
        assertEquals("", UserManager.getToken());
        // No row may hold this content, proving the refused request stored nothing.
        assertTrue(backend.rows("feedback").stream().noneMatch(r -> r.get("TxtContent").getAsString().equals("反馈")));
    }

    /**
     * Returns a live list that the receiver fills as broadcasts with this action arrive. The
     * receiver is never unregistered, so it keeps collecting for the rest of the test.
     */
    private static List<Intent> listen(String action) {
        List<Intent> heard = new ArrayList<>();
        App.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        return heard;
    }
}
