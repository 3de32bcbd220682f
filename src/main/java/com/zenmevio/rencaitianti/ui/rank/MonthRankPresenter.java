/*
 * Loads a chosen month's ranking summary and then that month's paged ranking list, and offers a
 * two-level year and month picker. getRank asks for the summary and, only when it succeeds, hands
 * it to the view and chains getMonthRankList with the same month and page, so a failed summary
 * means no list request. mYear and mMonth hold the chosen period as plain numeric strings; they
 * start at the current date and change only when the picker reports a choice. Failures reach the
 * view through processError with 2 for the summary and 1 for the list.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.content.Context;

import cn.valvalio.picker.bean.date.DoubleLeft;
import cn.valvalio.picker.bean.date.DoubleRight;
import cn.valvalio.picker.bean.doublepick.Item;
import cn.valvalio.picker.widget.DoublePicker;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankBean;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthRankPresenter extends BasePresenter<MonthRankView> {

    private MonthRankView mView;
    /**
     * Read once at construction; getStartYearData reads it too, so the newest month the picker
     * offers is the one current when the presenter was made.
     */
    private Calendar calendar = Calendar.getInstance();
    public String mYear;
    public String mMonth;

    public MonthRankPresenter(MonthRankView mView) {
        super(mView);
        this.mView = mView;
        mYear = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; in March this stores "3",
        // with no leading zero.
        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }


    /**
     * The month string goes to the summary call unchanged; page is used only by the list call
     * chained on success.
     */
    public void getRank(final String month, final int page) {
        addDisposable(apiServer.getMonthRanking(month), new BaseObserver<MonthRankBean>() {
            @Override
            protected void onSuccess(MonthRankBean bean, BaseResponse<MonthRankBean> response) {
                mView.getRankSuccess(bean);
                getMonthRankList(month, page);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }


    public void getMonthRankList(final String month, final int page) {
        // Page size is fixed at 20 rows per request.
        addDisposable(apiServer.getMonthRankPageList(month, page, 20), new BaseObserver<List<MonthRankPageBean>>() {
            @Override
            protected void onSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response) {
                mView.onGetDataSuccess(list, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    public void showTimeDialog(Context context) {

        DoublePicker picker = new DoublePicker<>(context);
        // The defaults are the stored year and month with a year or month suffix appended, so the
        // picker starts at the current choice.
        picker.setDefaultRegion(mYear + "年", mMonth + "月");
        picker.init(getStartYearData());
        picker.show();
        picker.setTipName("日期选择");
        picker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item left, Item right) {
                // The ids come from getStartYearData, so they are bare numbers such as "2019" and
                // "7".
                mYear = left.getId();
                mMonth = right.getId();
                // The presenter starts no reload here; the view decides what to do with the new
                // period.
                mView.onStartDateSelected(mYear, mMonth);

            }
        });
    }

    /**
     * Builds the picker's years from 2018 through the current year, each with its months. Past
     * years get months 1 to 12 and the current year only up to the current month; built in May
     * 2020 it yields 2018 and 2019 with 12 months each and 2020 with months 1 to 5. A clock year
     * before 2018 gives an empty list.
     */
    private List<DoubleLeft> getStartYearData() {
        int mCurrentDateMonth = calendar.get(Calendar.MONTH) + 1;
        int mCurrentDateYear = calendar.get(Calendar.YEAR);

        List<DoubleLeft> list = new ArrayList<>();

        for (int i = 2018; i <= mCurrentDateYear; i++) {
            DoubleLeft year = new DoubleLeft();
            year.setId(String.valueOf(i));
            List<DoubleRight> monthList = new ArrayList<>();
            int monthFor;
            if (i == mCurrentDateYear) {
                monthFor = mCurrentDateMonth;
            } else {
                monthFor = 12;
            }
            for (int j = 1; j <= monthFor; j++) {
                DoubleRight month = new DoubleRight();
                month.setId(String.valueOf(j));
                monthList.add(month);
            }
            year.setMonths(monthList);
            list.add(year);
        }
        return list;
    }
}
