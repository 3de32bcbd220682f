package cn.valvalio.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.widget.DatePicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The year wheel of the birthday picker (1960 to 2024) under a finger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the picker needs nothing of the app
public class WheelViewTest {

    /** Moves a finger from y0 to y1 in the given time, lifts it, lets the wheel settle. */
    static void swipe(WheelView wheel, float y0, float y1, long millis) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 4; i++) {
            float y = y0 + (y1 - y0) * i / 4;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * i / 4, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 50, y1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    @Test
    public void dragFlingAndTheBoundsOfTheYearRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        picker.init(PickersTest.years(1960, 2024));
        PickersTest.show(picker);
        WheelView year = PickersTest.wheel(picker, R.id.wheelProvince);
        WheelView month = PickersTest.wheel(picker, R.id.wheelCity);
        month.setCurrentItem(4);
        int row = year.getHeight() / 8;

        // a slow drag up by three rows and a bit settles on the third year after 1960
        swipe(year, 300, 300 - 3 * row - row / 3, 3000);
        assertEquals(3, year.getCurrentItem());
        assertEquals(0, month.getCurrentItem());

        // dragging down past the first year stops at 1960
        swipe(year, 100, 100 + 10 * row, 3000);
        assertEquals(0, year.getCurrentItem());

        // a fast fling up runs out at 2024, the end of the range
        swipe(year, 400, 50, 40);
        swipe(year, 400, 50, 40);
        assertEquals(64, year.getCurrentItem());

        // a tap on the row above the middle moves back one year
        swipe(year, year.getHeight() / 2f - row, year.getHeight() / 2f - row, 10);
        assertEquals(63, year.getCurrentItem());
    }
}
