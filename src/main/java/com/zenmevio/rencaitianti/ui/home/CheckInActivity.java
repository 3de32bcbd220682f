/*
 * Check-in screen that shows the user's points, consecutive check-in days and a calendar marking
 * the days checked in. On start it requests data from one month before today up to today, and
 * onGetDataSuccess fills in the labels and marks the dates. Pressing check-in calls the presenter.
 * On success the screen shows a dialog, updates the button and day count at once, and reloads the
 * same range. The dateFormat and calendar fields set in initView are reused when the returned
 * dates are parsed.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.home.CheckInIndexBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CheckInActivity extends BaseActivity<CheckInPresenter> implements CheckInView, CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tvPointNumber)
    TextView tvPointNumber;
    @BindView(R.id.tvCheckinDayNumber)
    TextView tvCheckinDayNumber;
    @BindView(R.id.btnCheckIn)
    Button btnCheckIn;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Built once in initView and shown again on each successful check-in.
     */
    private CheckinSuccessDialog dialog;
    private SimpleDateFormat dateFormat;
    /**
     * endTime and startTime are fixed in initView as yyyy-MM-dd strings. The reload after a
     * check-in reuses the same range.
     */
    private String endTime;
    private String startTime;
    /**
     * This field is shared scratch state: it is left one month back after initView and is
     * overwritten by each parsed date in onGetDataSuccess.
     */
    private Calendar calendar;
    /**
     * Holds the last consecutive-day count from the server. checkInSuccess shows this value plus 1
     * until the reload replaces it.
     */
    private int pointDay;


    @Override
    protected CheckInPresenter createPresenter() {
        return new CheckInPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("签到");
        line.setVisibility(View.GONE);
        dialog = new CheckinSuccessDialog(mContext).Builder();

        // The same format is used to build the request range and to parse the returned check-in
        // dates.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        endTime = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = dateFormat.format(calendar.getTime());

        setCalander();
        initCalander();
        // The header starts at the calendar view's current year and month, and onCalendarSelect
        // updates it later.
        tvDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mPresenter.getCheckInData(startTime, endTime);
    }

    /**
     * Builds one calendar-view day carrying a marker colour and text. The month passed in is
     * 1-based.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    private void initCalander() {
        mCalendarView.getCurYear();
        mCalendarView.getCurMonth();
    }

    private void setCalander() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
    }

    @OnClick({R.id.iv_back, R.id.btnCheckIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnCheckIn:
                mPresenter.checkIn();
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_check_in;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onGetDataSuccess(CheckInIndexBean data) {
        // isIsCheckIn drives both the button text and whether the button is enabled, so a user who
        // has already checked in cannot press it.
        btnCheckIn.setText(data.isIsCheckIn() ? "已签到" : "签到");
        btnCheckIn.setEnabled(!data.isIsCheckIn());
        tvPointNumber.setText(data.getGoldTotalScore());
        pointDay = data.getCheckInDay();
        tvCheckinDayNumber.setText(String.format(getString(R.string.The_point_bill_has_been_signed_in_consecutive_days_to_days), pointDay));

        // 已签到的日期在日历上标记出来
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Each date string is parsed with dateFormat. A string that fails to parse is logged and
        // skipped.
        for (int i = 0; i < data.getDates().size(); i++) {
            try {
                Date parseNL = dateFormat.parse(data.getDates().get(i));
                calendar.setTime(parseNL);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, so 1 is added to match the calendar view's month
                // numbering.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                // The key is the toString of one scheme day and the value is a second instance
                // built from the same arguments.
                map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "假").toString(),
                        getSchemeCalendar(year, month, day, 0xFF40db25, "假"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The map gathered so far is applied after each date, so the marks accumulate across
            // the loop.
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void checkInSuccess() {
        dialog.show();
        btnCheckIn.setText("已签到");
        btnCheckIn.setEnabled(false);
        // The count is raised by one locally right away. The getCheckInData call below then
        // overwrites the count, the button and the marks with server data.
        tvCheckinDayNumber.setText(String.format(getString(R.string.The_point_bill_has_been_signed_in_consecutive_days_to_days), pointDay + 1));
        mPresenter.getCheckInData(startTime, endTime);
    }

}
