/*
 * Shows a bottom-pinned dialog with five non-cyclic wheels for year, month, day, hour and minute,
 * and hands the chosen values to a listener. Year, month and day come from a caller-supplied tree
 * in which each Year holds its Months and each Month its Days; hour and minute are fixed lists of
 * 24 and 60 items built in initData. init and setDefaultRegion must be called before the dialog is
 * first created, since onCreate reads their values once in bindData. Moving the year wheel
 * rebuilds the month wheel, and moving the month wheel rebuilds the day wheel, so lower wheels
 * follow the current upper selection.
 */
package cn.valvalio.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.valvalio.picker.R;
import cn.valvalio.picker.ScreenUtils;
import cn.valvalio.picker.bean.date.Day;
import cn.valvalio.picker.bean.date.Item;
import cn.valvalio.picker.bean.date.Month;
import cn.valvalio.picker.bean.date.Year;
import cn.valvalio.picker.wheel.OnWheelChangedListener;
import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimePicker extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    private static final int DEF_VISIBLE_ITEMS = 6;

    public interface ActionListener {
        /**
         * Month or day is null when the selected year has no months or the selected month has no
         * days; hour and minute are always entries of the fixed lists.
         */
        public void onSelected(Year year, Month month, Day day, Item hour, Item minute);
    }

    //选中定位
    private String mDefaultYear = "";
    private String mDefaultMonth = "";
    private String mDefaultDay = "";

    private Context mContext;
    private List<Item> mHours = new ArrayList<>();
    private List<Item> mMinutes = new ArrayList<>();
    /**
     * Tree supplied through init; every month and day wheel is rebuilt from it using the current
     * wheel indexes.
     */
    private List<Year> mYears;

    private ActionListener mListener;

    private WheelView mViewYear;
    private WheelView mViewMonth;
    private WheelView mViewDay;
    private WheelView mViewHour;
    private WheelView mViewMinute;

    private TextView tvCancel;
    private TextView tvFinish;

    public TimePicker(Context context) {
        super(context, R.style.BASE_DIALOG);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData fills the hour and minute lists before bindData builds their
        // adapters, and initView must run before any wheel is used.
        setContentView(R.layout.dialog_time_picker);
        initData();
        initView();
        initEvent();
        bindData();
    }

    private void initData() {
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DIALOG_BOTTOM_TO_UP);

        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        this.setCanceledOnTouchOutside(true);

        //时与分的数据初始化
        for (int i = 0; i < 24; i++) {
            Item hour = new Item();
            hour.setId(i + "");
            hour.setName(i + "时");
            mHours.add(hour);
        }
        for (int i = 0; i < 60; i++) {
            Item minute = new Item();
            minute.setId(i + "");
            minute.setName(i + "分");
            mMinutes.add(minute);
        }
    }

    private void initView() {
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        mViewYear = (WheelView) findViewById(R.id.wheelYear);
        mViewMonth = (WheelView) findViewById(R.id.wheelMonth);
        mViewDay = (WheelView) findViewById(R.id.wheelDay);
        mViewHour = (WheelView) findViewById(R.id.wheelHour);
        mViewMinute = (WheelView) findViewById(R.id.wheelMinute);
    }

    private void initEvent() {
        tvFinish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Only the year and month wheels drive other wheels; the day wheel listener lands in
        // onChanged but matches neither branch.
        mViewYear.addChangingListener(this);
        mViewMonth.addChangingListener(this);
        mViewDay.addChangingListener(this);
    }

    private void bindData() {
        //数据默认绑定
        int size = mYears != null ? mYears.size() : 0;
        int mYearIndex = 0;
        int mMonthIndex = 0;
        int mDayIndex = 0;
        // The year loop has no break, so if several years share the default name the last one is
        // used.
        for (int i = 0; i < size; i++) {
            Year year = mYears.get(i);
            if (mDefaultYear.equals(year.getName())) {
                mYearIndex = i;
                List<Month> months = year.getMonths();
                int citySize = months != null ? months.size() : 0;
                // The month loop has no break either, so a later month with the same name
                // overwrites the index and day index found earlier.
                for (int j = 0; j < citySize; j++) {
                    Month month = months.get(j);
                    if (mDefaultMonth.equals(month.getName())) {
                        mMonthIndex = j;
                        List<Day> days = month.getDays();
                        int districtSize = days != null ? days.size() : 0;
                        // Days stop at the first matching name.
                        for (int k = 0; k < districtSize; k++) {
                            Day day = days.get(k);
                            if (mDefaultDay.equals(day.getName())) {
                                mDayIndex = k;
                                break;
                            }
                        }
                    }
                }
            }
        }

        mViewYear.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewMonth.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewDay.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewHour.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewMinute.setVisibleItems(DEF_VISIBLE_ITEMS);

        mViewYear.setCyclic(false);
        mViewMonth.setCyclic(false);
        mViewDay.setCyclic(false);
        mViewHour.setCyclic(false);
        mViewMinute.setCyclic(false);

        // Year, month and day beans go through ItemAdapter, so they must be Item subtypes whose
        // getName gives the row text.
        ItemAdapter yearAdapter = new ItemAdapter(mContext, mYears);
        mViewYear.setViewAdapter(yearAdapter);
        mViewYear.setCurrentItem(mYearIndex);

        yearAdapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        yearAdapter.setTextColor(Color.parseColor("#444444"));
        yearAdapter.setTextSize(14);

        // updateCity resets the day wheel to 0 internally, so the saved day index is applied
        // afterwards; swapping these two calls would lose the default day.
        updateCity(mMonthIndex);
        updateDistrict(mDayIndex);
        updateHour();
        updateMinute();
    }

    /**
     * 创建时的初始化数据
     */
    private void updateHour() {
        ItemAdapter hourAdapter = new ItemAdapter(mContext, mHours);
        mViewHour.setViewAdapter(hourAdapter);
        hourAdapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        hourAdapter.setTextColor(Color.parseColor("#444444"));
        hourAdapter.setTextSize(14);
    }

    private void updateMinute() {
        ItemAdapter minuteAdapter = new ItemAdapter(mContext, mMinutes);
        mViewMinute.setViewAdapter(minuteAdapter);
        minuteAdapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        minuteAdapter.setTextColor(Color.parseColor("#444444"));
        minuteAdapter.setTextSize(14);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A new year restarts at month 0, and through updateCity the day also restarts at 0; a new
        // month restarts only the day.
        if (wheel == mViewYear) {
            updateCity(0);
        } else if (wheel == mViewMonth) {
            updateDistrict(0);
        }
    }

    private void updateCity(int index) {
        int pCurrent = mViewYear.getCurrentItem();
        // Reads mYears at the year wheel's current index, so mYears must be non-null and hold that
        // index.
        Year year = mYears.get(pCurrent);
        List<Month> list = year.getMonths();
        ItemAdapter cAdapter = new ItemAdapter(mContext, list);
        mViewMonth.setViewAdapter(cAdapter);
        mViewMonth.setCurrentItem(index);
        cAdapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        cAdapter.setTextColor(Color.parseColor("#444444"));
        cAdapter.setTextSize(14);
        // The month just changed, so the day wheel is rebuilt for it and starts at 0.
        updateDistrict(0);
    }

    private void updateDistrict(int index) {
        int pCurrent = mViewYear.getCurrentItem();
        int cCurrent = mViewMonth.getCurrentItem();
        List<Month> months = mYears.get(pCurrent).getMonths();
        // A year with no months gives a null day list, which the adapter shows as zero rows.
        List<Day> list = months == null || months.isEmpty() ? null : months.get(cCurrent).getDays();
        ItemAdapter dAadpter = new ItemAdapter(mContext, list);
        mViewDay.setViewAdapter(dAadpter);
        // Callers pass 0 on any change of year or month, and only bindData passes a saved index.
        mViewDay.setCurrentItem(index);
        dAadpter.setPadding(ScreenUtils.dp2px(mContext, 5));
        dAadpter.setTextColor(Color.parseColor("#444444"));
        dAadpter.setTextSize(14);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvFinish) {
            if (mListener != null) {
                int yearIndex = mViewYear.getCurrentItem();
                int monthIndex = mViewMonth.getCurrentItem();
                int dayIndex = mViewDay.getCurrentItem();
                int hourIndex = mViewHour.getCurrentItem();
                int minuteIndex = mViewMinute.getCurrentItem();

                Year year = mYears.get(yearIndex);
                List<Month> months = year.getMonths();
                // The same empty checks as updateDistrict guard each level, so a year without
                // months yields null month and day instead of an indexed lookup.
                Month month = months == null || months.isEmpty() ? null : months.get(monthIndex);
                List<Day> days = month == null ? null : month.getDays();
                Day day = days == null || days.isEmpty() ? null : days.get(dayIndex);
                // Hour and minute wheel indexes map straight onto the lists, so index 5 is hour
                // "5".
                Item hour = mHours.get(hourIndex);
                Item minute = mMinutes.get(minuteIndex);
                mListener.onSelected(year, month, day, hour, minute);
            }
            this.dismiss();
        } else if (id == R.id.tvCancel) {
            this.dismiss();
        }
    }

    /**
     * 初始化时间数据
     *
     * @param years
     */
    public void init(List<Year> years) {
        this.mYears = years;
    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置默认日期
     *
     * @param year
     * @param month
     * @param day
     */
    public void setDefaultRegion(String year, String month, String day) {
        // A blank year clears all three defaults, so month and day are ignored without a year.
        if (TextUtils.isEmpty(year)) {
            mDefaultYear = "";
            mDefaultMonth = "";
            mDefaultDay = "";
        } else {
            mDefaultYear = year;
            // Nulls become empty strings so bindData can call equals on them.
            mDefaultMonth = month == null ? "" : month;
            mDefaultDay = day == null ? "" : day;
        }
    }


    private class ItemAdapter extends AbstractWheelTextAdapter {

        List<? extends Item> mItems;

        protected ItemAdapter(Context context, List<? extends Item> areaList) {
            super(context);
            this.mItems = areaList;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero rows, which is how empty month or day levels are shown.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mItems.get(index).getName();
        }
    }
}
