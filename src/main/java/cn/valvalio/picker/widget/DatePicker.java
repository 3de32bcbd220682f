/*
 * Shows a dialog with three cascading wheels for year, month and day, fed from a list of Year
 * objects; each Year holds its months and each Month its days. It reuses the city picker layout,
 * so the year, month and day wheels are the views with the province, city and district ids.
 * onCreate sets up the window and views, then bindData selects the default names. Moving the year
 * wheel rebuilds the month wheel and resets the day, and moving the month wheel rebuilds the day
 * wheel. Finish passes the selected Year, Month and Day objects to the ActionListener and
 * dismisses; the tip text and cancel both only dismiss.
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

import java.util.List;

public class DatePicker extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Eight rows are visible on each of the three wheels.
     */
    private final static int DEF_VISIBLE_ITEMS = 8;
    private Context mContext;
    private List<Year> mYears;

    //默认选择的
    private String mDefaultYear = "";
    /**
     * bindData compares these with equals against item names. They stay empty until
     * setDefaultRegion is called and are never null.
     */
    private String mDefaultMonth = "";
    private String mDefaultDay = "";

    private TextView tvFinish;
    private TextView tvTip;
    private WheelView mViewYear;
    private WheelView mViewMonth;
    private WheelView mViewDay;
    private ActionListener mListener;

    public DatePicker(Context context) {
        super(context, R.style.BASE_DIALOG);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);

        initData();
        initView();
        initEvent();

        bindData();
    }

    private void initView() {
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        // tvTip is assigned only here, during onCreate, so setTipName has an effect only after the
        // dialog has been created.
        tvTip = (TextView) findViewById(R.id.tvTip);
        mViewYear = (WheelView) findViewById(R.id.wheelProvince);
        mViewMonth = (WheelView) findViewById(R.id.wheelCity);
        mViewDay = (WheelView) findViewById(R.id.wheelDistrict);
    }

    private void initEvent() {
        tvFinish.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        // The cancel view is not kept in a field because it only needs its click listener.
        findViewById(R.id.tvCancel).setOnClickListener(this);
        mViewYear.addChangingListener(this);
        mViewMonth.addChangingListener(this);
        mViewDay.addChangingListener(this);
    }

    private void bindData() {
        int currentProvinceIndex = 0;
        int currentCityIndex = 0;
        int currentDistrictIndex = 0;

        // Finds the indices of the default year, month and day. A lower level is searched only
        // under a matching parent, and a level that is not found stays at 0. The year and month
        // loops keep scanning after a match, so with duplicate names the last match wins; the day
        // loop stops at its first match.
        int sumYears = mYears != null ? mYears.size() : 0;
        for (int i = 0; i < sumYears; i++) {
            Year year = mYears.get(i);
            String yearName = year.getName();
            if (!mDefaultYear.equals(yearName))
                continue;
            currentProvinceIndex = i;
            List<Month> months = year.getMonths();
            int citySum = months != null ? months.size() : 0;
            for (int j = 0; j < citySum; j++) {
                Month month = months.get(j);
                String monthName = month.getName();
                if (mDefaultMonth.equals(monthName)) {
                    currentCityIndex = j;

                    List<Day> days = month.getDays();
                    int areaSum = days != null ? days.size() : 0;
                    for (int k = 0; k < areaSum; k++) {
                        Day day = days.get(k);
                        String dayName = day.getName();
                        if (mDefaultDay.equals(dayName)) {
                            currentDistrictIndex = k;
                            break;
                        }
                    }
                }
            }
        }
        //设置选项的可见数目
        mViewYear.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewMonth.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewDay.setVisibleItems(DEF_VISIBLE_ITEMS);
        //设置是否可循环滑动
        mViewYear.setCyclic(false);
        mViewMonth.setCyclic(false);
        mViewDay.setCyclic(false);
        //设置适配器
        ItemAdapter adapter = new ItemAdapter(mContext, mYears);
        mViewYear.setViewAdapter(adapter);
        mViewYear.setCurrentItem(currentProvinceIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);

        // updateCity resets the day wheel to 0. The following updateDistrict call rebuilds it
        // again with the default day index.
        updateCity(currentCityIndex);
        updateDistrict(currentDistrictIndex);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A year change also reaches the day wheel, since updateCity calls updateDistrict; a day
        // change needs no work.
        if (wheel == mViewYear) {
            updateCity(0);
        } else if (wheel == mViewMonth) {
            updateDistrict(0);
        }
    }

    /**
     * 根据当前的年, 更新月WheelView的信息
     */
    private void updateCity(int currentCityIndex) {
        int pCurrent = mViewYear.getCurrentItem();
        // mYears.get is not guarded, so init must have supplied a non-empty list.
        Year year = mYears.get(pCurrent);
        List<Month> cityList = year.getMonths();
        ItemAdapter adapter = new ItemAdapter(mContext, cityList);
        mViewMonth.setViewAdapter(adapter);
        mViewMonth.setCurrentItem(currentCityIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
        // The previous day index may be out of range for the new month, so the day wheel restarts
        // at 0.
        updateDistrict(0);
    }

    /**
     * 根据当前的月, 更新日WheelView的信息
     */
    private void updateDistrict(int currentDistrictIndex) {
        int pCurrent = mViewYear.getCurrentItem();
        int cCurrent = mViewMonth.getCurrentItem();
        Year year = mYears.get(pCurrent);
        List<Month> cityList = year.getMonths();
        List<Day> areaList = null;
        // When the month list is null or empty, the day list stays null and the day wheel gets
        // zero items.
        if (cityList != null && !cityList.isEmpty()) {
            Month month = cityList.get(cCurrent);
            areaList = month.getDays();
        }
        ItemAdapter adapter = new ItemAdapter(mContext, areaList);
        mViewDay.setViewAdapter(adapter);
        mViewDay.setCurrentItem(currentDistrictIndex);
        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
    }

    private void initData() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DIALOG_BOTTOM_TO_UP);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvFinish) {
            if (mListener != null) {
                // Converts wheel positions back to objects. month and day are null when their
                // lists are null or empty.
                int pCurrent = mViewYear.getCurrentItem();
                int cCurrent = mViewMonth.getCurrentItem();
                int diCurrent = mViewDay.getCurrentItem();
                Year year = mYears.get(pCurrent);
                List<Month> cityList = year.getMonths();
                Month month = null;
                Day day = null;
                if (cityList != null && !cityList.isEmpty()) {
                    month = cityList.get(cCurrent);
                    if (month != null) {
                        List<Day> areaList = month.getDays();
                        if (areaList != null && !areaList.isEmpty()) {
                            day = areaList.get(diCurrent);
                        }
                    }
                }
                mListener.onSelected(year, month, day);
            }
            dismiss();
        } else if (i == R.id.tvTip || i == R.id.tvCancel) {
            dismiss();
        }
    }

    public void init(List<Year> years) {
        this.mYears = years;
    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置默认选中的日期
     */
    public void setDefaultRegion(String year, String month, String day) {
        // A null or empty year clears all three defaults. Otherwise a null month or day becomes an
        // empty string so the equals calls in bindData have an object to call on.
        if (!TextUtils.isEmpty(year)) {
            mDefaultYear = year;
            mDefaultMonth = (month == null ? "" : month);
            mDefaultDay = (day == null ? "" : day);
        } else {
            mDefaultYear = "";
            mDefaultMonth = "";
            mDefaultDay = "";
        }
    }

    /**
     * 设置顶部提示语内容
     */
    public void setTipName(String name) {
        // Before onCreate, tvTip is still null and the text is dropped, so call this after the
        // dialog has been shown.
        if (tvTip != null) {
            tvTip.setText(name);
        }
    }

    /**
     * 年、月、日数据适配器
     */
    private class ItemAdapter extends AbstractWheelTextAdapter {

        /**
         * Year, Month and Day lists all fit this wildcard, so one adapter serves all three wheels.
         * A null list reports zero items.
         */
        List<? extends Item> mItems;

        /**
         * Constructor
         */
        protected ItemAdapter(Context context, List<? extends Item> items) {
            super(context);
            this.mItems = items;
        }

        @Override
        public int getItemsCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // index must be within the list bounds.
            return mItems.get(index).getName();
        }

    }


    public interface ActionListener {
        /**
         * year is the item at the year wheel's current position; month and day may be null.
         */
        void onSelected(Year year, Month month, Day day);
    }
}
