/*
 * Validates and submits the work-experience form and builds the month pickers for it. The activity
 * hands in dates and texts; checkParam rejects the first empty one with a toast, otherwise it
 * builds a request map and calls the add or update endpoint, while deleteWork calls the delete
 * endpoint after the confirmation sheet. Each request shows loading, hides it on either outcome
 * and reports success or the error back to the view. The picker methods keep the last start and
 * end as strings, and the end picker's range comes from the stored start, so it reflects the
 * user's start only after the start picker has been used.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.valvalio.picker.bean.date.DoubleLeft;
import cn.valvalio.picker.bean.date.DoubleRight;
import cn.valvalio.picker.bean.doublepick.Item;
import cn.valvalio.picker.widget.DoublePicker;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWorkPresenter extends BasePresenter<AddWorkView> {

    /**
     * Last year and month ids shown or picked, as strings; the start pair bounds the end picker's
     * range, and startMonth and the end pair begin as null.
     */
    private String startYear;
    private String startMonth;
    private String endYear;
    private String endMonth;
    /**
     * Captured once when the presenter is created, so "now" for both picker ranges is that moment.
     */
    private final Calendar calendar;
    private AddWorkView mView;

    public AddWorkPresenter(AddWorkView view) {
        super(view);
        this.mView = view;
        calendar = Calendar.getInstance();
        // With no start chosen yet, the start picker opens two years before the current year.
        startYear = String.valueOf(calendar.get(Calendar.YEAR) - 2);
    }

    public void showDeleteWordDialog(Context context, String id) {
        new WLDialogSheet(context).Builder().setTitle("是否删除经历?")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("是", WLDialogSheet.SheetItemColor.ThemeColor, new WLDialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Only the single confirm item triggers deletion; cancelling or tapping
                        // outside just closes the sheet.
                        deleteWork(id);
                    }
                }).show();
    }

    public void deleteWork(String id) {
        mView.showLoading();
        addDisposable(apiServer.deleteWork(id), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                // The view is told before the toast shows; the activity finishes itself in
                // onDeletedSuccess.
                mView.hideLoading();
                mView.onDeletedSuccess();
                ToastUtils.showShort("已删除");
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Checks run in the order start, end, project name, job, introduction, and only the first
     * empty one is reported; start and end arrive as "yyyy-M" strings or empty.
     */
    public void checkParam(boolean isAdd, String id, String start, String end, String proName, String jobInfo, String jobIntroduction) {
        if (TextUtils.isEmpty(start)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(proName)) {
            ToastUtils.showShort("请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(jobInfo)) {
            ToastUtils.showShort("请输入工作岗位");
            return;
        }
        if (TextUtils.isEmpty(jobIntroduction)) {
            ToastUtils.showShort("请输入职责介绍");
            return;
        }
        // Keys are the request's field names; Id is added only when non-empty, and the add path
        // always passes an empty id.
        Map<String, String> map = new HashMap<>();
        map.put("StartTime", start);
        map.put("EndTime", end);
        map.put("ProjectName", proName);
        map.put("Job", jobInfo);
        map.put("DutyIntroduce", jobIntroduction);
        if (!TextUtils.isEmpty(id))
            map.put("Id", id);
        // isAdd, not the id, picks the endpoint; both endpoints report success through
        // onAddWorkSuccess.
        if (isAdd) {
            addWord(map);
        } else {
            updateWord(map);
        }
    }

    private void addWord(Map<String, String> map) {
        mView.showLoading();
        addDisposable(apiServer.addWork(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.onAddWorkSuccess();
                ToastUtils.showShort("添加成功");
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    private void updateWord(Map<String, String> map) {
        mView.showLoading();
        addDisposable(apiServer.updateWork(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                ToastUtils.showShort("修改成功");
                mView.onAddWorkSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void showStartDataPicker(Context context, int year, int month) {
        // A zero from the activity means nothing is picked there, so the stored value is kept; on
        // first open the year is the constructor's two-years-back default.
        startYear = year == 0 ? startYear : String.valueOf(year);
        startMonth = month == 0 ? startMonth : String.valueOf(month);
        DoublePicker picker = new DoublePicker(context);
        picker.setDefaultRegion(startYear + "年", startMonth + "月");
        picker.init(getStartYearData());
        picker.show();
        picker.setTipName("开始时间");
        picker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item year, Item month) {
                // Stored so that getEndYearData can bound the end picker; the activity receives
                // the same Items and keeps its own ints.
                startYear = year.getId();
                startMonth = month.getId();
                mView.onStartDateSelected(year, month);
            }
        });
    }

    public void showEndDataPicker(Context context, int year, int month) {
        endYear = year == 0 ? endYear : String.valueOf(year);
        endMonth = month == 0 ? endMonth : String.valueOf(month);
        DoublePicker picker = new DoublePicker(context);
        picker.init(getEndYearData());
        picker.setDefaultRegion(endYear + "年", endMonth + "月");
        picker.show();
        picker.setTipName("结束时间");
        picker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item year, Item month) {
                endYear = year.getId();
                endMonth = month.getId();
                mView.onEndDateSelected(year, month);
            }
        });
    }

    /**
     * Lists years from 1980 through the current year, each with months 1 to 12 except the current
     * year, which stops at the current month: in month 5 the last year offers months 1 to 5.
     */
    private List<DoubleLeft> getStartYearData() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        List<DoubleLeft> yearDelights = new ArrayList<>();
        for (int i = 1980; i <= year; i++) {
            DoubleLeft yearDelight = new DoubleLeft();
            yearDelight.setId(String.valueOf(i));
            List<DoubleRight> monthDelightList = new ArrayList<>();
            int m = 12;
            if (i == year) {
                m = month;
            }
            for (int j = 1; j <= m; j++) {
                DoubleRight monthDelight = new DoubleRight();
                monthDelight.setId(String.valueOf(j));
                monthDelightList.add(monthDelight);
            }
            yearDelight.setMonths(monthDelightList);
            yearDelights.add(yearDelight);
        }
        return yearDelights;
    }

    private List<DoubleLeft> getEndYearData() {
        int year = calendar.get(Calendar.YEAR);
        int startY = year;
        // Uses the presenter's stored start, not the activity's: if the start picker was never
        // opened this is the constructor default, and a null startMonth falls back to month 1.
        if (!TextUtils.isEmpty(startYear)) {
            startY = Integer.parseInt(startYear);
        }
        int startM = 1;
        if (!TextUtils.isEmpty(startMonth)) {
            startM = Integer.parseInt(startMonth);
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        List<DoubleLeft> yearDelights = new ArrayList<>();
        // Example: a start of year Y month 9, with now at year Y+2 month 5, gives Y with months 9
        // to 12, Y+1 with 1 to 12 and Y+2 with 1 to 5; a start in the current month gives a single
        // month.
        for (int i = startY; i <= year; i++) {
            DoubleLeft yearDelight = new DoubleLeft();
            yearDelight.setId(String.valueOf(i));
            List<DoubleRight> monthDelightList = new ArrayList<>();
            int m = 12;
            if (i == year) {
                m = month;
            }
            // only the start year is limited to months from the chosen start month on
            int n = 1;
            if (i == startY) {
                n = startM;
            }
            for (int j = n; j <= m; j++) {
                DoubleRight monthDelight = new DoubleRight();
                monthDelight.setId(String.valueOf(j));
                monthDelightList.add(monthDelight);
            }
            yearDelight.setMonths(monthDelightList);
            yearDelights.add(yearDelight);
        }
        return yearDelights;
    }
}
