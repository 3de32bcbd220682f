package com.zenmevio.rencaitianti;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zenmevio.rencaitianti.ui.guide.GuideActivity;
import com.zenmevio.rencaitianti.ui.guide.StartActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric outside a test run: the backend stand-in on this machine, then
 * StartActivity, following each activity that the app starts and saving a screenshot of each under
 * target/screenshots/. On the guide it turns to the last page and taps its button; on the login
 * screen it signs in with a demo account made through the stand-in's register endpoints. Last, it
 * opens a push notice as the push library's broadcast does.
 * Not named *Test, so surefire's default includes skip it. Run: mvn -q test-compile exec:exec@app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("AppLauncher: " + (result.wasSuccessful() ? "ok" : "FAILED"));
        // Robolectric's non-daemon "SDK 35 Main Thread" and the server would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Harness.backend();
        String phone = "13800000000", password = "demo1234";
        Harness.register(phone, password, "演示用户", 1);

        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int screens = 0; activity != null && screens < 8; screens++) {
            Harness.idle(300);
            System.out.println("screenshot: " + Screenshots.save(activity.getWindow().getDecorView(),
                    (screens + 1) + "-" + activity.getClass().getSimpleName()));
            act(activity, phone, password);
            Intent next = Harness.nextStarted(activity, 5000);
            activity = next == null ? null : Harness.build(next);
        }
        // a push notice (系统消息) tapped in the notification bar, broadcast as the push library does
        App app = App.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"BusinessTypeId\":1}"));
        Harness.idle(300);
        activity = Harness.build(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        Harness.idle(300);
        System.out.println("screenshot: " + Screenshots.save(activity.getWindow().getDecorView(),
                "push-" + activity.getClass().getSimpleName()));
    }

    /** What a person would do on the screens that wait for input. */
    private static void act(Activity activity, String phone, String password) {
        if (activity instanceof GuideActivity) {
            ViewPager pager = activity.findViewById(R.id.viewPager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Harness.idle(100);
            Harness.click(activity.findViewById(R.id.tvNow));
        } else if (activity instanceof LoginByPhoneActivity) {
            ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText(phone);
            ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
            Harness.click(activity.findViewById(R.id.btnLogin));
        }
    }
}
