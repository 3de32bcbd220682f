/*
 * Drives the guide screen under Robolectric with the harness backend set up. It jumps the
 * four-page pager straight to its last page and taps the button there. It then checks that login
 * opens next and that the first-run flag is now stored as false.
 */
package com.zenmevio.rencaitianti.ui.guide;

import androidx.viewpager.widget.ViewPager;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastOfFourPagesGoesOnToLoginAndMarksFirstRunDone() {
        Harness.backend();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        Harness.idle(100);
        Harness.click(guide.findViewById(R.id.tvNow));
        Harness.next(guide, LoginByPhoneActivity.class);
        // Reading with a default of true means a missing flag would fail here, so false shows the
        // tap actually wrote the flag.
        assertFalse(SPUtils.fetchBooble(App.getApplication(), "is_first_in", true));
    }
}
