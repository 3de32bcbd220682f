/*
 * Runs each picker dialog under Robolectric in a real Activity. Each test moves the wheels
 * directly with setCurrentItem, presses buttons with performClick, then checks both the wheel
 * state and what the action listener added to the shared got list. The main looper is idled after
 * show and after each press, so posted work runs before the asserts. The expected strings fix the
 * pickers' contract: ids pass through as given, names carry their Chinese unit suffix, and cancel
 * adds nothing.
 */
package cn.valvalio.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import cn.valvalio.picker.bean.City;
import cn.valvalio.picker.bean.Province;
import cn.valvalio.picker.bean.Single;
import cn.valvalio.picker.bean.date.Day;
import cn.valvalio.picker.bean.date.DoubleLeft;
import cn.valvalio.picker.bean.date.DoubleRight;
import cn.valvalio.picker.bean.date.Month;
import cn.valvalio.picker.bean.date.Year;
import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.widget.CityPicker;
import cn.valvalio.picker.widget.DatePicker;
import cn.valvalio.picker.widget.DoublePicker;
import cn.valvalio.picker.widget.SinglePicker;
import cn.valvalio.picker.widget.TimePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each picker through its dialog: set the wheels, press 完成, read what the listener got. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the picker needs nothing of the app
public class PickersTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own Activity; the dialogs
     * need an activity context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds one string per listener call; its size shows whether cancel and empty pickers stayed
     * silent.
     */
    private final List<String> got = new ArrayList<>();

    /** Years with every month and the real number of days, as the app's presenters build them. */
    static List<Year> years(int from, int to) {
        List<Year> years = new ArrayList<>();
        for (int y = from; y <= to; y++) {
            Year year = new Year();
            year.setId(String.valueOf(y));
            List<Month> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                Month month = new Month();
                month.setId(String.valueOf(m));
                List<Day> days = new ArrayList<>();
                // GregorianCalendar counts months from 0, hence m - 1; getActualMaximum gives the
                // month's last day, such as 29 for February 2024 and 28 for February 2023.
                int last = new GregorianCalendar(y, m - 1, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
                for (int d = 1; d <= last; d++) {
                    Day day = new Day();
                    day.setId(String.valueOf(d));
                    days.add(day);
                }
                month.setDays(days);
                months.add(month);
            }
            year.setMonths(months);
            years.add(year);
        }
        return years;
    }

    static void show(Dialog dialog) {
        dialog.show();
        // Idles the main looper so work the dialog posts while showing runs before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WheelView wheel(Dialog dialog, int id) {
        // The date tests reach the year, month and day wheels through the province, city and
        // district ids.
        return (WheelView) dialog.findViewById(id);
    }

    static void click(Dialog dialog, int id) {
        // Idles afterwards so anything the click posted has run before the asserts.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void datePickerOpensOnTheDefaultAndFebruaryOfALeapYearHas29Days() {
        DatePicker picker = new DatePicker(activity);
        picker.init(years(2023, 2024));
        // Defaults are given as shown names with units, while the data ids have none; the asserted
        // indexes 0, 5 and 14 are 2023, June and the 15th.
        picker.setDefaultRegion("2023年", "6月", "15日");
        picker.setActionListener((y, m, d) -> got.add(y.getId() + "-" + m.getId() + "-" + d.getId()));
        show(picker);
        // Set after show, so the tip can change on a dialog that is already showing.
        picker.setTipName("出生年月");
        WheelView year = wheel(picker, R.id.wheelProvince), month = wheel(picker, R.id.wheelCity),
                day = wheel(picker, R.id.wheelDistrict);
        assertEquals("出生年月", ((TextView) picker.findViewById(R.id.tvTip)).getText().toString());
        assertEquals(Arrays.asList(0, 5, 14), Arrays.asList(year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem()));

        // Choosing 2024 resets the month wheel to January; picking February then offers 29 days,
        // the last labelled 29日.
        year.setCurrentItem(1);
        assertEquals(0, month.getCurrentItem());
        month.setCurrentItem(1);
        assertEquals(29, day.getViewAdapter().getItemsCount());
        assertEquals("29日", day.getViewAdapter().getItem(28).toString());
        day.setCurrentItem(28);
        // The listener builds 2024-2-29 from the chosen beans' ids, and finish also closes the
        // dialog.
        click(picker, R.id.tvFinish);
        assertEquals(Arrays.asList("2024-2-29"), got);
        assertFalse(picker.isShowing());

        // The same picker is shown again; cancel closes it and the list still holds one entry.
        show(picker);
        click(picker, R.id.tvCancel);
        assertFalse(picker.isShowing());
        assertEquals(1, got.size());
    }

    @Test
    public void doublePickerHandsYearAndMonth() {
        List<DoubleLeft> data = new ArrayList<>();
        for (int y = 2022; y <= 2023; y++) {
            DoubleLeft left = new DoubleLeft();
            left.setId(String.valueOf(y));
            List<DoubleRight> months = new ArrayList<>();
            // 2022 runs from October, so it has 3 months, and 2023 has 12.
            for (int m = (y == 2022 ? 10 : 1); m <= 12; m++) {
                DoubleRight right = new DoubleRight();
                right.setId(String.valueOf(m));
                months.add(right);
            }
            left.setMonths(months);
            data.add(left);
        }
        DoublePicker picker = new DoublePicker(activity);
        // Here the default is set before init; 11月 is index 1 of October to December.
        picker.setDefaultRegion("2022年", "11月");
        picker.init(data);
        show(picker);
        // A listener set after show still receives the finish press.
        picker.setActionListener((l, r) -> got.add(l.getName() + r.getName() + " " + l.getId() + "-" + r.getId()));
        WheelView left = wheel(picker, R.id.wheelProvince), right = wheel(picker, R.id.wheelCity);
        assertEquals(1, right.getCurrentItem());
        assertEquals(3, right.getViewAdapter().getItemsCount());

        left.setCurrentItem(1);
        // Moving the left wheel to 2023 reloads the right wheel with 12 months; index 2 is March,
        // giving the names 2023年3月 and the ids 2023-3.
        assertEquals(12, right.getViewAdapter().getItemsCount());
        right.setCurrentItem(2);
        click(picker, R.id.tvFinish);
        assertEquals(Arrays.asList("2023年3月 2023-3"), got);

        DoublePicker cancelled = new DoublePicker(activity);
        cancelled.init(data);
        cancelled.setActionListener((l, r) -> got.add("cancelled"));
        show(cancelled);
        click(cancelled, R.id.tvCancel);
        assertFalse(cancelled.isShowing());
        assertEquals(1, got.size());
    }

    static Single single(String id, String name) {
        return new Single() {
            public String getSingleId() { return id; }
            public String getSingleName() { return name; }
        };
    }

    @Test
    public void singlePickerHandsTheItemAndItsPositionAndTheTipCancels() {
        List<Single> terms = Arrays.asList(single("0", "全年"), single("1", "第一季度"), single("2", "第二季度"));
        SinglePicker<Single> picker = new SinglePicker<>(activity, terms);
        // The default is matched by name, and 第二季度 sits at index 2.
        picker.setDefault("第二季度");
        picker.setActionListener((bean, position) -> got.add(bean.getSingleId() + " " + position));
        show(picker);
        picker.setTip("学期选择");
        WheelView wheel = wheel(picker, R.id.wheel);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(1);
        click(picker, R.id.tvFinish);
        // The listener gets the item and its wheel position, so index 1 gives id 1 and position 1.
        assertEquals(Arrays.asList("1 1"), got);

        SinglePicker<Single> again = new SinglePicker<>(activity, terms);
        again.setActionListener((bean, position) -> got.add("again"));
        show(again);
        // Tapping the tip text alone closes the dialog without a listener call.
        click(again, R.id.tvTip);
        assertFalse(again.isShowing());
        assertEquals(1, got.size());
    }

    @Test
    public void singlePickerOverNoItemsClosesWithoutHandingOne() {
        SinglePicker<Single> picker = new SinglePicker<>(activity, new ArrayList<>());
        picker.setActionListener((bean, position) -> got.add(bean.getSingleId() + " " + position));
        show(picker);
        // With no items, finish must close the dialog without calling the listener; this test's
        // listener would throw on a null bean.
        click(picker, R.id.tvFinish);
        assertEquals(0, got.size());
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePickerHandsDateHourAndMinute() {
        TimePicker picker = new TimePicker(activity);
        picker.init(years(2024, 2025));
        picker.setDefaultRegion("2025年", "3月", "8日");
        picker.setActionListener((y, m, d, h, min) -> got.add(y.getId() + "-" + m.getId() + "-" + d.getId() + " " + h.getName() + min.getName()));
        show(picker);
        // The expected names show hour index 7 as 7时 and minute index 30 as 30分; the date comes
        // from the default region.
        wheel(picker, R.id.wheelHour).setCurrentItem(7);
        wheel(picker, R.id.wheelMinute).setCurrentItem(30);
        click(picker, R.id.tvFinish);
        assertEquals(Arrays.asList("2025-3-8 7时30分"), got);
    }

    @Test
    public void cityPickerListsTheCitiesOfTheChosenProvince() {
        List<Province> provinces = Arrays.asList(
                new Province("北京市", Arrays.asList(new City("北京市", Arrays.asList("东城区", "西城区")))),
                new Province("广东省", Arrays.asList(new City("广州市", Arrays.asList("天河区", "越秀区")),
                        new City("深圳市", Arrays.asList("南山区", "福田区", "宝安区")))));
        CityPicker picker = new CityPicker(activity);
        picker.init(provinces);
        picker.setActionListener((p, c, d) -> got.add(p.getName() + c.getName() + d));
        show(picker);
        WheelView province = wheel(picker, R.id.wheelProvince), city = wheel(picker, R.id.wheelCity),
                district = wheel(picker, R.id.wheelDistrict);
        // The first province, 北京市, starts with its only city, 北京市.
        assertEquals("北京市", city.getViewAdapter().getItem(0).toString());

        // Choosing 广东省 reloads the city wheel with its 2 cities; city index 1, 深圳市, then gives 3
        // districts, and district index 1 is 福田区.
        province.setCurrentItem(1);
        assertEquals(2, city.getViewAdapter().getItemsCount());
        assertEquals("广州市", city.getViewAdapter().getItem(0).toString());
        city.setCurrentItem(1);
        assertEquals(3, district.getViewAdapter().getItemsCount());
        district.setCurrentItem(1);
        click(picker, R.id.tvFinish);
        // The district arrives as a plain string, joined after the province and city names.
        assertEquals(Arrays.asList("广东省深圳市福田区"), got);

        CityPicker cancelled = new CityPicker(activity);
        cancelled.init(provinces);
        cancelled.setActionListener((p, c, d) -> got.add("cancelled"));
        show(cancelled);
        // Cancel on a second picker closes it and adds nothing.
        click(cancelled, R.id.tvCancel);
        assertFalse(cancelled.isShowing());
        assertEquals(1, got.size());
    }
}
