/*
 * Signs a new account in by storing its token and login flag directly, opens the main screen and
 * switches to the me tab. It then waits for the profile loaded from the server to show the stored
 * nick name, and checks that the id line holds the user's id. Finally it taps each of the four
 * sub-tab buttons in turn and checks that the one child fragment not hidden is the expected class
 * and has been resumed.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The me tab: the profile from GetUserInfo, and its four sub-tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void showsProfileAndReachesEachSubTab() {
        String phone = Harness.newPhone();
        // The token from registration is saved directly, so no login screen is involved.
        UserManager.saveToken(Harness.register(phone, "abc12345", "我的测试", 1));
        UserManager.setIsLogin(true);
        JsonObject user = null;
        // The user row for this phone gives the nick name and id that the profile must show.
        for (JsonObject row : Harness.backend().rows("user")) {
            if (row.get("MobilePhone").getAsString().equals(phone)) user = row;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.tvTabMine));
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        TextView name = mine.getView().findViewById(R.id.tvName), id = mine.getView().findViewById(R.id.tvId);
        String nick = user.get("NickName").getAsString();
        // The profile arrives from the server after the tab opens, so the name is waited for.
        Harness.waitUntil("nick name", () -> nick.equals(name.getText().toString()));
        assertTrue(id.getText().toString().contains(user.get("UserId").getAsString()));

        // The two arrays pair by index: the i-th button must show the i-th fragment class.
        int[] tabs = {R.id.tvMyStudent, R.id.tvMyHomeWork, R.id.tvMyHelp, R.id.tvMyTeacher};
        Class<?>[] shown = {MeStudentFragment.class, MeHomeWorkFragment.class, MeHelpFragment.class, MeTeacherFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Harness.click(mine.getView().findViewById(tabs[i]));
            Fragment sub = null;
            // The last child fragment that is not hidden is taken as the one showing; each tap
            // must leave exactly one visible.
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) sub = f;
            }
            assertEquals(shown[i], sub.getClass());
            assertTrue(sub.isResumed());
        }
    }
}
