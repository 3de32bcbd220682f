/*
 * Collects a start and an end date through two linked date pickers, then posts either a student's
 * grow-plan entries or the teacher's messages to the server as JSON. The pickers share state. Each
 * start pick is stored in the mSelectStart fields and sets the end picker's earliest day. Each end
 * pick is also copied into mYear, mMonth and mDay, which cap the start picker's latest day. The
 * save methods refuse to run until both pickers have confirmed at least once; they then map the
 * view's beans into request DTOs, show loading and report the outcome through GrowPlanView.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.content.Context;

import cn.valvalio.picker.bean.date.Day;
import cn.valvalio.picker.bean.date.Month;
import cn.valvalio.picker.bean.date.Year;
import cn.valvalio.picker.widget.DatePicker;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.StudentPlanRequestDto;
import com.zenmevio.rencaitianti.bean.student.TeacherMessageRequestDto;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowPlanPresenter extends BasePresenter<GrowPlanView>{

    /**
     * Captured once at construction, so the start picker's notion of today is the moment this
     * presenter was created.
     */
    private Calendar calendar;
    private GrowPlanView mView;
    /**
     * The last confirmed end date. All three stay 0 until the end picker confirms, and
     * getStartYear reads 0 as no upper cap.
     */
    private int mYear, mMonth, mDay;
    /**
     * Start date used as the start picker's default and as the end picker's lower bound; months
     * are 1-based.
     */
    public int mSelectStartYear, mSelectStartDay, mSelectStartMonth;
    public int mEndYear, mEndMonth, mEndDay;
    /**
     * Set only by the pickers' confirm callbacks and never reset here, so each save needs one
     * confirmed pick of each date.
     */
    public boolean isSelectStartTime=false,isSelectEndTime=false;

    public GrowPlanPresenter(GrowPlanView view) {
        super(view);
        mView=view;
        calendar = Calendar.getInstance();
        mEndYear= mSelectStartYear = calendar.get(Calendar.YEAR);
        // Start and end both default to today; Calendar.MONTH is zero-based, hence the + 1 so
        // months run from 1 to 12.
        mEndMonth= mSelectStartMonth = calendar.get(Calendar.MONTH) + 1;
        mEndDay= mSelectStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /*
     * 保存成长规划
     * */
    public void saveGroupPlan(boolean isCanAdd,String Id, List<TeacherStudentDetailBean.StudentPlanJsonsBean> plans){
        // Checks run in order and stop at the first failure, so only one toast shows and no
        // request is sent.
        if (!isCanAdd){
            ToastUtils.showShort("请先添加成长规划");
            return;
        }
        if (!isSelectStartTime ){
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (!isSelectEndTime ){
            ToastUtils.showShort("请选择结束时间");
            return;
        }
         StudentPlanRequestDto requestDto=new StudentPlanRequestDto();
        requestDto.Id=Id;
        List<StudentPlanRequestDto.PlanJsons> jsons=new ArrayList<>();
        // plans must be non-null. Each bean copies only Begin, End and Content into the request.
        for (TeacherStudentDetailBean.StudentPlanJsonsBean bean:plans){
            StudentPlanRequestDto.PlanJsons json=new StudentPlanRequestDto.PlanJsons();
            json.Begin=bean.Begin;
            json.End=bean.End;
            json.Content=bean.Content;
            jsons.add(json);
        }
        requestDto.planJsons=jsons;
        Gson gson = new Gson();
        // The DTO is serialized once, and the same JSON string feeds both the parameters passed to
        // HttpMethods and the request body.
        String strEntity = gson.toJson(requestDto);
        String mediaType = "application/json;charset=UTF-8";
        HashMap<String, String> header = new HashMap<>();
        Map<String, String> allParams = new HashMap<>();
        allParams.putAll(header);
        allParams.put("", strEntity);
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), strEntity);
        mView.showLoading();
        addDisposable(HttpMethods.getInstance(allParams).getHttpApi().saveStudentPlan(header,body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                // On success the view is told first and loading is hidden after; on failure
                // loading is hidden first and the error is passed on with code 1.
                mView.postSuccess();
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /*
     * 添加寄语
     * */
    public void saveTeacherMsg(boolean isCanAdd, String Id, List<TeacherStudentDetailBean.TeacherMsgJsonsBean> msg){
        // Same flow as saveGroupPlan, but with teacher messages and the addTeacherMsg endpoint;
        // the two date checks apply here as well.
        if (!isCanAdd){
            ToastUtils.showShort("请先添加寄语");
            return;
        }
        if (!isSelectStartTime ){
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (!isSelectEndTime ){
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        TeacherMessageRequestDto requestDto=new TeacherMessageRequestDto();
        requestDto.Id=Id;
        List<TeacherMessageRequestDto.MsgJsons> jsons=new ArrayList<>();
        for (TeacherStudentDetailBean.TeacherMsgJsonsBean bean:msg){
            TeacherMessageRequestDto.MsgJsons json=new TeacherMessageRequestDto.MsgJsons();
            json.Begin=bean.Begin;
            json.End=bean.End;
            json.Content=bean.Content;
            jsons.add(json);
            requestDto.msgJsons=jsons;
        }
        Gson gson = new Gson();
        String strEntity = gson.toJson(requestDto);
        String mediaType = "application/json;charset=UTF-8";
        HashMap<String, String> header = new HashMap<>();
        Map<String, String> allParams = new HashMap<>();
        allParams.putAll(header);
        allParams.put("", strEntity);
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), strEntity);
        mView.showLoading();
        addDisposable(HttpMethods.getInstance(allParams).getHttpApi().addTeacherMsg(header,body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.postSuccess();
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * 日期选择器
     */
    public void showStartDataPicker(final Context context) {
        DatePicker picker = new DatePicker(context);
        // Opens on the last confirmed start date, or on today before any pick.
        picker.setDefaultRegion(mSelectStartYear + "年", mSelectStartMonth + "月", mSelectStartDay + "日");
        picker.init(getStartYear());
        picker.show();
        picker.setTipName("开始时间");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                // These ids were built with String.valueOf from ints in getStartYear, so parseInt
                // reads them back without error.
                mSelectStartYear=Integer.parseInt(year.getId());
                mSelectStartMonth=Integer.parseInt(month.getId());
                mSelectStartDay=Integer.parseInt(day.getId());
                mView.onSelectedStartTime();
                isSelectStartTime=true;
            }
        });
    }

    /**
     * Builds the tree of selectable years, months and days from today up to the chosen end date.
     * Before an end pick mYear is 0, so maxY is curYear + 5 and six years are listed with no cap.
     * After a pick, the last year stops at mMonth and that month stops at mDay.
     */
    private List<Year> getStartYear() {
        int curYear = calendar.get(Calendar.YEAR);
        int curMon = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        List<Year> years = new ArrayList<>();
        int maxY = (mYear == 0 ? curYear + 5 : mYear);
        for (int y = curYear; y <= maxY; y++) {
            Year year = new Year();
            year.setId(String.valueOf(y));
            List<Month> months = new ArrayList<>();
            // Only the current year starts at the current month, and only the current month in
            // that year starts at today's day.
            int minM = y == curYear ? curMon : 1;
            int maxM = y == mYear ? (mMonth == 0 ? 12 : mMonth) : 12;
            for (int m = minM; m <= maxM; m++) {
                Month month = new Month();
                month.setId(String.valueOf(m));
                int maxD = CommonUtils.getLastDayOfMonth(y, m);
                int minD = curYear == y && curMon == m ? curDay : 1;
                List<Day> days = new ArrayList<>();
                // Replaces the month's length with the end day, but only in the end date's own
                // month.
                maxD = y == mYear && m == mMonth ? (mDay == 0 ? maxD : mDay) : maxD;
                for (int d = minD; d <= maxD; d++) {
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

    public void showEndDataPicker(final Context context,int year,int month,int day) {

        // A zero argument keeps the stored end value, so callers pass 0 for any part they do not
        // want to preset.
        mEndYear=year==0?mEndYear:year;
         mEndMonth=month==0?mEndMonth:month;
         mEndDay=day==0?mEndDay:day;

        DatePicker picker = new DatePicker(context);
        picker.setDefaultRegion(mEndYear + "年", mEndMonth + "月", mEndDay + "日");
        picker.init(getEndYear());
        picker.show();
        picker.setTipName("结束时间");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                // The chosen end is stored twice: in the mEnd fields, which set this picker's
                // default when it reopens, and in mYear, mMonth and mDay, which cap the start
                // picker.
                mYear=mEndYear=Integer.parseInt(year.getId());
                mMonth =mEndMonth=Integer.parseInt(month.getId());
                mDay=mEndDay=Integer.parseInt(day.getId());
                mView.onSelectedEndTime();
                isSelectEndTime=true;
            }
        });
    }

    /**
     * Lists eleven years, from the start year to start year + 10. The start year begins at the
     * start month and that month at the start day; every other month runs from 1 to its last day.
     * Unlike getStartYear it ignores today, so the range depends only on the stored start.
     */
    private List<Year> getEndYear() {
        List<Year> years = new ArrayList<>();
        int maxY=mSelectStartYear+10;
        for (int y = mSelectStartYear; y <= maxY; y++) {
            Year year = new Year();
            year.setId(String.valueOf(y));
            List<Month> months = new ArrayList<>();
            int minM = y == mSelectStartYear ? mSelectStartMonth : 1;
            int maxM = 12;
            for (int m = minM; m <= maxM; m++) {
                Month month = new Month();
                month.setId(String.valueOf(m));
                int maxD = CommonUtils.getLastDayOfMonth(y, m);
                List<Day> days = new ArrayList<>();
                // The day floor applies only to the start month in the start year; the same month
                // number in later years starts at 1.
                int minD= m== mSelectStartMonth&&mSelectStartYear==y? mSelectStartDay:1;
                for (int d = minD; d <= maxD; d++) {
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

}
