/*
 * Exercises the register, forgotten-password, password-change and phone-rebinding screens end to
 * end, and holds static helpers that AccountSettingsTest and ApprenticeshipTest import. Tests type
 * into fields, click, and wait on toasts or dialog views. Each outcome is then verified through
 * login, which calls UserSubscribe.login and yields a token only when the backend accepts that
 * phone and password. SMS codes come from the backend: sms counts the sms rows, runs the sending
 * action, waits for a new row and reads the code for the phone. Every wait goes through
 * Harness.waitUntil, so the helpers block until the asynchronous UI or network step has finished.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Register, forgotten password, password and phone changes, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Class name that the intent started at the end of each successful flow must carry.
     */
    static final String LOGIN = LoginByPhoneActivity.class.getName();
    /**
     * Replaced before each test; its user and sms rows are read to confirm what the screens did.
     */
    BackendServer backend;

    @Before
    public void setUp() {
        backend = Harness.backend();
    }

    @Test
    public void registerWithSmsCode() {
        String phone = Harness.newPhone();
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.etPhoneNumber, phone);
        // The code is read from the backend after the send click, so the test never guesses it.
        String code = sms(backend, phone, () -> click(a, R.id.tvSend));
        // A code that surely differs from the real one produces the error toast first; the same
        // form then succeeds once the real code is typed.
        type(a, R.id.etCode, wrong(code));
        type(a, R.id.etPassword, "abc123");
        type(a, R.id.etPasswordAgain, "abc123");
        click(a, R.id.btnRegister);
        toast("验证码错误");
        type(a, R.id.etCode, code);
        click(a, R.id.btnRegister);
        // The success dialog's button leads on to the login screen.
        dialogView(R.id.btnIKnow).performClick();
        assertEquals(LOGIN, Harness.nextStarted(a, 5000).getComponent().getClassName());
        // A non-null token proves the account now exists with exactly this password.
        assertNotNull(login(phone, "abc123"));
    }

    @Test
    public void registerRefusesAnExistingPhone() {
        String phone = Harness.newPhone();
        Harness.register(phone, "abc123", "", 0);
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.etPhoneNumber, phone);
        // The sms row count is taken before the click; an unchanged count afterwards proves no
        // code was sent for an already-registered phone.
        int sent = backend.rows("sms").size();
        click(a, R.id.tvSend);
        toast("该手机号已注册");
        assertEquals(sent, backend.rows("sms").size());
    }

    @Test
    public void forgotPassword() {
        String phone = Harness.newPhone();
        Harness.register(phone, "old123", "", 0);
        FindPasswordActivity a = Robolectric.setupActivity(FindPasswordActivity.class);
        type(a, R.id.etPhoneNumber, phone);
        String code = sms(backend, phone, () -> click(a, R.id.tvSend));
        type(a, R.id.etCode, code);
        type(a, R.id.etPassword, "new456");
        // Each failing attempt has exactly one error (mismatched passwords first, then a wrong
        // code), so each toast isolates one check.
        type(a, R.id.etPasswordAgain, "new789");
        click(a, R.id.btnConfirm);
        toast("密码不一致");
        type(a, R.id.etPasswordAgain, "new456");
        type(a, R.id.etCode, wrong(code));
        click(a, R.id.btnConfirm);
        toast("验证码错误");
        type(a, R.id.etCode, code);
        click(a, R.id.btnConfirm);
        View login = dialogView(R.id.btnLogin);
        login.performClick();
        assertEquals(LOGIN, Harness.nextStarted(a, 5000).getComponent().getClassName());
        // After the reset the old password is refused and only the new one logs in.
        assertNull(login(phone, "old123"));
        assertNotNull(login(phone, "new456"));
    }

    @Test
    public void changePassword() {
        String phone = signedIn("old123");
        ChangePasswordActivity a = Robolectric.setupActivity(ChangePasswordActivity.class);
        // Submitting the empty form must be refused before any request is sent.
        click(a, R.id.btnConfirm);
        toast("请输入新密码");
        type(a, R.id.etInputOldPwd, "wrong1");
        type(a, R.id.etInputNew, "new456");
        type(a, R.id.etPassword, "new456");
        click(a, R.id.btnConfirm);
        toast("原密码错误");
        type(a, R.id.etInputOldPwd, "old123");
        click(a, R.id.btnConfirm);
        assertEquals("修改成功", ((TextView) dialogView(R.id.tvStatus)).getText().toString());
        // The backend row holds the lowercase MD5 of the new password, while UserManager keeps
        // EncoderByMd5's result in its own casing.
        assertEquals(EncoderData.EncoderByMd5("new456").toLowerCase(), user(backend, phone).get("PassWord").getAsString());
        assertEquals(EncoderData.EncoderByMd5("new456"), UserManager.getUserPassword());
        dialogView(R.id.btnLogin).performClick();
        assertEquals(LOGIN, Harness.nextStarted(a, 5000).getComponent().getClassName());
    }

    @Test
    public void changeBoundPhone() {
        String phone = signedIn("abc123");
        String newPhone = Harness.newPhone();
        ChangePhoneNumberActivity a = Robolectric.setupActivity(ChangePhoneNumberActivity.class);
        // The first code goes to the currently bound phone; the field for the new number becomes
        // visible only after that code is confirmed.
        String code = sms(backend, phone, () -> click(a, R.id.tvSend));
        type(a, R.id.etCode, code);
        click(a, R.id.btnConfirm);
        toast("换绑原手机号验证成功");
        assertEquals(View.VISIBLE, a.findViewById(R.id.etPhoneNumber).getVisibility());
        type(a, R.id.etPhoneNumber, newPhone);
        // The second code is sent to the new number, and confirming it moves the account there.
        code = sms(backend, newPhone, () -> click(a, R.id.tvSend));
        type(a, R.id.etCode, code);
        click(a, R.id.btnConfirm);
        assertEquals("更换成功", ((TextView) dialogView(R.id.tvStatus)).getText().toString());
        // After rebinding, the old phone no longer logs in and the new one does with the unchanged
        // password.
        assertNull(login(phone, "abc123"));
        assertNotNull(login(newPhone, "abc123"));
    }

    // ---- shared with AccountSettingsTest

    /** A new account, logged in through the app's login call, its token saved; returns the phone. */
    static String signedIn(String password) {
        String phone = Harness.newPhone();
        Harness.register(phone, password, "", 0);
        // If the login is refused, login returns null and null is what gets saved as the token.
        UserManager.saveToken(login(phone, password));
        return phone;
    }

    /** The token the stand-in gives for this login, or null when it refuses. */
    static String login(String phone, String password) {
        // Slot 0 receives the token and slot 1 is a done marker. Both callbacks set the marker, so
        // the wait ends on a refusal too and the method returns null. An array is used so the
        // anonymous listener can write into a local.
        String[] token = {null, null};
        UserSubscribe.login(phone, EncoderData.EncoderByMd5(password), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<User>() {
            @Override
            public void onSuccess(User user, BaseResponse response) {
                token[0] = user.Token;
                token[1] = "done";
            }

            @Override
            public void onFault(String errorMsg) {
                token[1] = "done";
            }
        }));
        // Blocks until either callback has run, turning the asynchronous login into a plain return
        // value.
        waitUntil("login", () -> token[1] != null);
        return token[0];
    }

    /** The code of the SMS that send makes the stand-in send to phone. */
    static String sms(BackendServer backend, String phone, Runnable send) {
        // Counting first means an SMS already stored for this phone cannot satisfy the wait; only
        // a row added after send does.
        int sent = backend.rows("sms").size();
        send.run();
        waitUntil("an SMS", () -> backend.rows("sms").size() > sent);
        // The code is then looked up by phone, not taken from the newest row.
        return backend.smsCode(phone);
    }

    /**
     * Linear scan of the user rows by MobilePhone; returns null when no row matches, and callers
     * that chain get() on the result then fail.
     */
    static JsonObject user(BackendServer backend, String phone) {
        for (JsonObject u : backend.rows("user")) {
            if (u.get("MobilePhone").getAsString().equals(phone)) return u;
        }
        return null;
    }

    /**
     * Returns a six-digit code other than the real one: for "123456" it gives "000000", and for
     * "000000" it gives "111111".
     */
    static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /**
     * Sets the text directly, without key events; the field's text watchers still see the change
     * through setText.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Lets Harness idle first, so the work posted by the previous step has run before the
        // click.
        Harness.idle(100);
        a.findViewById(id).performClick();
    }

    static void toast(String text) {
        // Polls ShadowToast for the latest toast only, so an expected toast that another toast has
        // already replaced is never matched and the wait fails.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A view of a showing dialog, waiting for the dialog to appear. */
    static View dialogView(int id) {
        // Scans the shown dialogs from the newest back, considering only those still showing, and
        // stops at the first that contains the id; the wait ends once one is found.
        View[] found = {null};
        waitUntil("a dialog with " + id, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing()) found[0] = dialogs.get(i).findViewById(id);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view showing text in a showing dialog. */
    static View dialogText(String text) {
        // Unlike dialogView, this scans the dialogs from the oldest forward and keeps the first
        // showing dialog whose view tree holds the text.
        View[] found = {null};
        waitUntil("a dialog showing " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && found[0] == null) found[0] = withText(d.getWindow().getDecorView(), text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first search through children in order, returning the first TextView whose whole text
     * equals text, or null when none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
