/*
 * Checks the phone-login screen against a backend holding accounts registered for each test. Every
 * test builds the screen fresh, types a phone and a password and taps login through the type
 * helper. The tests check the three outcomes that follow: a successful login stores the token, the
 * login state and the MD5 of the password, then opens the main screen; an empty field or a wrong
 * password is refused with a toast and the screen stays open; an account registered with no name
 * and major 0 is routed to InfoBind, which binds a major before the main screen opens.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest {
    private LoginByPhoneActivity login;

    @Before
    public void openLogin() {
        // The backend is set up before the screen exists, so the screen's first requests have
        // something to reach.
        Harness.backend();
        // The "is_first_in" flag is stored as false before the screen is built.
        SPUtils.putBooble(App.getApplication(), "is_first_in", false);
        login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
    }

    /**
     * Both fields are always overwritten, so an empty string tests a blank field.
     */
    private void type(String phone, String password) {
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Harness.click(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void loginStoresTokenAndUserAndOpensMain() {
        String phone = Harness.newPhone();
        Harness.register(phone, "abc12345", "李四", 2);
        type(phone, "abc12345");
        MainActivity main = Harness.next(login, MainActivity.class);
        User user = main.getIntent().getParcelableExtra("login");
        // The user in the "login" extra carries the major given at registration, 2.
        assertEquals(2, user.MajorId);
        assertFalse(UserManager.getToken().isEmpty());
        assertTrue(UserManager.isLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // kept for a login again is the MD5 that the login sent, not the password
        assertEquals(EncoderData.EncoderByMd5("abc12345"), UserManager.getUserPassword());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // The phone is filled and the password is blank, so the password check gives the toast.
        type("13900000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // With the phone blank, its own toast comes, even though a password is typed.
        type("", "abc12345");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        String phone = Harness.newPhone();
        Harness.register(phone, "abc12345", "李四", 2);
        type(phone, "wrong999");
        // The wrong-password refusal comes back from the server, so the test waits for its toast.
        Harness.waitUntil("error toast", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserManager.getToken() == null || UserManager.getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstLoginWithoutMajorBindsOneThroughInfoBind() {
        String phone = Harness.newPhone();
        // Registered with no name and major 0, the account is sent to InfoBind after login instead
        // of the main screen.
        Harness.register(phone, "abc12345", null, 0);
        type(phone, "abc12345");
        InfoBindActivity bind = Harness.next(login, InfoBindActivity.class);

        ((EditText) bind.findViewById(R.id.etName)).setText("王五");
        Harness.click(bind.findViewById(R.id.tvSelect));
        Harness.waitUntil("majors popup", () -> shadowOf(App.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(App.getApplication()).getLatestPopupWindow();
        RecyclerView majors = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list is not laid out by itself here; measuring it at 1080 wide and laying it
        // out creates the row views that getChildAt(0) reads.
        majors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        majors.layout(0, 0, 1080, majors.getMeasuredHeight());
        Harness.click(majors.getChildAt(0).findViewById(R.id.tvApply));      // the first major
        Harness.click(popup.getContentView().findViewById(R.id.tvConfirm));
        Harness.click(bind.findViewById(R.id.tvRight));

        Harness.next(bind, MainActivity.class);
        assertEquals("信息绑定成功", ShadowToast.getTextOfLatestToast());
        // The first major in the list is stored as MajorId 1 on the account's user row.
        assertEquals(1, Harness.backend().rows("user").stream()
                .filter(u -> phone.equals(u.get("MobilePhone").getAsString()))
                .mapToInt(u -> u.get("MajorId").getAsInt()).findFirst().getAsInt());
    }
}
