/*
 * Drives the screen for creating or editing a help task. It validates the form through
 * PostHelpView and keeps three dates picked with DatePicker: the sign-up deadline, the task
 * deadline and the auto-assign date. It uploads local pictures to OSS and finally posts a JSON
 * body to the add or update endpoint. The date fields are shared state, because each picker's
 * range is built from the others: the sign-up date bounds the deadline, and both bound the
 * auto-assign date. Upload results reach the supplied Handler, and addHelp then sends whatever
 * mSuccessFiles holds at that moment as the file list.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.valvalio.picker.bean.date.Day;
import cn.valvalio.picker.bean.date.Month;
import cn.valvalio.picker.bean.date.Year;
import cn.valvalio.picker.widget.DatePicker;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.AddInDtoBean;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netApi.HttpApi;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.TimeUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostHelpPresenter extends BasePresenter<PostHelpView> {

    private PostHelpView mView;

    /**
     * Captured once in the constructor, so getStartYear offers dates from the day the presenter
     * was created, not from the day the picker opens.
     */
    private Calendar calendar;
    /**
     * Upper bound for the sign-up picker, in the order year, 1-based month, day. Both the deadline
     * picker and the auto-assign picker write it, and whichever was confirmed last wins. A 0 in
     * any field means that part is open.
     */
    private int mYear, mMonth, mDay;

    /**
     * Set only when the matching picker is confirmed; analyzingConditions refuses to submit until
     * both are true.
     */
    public boolean isSelectStartTime = false;
    public boolean isSelectEndTime = false;
    /**
     * These yyyy-MM-dd strings are written on picker confirmation and checked against today when
     * editing.
     */
    public String mSingDeadlineTime;//报名截止时间
    public String mDeadlineTime;//任务将止时间
    public String mAssignTime;//任务自动分配时间

    /**
     * The shown sign-up date, with a 1-based month. It starts at today and becomes the first
     * selectable day of the deadline picker.
     */
    public int mSelectStartYear;
    public int mSelectStartMonth;
    public int mSelectStartDay;

    public int mEndYear;
    public int mEndMonth;
    public int mEndDay;

    /**
     * A year of 0 marks the auto-assign date as never chosen, which showAutoDataPicker uses to
     * pick a default.
     */
    public int mAutoYear;
    public int mAutoMonth;
    public int mAutoDay;

    /**
     * Receives upload result messages posted from the OSS callbacks.
     */
    private Handler mHandler;
    /**
     * Shared with the upload callbacks, written under the presenter lock, and reset at the start
     * of each postPicture call.
     */
    public int mUploadFailureNum;
    private List<String> mSuccessFiles;


    public PostHelpPresenter(PostHelpView baseView, Handler mHandler) {
        super(baseView);
        mView = baseView;
        calendar = Calendar.getInstance();
        mSelectStartYear = mEndYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 stores months as 1 to 12 like every other month field
        // here.
        mSelectStartMonth = mEndMonth = (calendar.get(Calendar.MONTH) + 1);
        mSelectStartDay = mEndDay = calendar.get(Calendar.DAY_OF_MONTH);

        this.mHandler = mHandler;
        mSuccessFiles = new ArrayList<>();
        mUploadFailureNum = 0;
    }

    /**
     * 条件分析
     */
    private boolean analyzingConditions(boolean isAdd, boolean isAutoAssign) {

        // Checks run in order; the first missing field shows a toast and returns false.
        if (TextUtils.isEmpty(mView.getThemString())) {
            ToastUtils.showShort("请输入任务主题");
            return false;
        }
        if (!isSelectStartTime) {
            ToastUtils.showShort("请选择任务报名截止时间");
            return false;
        }
        if (!isSelectEndTime) {
            ToastUtils.showShort("请选择报名截止时间");
            return false;
        }
        if (TextUtils.isEmpty(mView.getNumString())) {
            ToastUtils.showShort("请输入预计人数");
            return false;
        }
        if (mView.getTaskList().isEmpty()) {
            ToastUtils.showShort("请添任务明细");
            return false;
        }

        // When editing, a stored date earlier than today blocks the save, because isEditTimeEnable
        // returns true only for past dates. Adding skips this because every picker's range already
        // starts no earlier than today.
        if (!isAdd) {
            //编辑
            if (isEditTimeEnable(mSingDeadlineTime)) {
                ToastUtils.showShort("报名截止时间不能小于当前时间");
                return false;
            }

            if (isEditTimeEnable(mDeadlineTime)) {
                ToastUtils.showShort("截止时间不能小于当前时间");
                return false;
            }

            // mAssignTime is only set with auto-assign; without it there is no date to check.
            if (isAutoAssign && isEditTimeEnable(mAssignTime)) {
                ToastUtils.showShort("自动分配时间不能小于当前时间");
                return false;
            }
        }

        // An auto-assign date outside the open interval between the two deadlines only shows a
        // dialog; the method still returns true, so submission goes on.
        if (isAutoAssign) {
            //选择自动分配
            if (!isShowTipDeadline()) {
                mView.showAlertDialog();
            }
        }
        return true;
    }

    /**
     * 提交任务
     */
    public void addOrUpdateHelp(Context context, boolean isAdd, boolean isAutoAssign) {
        // Validation fails before showLoading, so no loading state is left showing.
        if (!analyzingConditions(isAdd, isAutoAssign)) {
            return;
        }
        mView.showLoading();
        addHelp(isAdd, isAutoAssign);
    }


    /**
     * 提交图片
     */
    public OSSAsyncTask postPicture(Context context, boolean isAdd, boolean isAutoAssign,
                                    List<LocalMedia> selectList, CommonDialog downloadFileDialog) {
        // Returns null when validation fails, so callers must check the result before using the
        // task.
        if (!analyzingConditions(isAdd, isAutoAssign)) {
            return null;
        }
        //显示图片的上传进度
        downloadFileDialog.show();

        List<String> mLocalFile = new ArrayList<>();
        // Reset before sorting the pictures so counts from an earlier attempt don't carry over.
        mUploadFailureNum = 0;
        mSuccessFiles.clear();

        // Pictures already on a server count as done, with their URL kept; local ones are queued
        // by their compressed path.
        for (LocalMedia media : selectList) {
            if (!media.isHttpPic()) {
                mLocalFile.add(media.getCompressPath());
            } else {
                mSuccessFiles.add(media.getHttpFilePath());
            }
        }

        // Holds only the last upload started. It stays null when there is nothing local to upload;
        // then one message tells the handler that every picture is already in place.
        OSSAsyncTask task = null;
        if (mLocalFile.isEmpty()) {
            // arg1 is the number of remote URLs already collected, and arg2 is 0 because nothing
            // was uploaded.
            mHandler.sendMessage(mHandler.obtainMessage(1, mSuccessFiles.size(), 0));
        } else {

            // Each file starts its own upload. task ends up holding the last one, so the returned
            // handle refers to that upload only.
            for (String lFile : mLocalFile) {
                task = CommonUtils.postLocalFile(context, lFile, new OnPutFileToOSSListener() {
                    @Override
                    public void onPutFileSuccess(String url) {
                        // Callbacks can arrive from other threads. The lock keeps the list append
                        // and the counts read into the message together. Success messages use
                        // what=1 and failures what=3, with arg1 the success total (remote URLs
                        // included) and arg2 the failure total. For example, with one remote and
                        // two local pictures where one upload fails, arg1 + arg2 reaches 3 once
                        // every upload has answered.
                        synchronized (PostHelpPresenter.this) {
                            mSuccessFiles.add(url);

                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = mSuccessFiles.size();
                            message.arg2 = mUploadFailureNum;
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onPutFileFailure(String url) {
                        synchronized (PostHelpPresenter.this) {
                            // The failed file's path is not recorded; only the counter grows.
                            mUploadFailureNum += 1;

                            Message message = new Message();
                            message.what = 3;
                            message.arg1 = mSuccessFiles.size();
                            message.arg2 = mUploadFailureNum;
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });
            }
        }
        return task;
    }


    /**
     * 选择时间
     */
    public void showStartDataPicker(Context context, int year, int month, int day) {
        // A 0 argument keeps the previous value, so callers can pass 0 to reopen the picker on the
        // last choice.
        mSelectStartYear = year == 0 ? mSelectStartYear : year;
        mSelectStartMonth = month == 0 ? mSelectStartMonth : month;
        mSelectStartDay = day == 0 ? mSelectStartDay : day;

        DatePicker picker = new DatePicker(context);
        picker.setDefaultRegion(mSelectStartYear + "年",mSelectStartMonth + "月",mSelectStartDay + "日");
        picker.init(getStartYear());
        picker.show();
        picker.setTipName("报名截止时间");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                // Ids are decimal strings built by getStartYear, so parseInt recovers the numbers.
                mSelectStartYear = Integer.parseInt(year.getId());
                mSelectStartMonth = Integer.parseInt(month.getId());
                mSelectStartDay = Integer.parseInt(day.getId());

                // The view is notified before the flag and string below are updated, so inside
                // that callback only the numeric fields hold the new date.
                mView.onSelectedStartTime();

                isSelectStartTime = true;
                mSingDeadlineTime = String.format("%d-%02d-%02d", mSelectStartYear, mSelectStartMonth, mSelectStartDay);
            }
        });
    }

    /**
     * 初始化时间
     */
    private List<Year> getStartYear() {
        // The range runs from the creation day to the bound held in mYear, mMonth and mDay. With
        // no bound it runs to December of the fifth following year. For example, with no bound and
        // creation on day 15 of month 3 in year Y, the list covers Y through Y+5 and year Y starts
        // at month 3, day 15.
        Calendar sCalendar = calendar;
        int startYear = sCalendar.get(Calendar.YEAR);
        int startMonth = sCalendar.get(Calendar.MONTH) + 1;
        int startDay = sCalendar.get(Calendar.DAY_OF_MONTH);
        List<Year> yearList = new ArrayList<>();

        int endYear = mYear;
        if (endYear == 0) {
            endYear = startYear + 5;
        }

        for (int i = startYear; i <= endYear; i++) {
            Year year = new Year();
            year.setId(String.valueOf(i));
            List<Month> monthList = new ArrayList<>();

            int sMonth = i == startYear ? startMonth : 1;
            // The bound's month applies only in the bound's year; a bound month of 0 means the
            // year runs to December.
            int eMonth = i == mYear ? mMonth : 12;
            eMonth = eMonth == 0 ? 12 : eMonth;
            for (int j = sMonth; j <= eMonth; j++) {

                Month month = new Month();
                month.setId(String.valueOf(j));

                int dayOfMonth = CommonUtils.getLastDayOfMonth(i, j);
                // Only the creation month of the creation year starts after day 1.
                int fDay = startYear == i && j == startMonth ? startDay : 1;
                List<Day> dayList = new ArrayList<>();

                // The bound's day trims only the bound's own month, and a bound day of 0 keeps the
                // full month.
                dayOfMonth = i == mYear && j == mMonth && mDay != 0 ? mDay : dayOfMonth;

                for (int k = fDay; k <= dayOfMonth; k++) {

                    Day day = new Day();
                    day.setId(String.valueOf(k));
                    dayList.add(day);
                }

                month.setDays(dayList);
                monthList.add(month);
            }

            year.setMonths(monthList);
            yearList.add(year);
        }
        return yearList;
    }

    /**
     * 选择结束时间
     */
    public void showEndDataPicker(Context context, int year, int month, int day) {
        // A 0 argument keeps the previous deadline.
        mEndYear = year == 0 ? mEndYear : year;
        mEndMonth = month == 0 ? mEndMonth : month;
        mEndDay = day == 0 ? mEndDay : day;

        DatePicker picker = new DatePicker(context);
        picker.setDefaultRegion(mEndYear + "年", mEndMonth + "月", mEndDay + "日");
        picker.init(getEndYear());
        picker.show();
        picker.setTipName("截止时间");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                // Also writes mYear, mMonth and mDay, making the deadline the upper bound of the
                // next sign-up picker.
                mYear = mEndYear = Integer.parseInt(year.getId());
                mMonth = mEndMonth = Integer.parseInt(month.getId());
                mDay = mEndDay = Integer.parseInt(day.getId());

                mView.onSelectedEndTime();

                isSelectEndTime = true;
                mDeadlineTime = String.format("%d-%02d-%02d", mEndYear, mEndMonth, mEndDay);
            }
        });
    }

    /**
     * 初始化时间
     */
    private List<Year> getEndYear() {
        List<Year> yearList = new ArrayList<>();
        // Starts on the currently shown sign-up date and spans ten further years to December, with
        // no upper bound. Choosing a later sign-up date therefore moves the first selectable
        // deadline with it.
        int startYear = mSelectStartYear;
        int startMonth = mSelectStartMonth;
        int startDay = mSelectStartDay;

        int endYear = startYear + 10;
        for (int i = startYear; i <= endYear; i++) {
            Year year = new Year();
            year.setId(String.valueOf(i));
            List<Month> monthList = new ArrayList<>();

            int sMonth = i == startYear ? startMonth : 1;
            int eMonth = 12;

            for (int j = sMonth; j <= eMonth; j++) {

                Month month = new Month();
                month.setId(String.valueOf(j));

                int dayOfMonth = CommonUtils.getLastDayOfMonth(i, j);
                int fDay = j == startMonth && i == startYear ? startDay : 1;
                List<Day> dayList = new ArrayList<>();

                for (int k = fDay; k <= dayOfMonth; k++) {

                    Day day = new Day();
                    day.setId(String.valueOf(k));
                    dayList.add(day);
                }

                month.setDays(dayList);
                monthList.add(month);
            }

            year.setMonths(monthList);
            yearList.add(year);
        }
        return yearList;
    }


    /**
     * 选择自动分配时间
     */
    public void showAutoDataPicker(Context context, int year, int month, int day) {
        // An unset auto date keeps the last choice, or else the first day after the sign-up deadline.
        int defYear = mAutoYear, defMonth = mAutoMonth, defDay = mAutoDay;
        if (defYear == 0) {
            Calendar next = Calendar.getInstance();
            // Month is 0-based in Calendar, hence -1. add rolls over month and year ends, so a
            // sign-up on day 31 of month 12 gives day 1 of month 1 in the next year.
            next.set(mSelectStartYear, mSelectStartMonth - 1, mSelectStartDay);
            next.add(Calendar.DAY_OF_MONTH, 1);
            defYear = next.get(Calendar.YEAR);
            defMonth = next.get(Calendar.MONTH) + 1;
            defDay = next.get(Calendar.DAY_OF_MONTH);
        }
        // A nonzero argument overrides the default field by field.
        mAutoYear = year == 0 ? defYear : year;
        mAutoMonth = month == 0 ? defMonth : month;
        mAutoDay = day == 0 ? defDay : day;

        DatePicker picker = new DatePicker(context);
        picker.setDefaultRegion(mAutoYear + "年",mAutoMonth + "月",mAutoDay + "日");
        picker.init(getAutoYear());
        picker.show();
        picker.setTipName("自动分配时间");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                // Also overwrites the sign-up picker's bound with the auto-assign date, replacing
                // any bound the deadline picker set.
                mYear = mAutoYear = Integer.parseInt(year.getId());
                mMonth = mAutoMonth = Integer.parseInt(month.getId());
                mDay = mAutoDay = Integer.parseInt(day.getId());

                mView.onSelectedAutoTime();

                mAssignTime =  String.format("%d-%02d-%02d", mAutoYear, mAutoMonth, mAutoDay);
            }
        });
    }

    /**
     * 初始化时间
     */
    private List<Year> getAutoYear() {
        //截止时间的前一天
        Calendar endCalendar = Calendar.getInstance();
        // The range runs from the day after sign-up to the day before the deadline, matching the
        // strict interval isShowTipDeadline accepts. When the two deadlines are only one day
        // apart, the end falls before the start and the list offers no selectable day.
        endCalendar.set(mEndYear, mEndMonth - 1, mEndDay);
        endCalendar.add(Calendar.DAY_OF_MONTH, -1);

        //报名截止时间的后一天
        Calendar calendar = Calendar.getInstance();
        calendar.set(mSelectStartYear, mSelectStartMonth - 1, mSelectStartDay);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        List<Year> yearList = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            Year year = new Year();
            year.setId(String.valueOf(i));
            List<Month> monthList = new ArrayList<>();

            int sMonth = i == startYear ? startMonth : 1;
            int eMonth = i == endYear && endMonth != 0 ? endMonth : 12;

            for (int j = sMonth; j <= eMonth; j++) {

                Month month = new Month();
                month.setId(String.valueOf(j));

                int dayOfMonth = CommonUtils.getLastDayOfMonth(i, j);
                // Only the first month of the range starts after day 1.
                int fDay = startYear == i && j == startMonth ? startDay : 1;
                List<Day> dayList = new ArrayList<>();

                // The last month of the range is cut at the day before the deadline.
                dayOfMonth = i == endYear && j == endMonth && endDay != 0 ? endDay : dayOfMonth;
                for (int k = fDay; k <= dayOfMonth; k++) {

                    Day day = new Day();
                    day.setId(String.valueOf(k));
                    dayList.add(day);
                }

                month.setDays(dayList);
                monthList.add(month);
            }

            year.setMonths(monthList);
            yearList.add(year);
        }

        return yearList;
    }


    /**
     * 判断时间选择时间是否出错
     */
    public boolean isEditTimeEnable(String seletTime) {
        // Compares dates only: today is formatted and re-parsed to drop the time of day. A date
        // equal to today therefore returns false, only earlier dates return true, and an
        // unparsable string returns false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentCalendar = Calendar.getInstance();
        Calendar seletCalendar = Calendar.getInstance();
        try {
            seletCalendar.setTime(sdf.parse(seletTime));
            currentCalendar.setTime(sdf.parse(sdf.format(new Date())));

            String strSign = sdf.format(seletCalendar.getTime());
            String strCurrent = sdf.format(currentCalendar.getTime());
            Log.e("TAG", "strSign: " + strSign + " strCurrent:" + strCurrent);

            return seletCalendar.before(currentCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    //judge auto time is interval of start time and end  time
    public boolean isShowTipDeadline() {
        // Returns true only when the auto-assign date is strictly after the sign-up date and
        // strictly before the deadline; a date equal to either end gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar autoCalendar = Calendar.getInstance();

        String strStart = String.format("%d-%02d-%02d", mSelectStartYear, mSelectStartMonth, mSelectStartDay);
        String strEnd = String.format("%d-%02d-%02d", mEndYear, mEndMonth, mEndDay);
        String strAuto = String.format("%d-%02d-%02d", mAutoYear, mAutoMonth, mAutoDay);
        try {
            startCalendar.setTime(sdf.parse(strStart));
            endCalendar.setTime(sdf.parse(strEnd));
            autoCalendar.setTime(sdf.parse(strAuto));

            boolean isInterval = false;
            if (autoCalendar.after(startCalendar) && autoCalendar.before(endCalendar)) {
                isInterval = true;
            }
            return isInterval;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 请求服务器添加任务
     */
    private void addHelp(final boolean isAdd, boolean isAutoAssign) {
        // Builds the request from the view's getters and the presenter's dates. Both deadlines are
        // sent as midnight of the chosen day.
        AddInDtoBean helpInDto = new AddInDtoBean();

        if (!isAdd) {
            // HelpingId is set only when editing; if the view has no list bean, an empty id is
            // sent.
            helpInDto.HelpingId = mView.getHelpListBean() != null ? mView.getHelpListBean().HelpingId : "";
        }

        helpInDto.UserId = UserManager.getUserId();
        helpInDto.HelpingTitle = mView.getThemString();
        helpInDto.HelpingExplain = mView.getPlainString();
        helpInDto.IsAutoAssign = isAutoAssign;
        if (isAutoAssign) {
            // The assign time is taken from the view's text, not from the mAutoYear, mAutoMonth
            // and mAutoDay fields.
            helpInDto.AssignTime = mView.getAutoTime();
        }
        helpInDto.PlanNum = mView.getNumString();

        helpInDto.SignDeadline = String.format("%d-%02d-%02d 00:00:00", mSelectStartYear, mSelectStartMonth, mSelectStartDay);
        helpInDto.Deadline = String.format("%d-%02d-%02d 00:00:00", mEndYear, mEndMonth, mEndDay);
        List<AddInDtoBean.PlanDetailsListBean> planDetailsList = new ArrayList<>();
        for (int i = 0; i < mView.getTaskList().size(); i++) {
            AddInDtoBean.PlanDetailsListBean planDetailsListBean = new AddInDtoBean.PlanDetailsListBean();
            // Each detail id combines TimeUtils.getTime() with the row index so that rows built in
            // one call differ.
            planDetailsListBean.HelpingId = TimeUtils.getTime() + i;
            planDetailsListBean.Describe = mView.getTaskList().get(i);

            planDetailsList.add(planDetailsListBean);
        }
        helpInDto.PlanDetailsList = planDetailsList;

        // Assigns the live list, so the request carries whatever uploads have added by the time
        // Gson serializes it on the next line.
        helpInDto.FileUrlList = mSuccessFiles;

        String json = new Gson().toJson(helpInDto);
        HashMap<String, String> map = new HashMap<>();
        Map parameters = new HashMap<>();
        parameters.putAll(map);
        parameters.put("", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpApi httpApi = HttpMethods.getInstance(parameters).getHttpApi();
        // isAdd chooses between the add and update endpoints. Both outcomes hide the loading state
        // started in addOrUpdateHelp, and errors go to processError with code 1.
        addDisposable(isAdd ? httpApi.addHelp(map, body) : httpApi.updateHelp(map, body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.postHelpSuccess(isAdd, data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
