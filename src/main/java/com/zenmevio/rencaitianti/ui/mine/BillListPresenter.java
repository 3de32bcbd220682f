/*
 * Loads data for BillListView and reports back through its callbacks. getGetIntegralDetailList
 * turns the fragment's filter state into a query map with a fixed page size of 20 and forwards
 * each page with its raw response. getClassList fetches the classes for the classify popup. The
 * date helpers build the month picker list and the month's start and end strings. The picker's
 * item ids come back through selectDate into the same helpers.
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
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListPresenter extends BasePresenter<BillListView> {

    private BillListView mView;

    public BillListPresenter(BillListView baseView) {
        super(baseView);
        mView = baseView;
    }

    public void getClassList() {
        mView.showLoading();
        // Loading is shown before the call and hidden on both paths. On success it is hidden only
        // after the view has built its popup.
        addDisposable(apiServer.getClassList(), new BaseObserver<List<ClassListBean>>() {
            @Override
            protected void onSuccess(List<ClassListBean> response, BaseResponse<List<ClassListBean>> baseResponse) {
                mView.onClassListSuccess(response);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void getGetIntegralDetailList(final boolean isRefresh, String keyWord, int exptype, int classId, int exptsouId, String minpoint, String maxpoint,
                                         String btime, String etime, final int Page, String userId) {
        Map<String, String> params = new HashMap<>();
        // The keyword, dates and user id are left out when empty. The type, class and source ids
        // are always sent, including -1 values.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("KeyWord", "" + keyWord);
        }
        params.put("IsIncome", "" + exptype);
        params.put("ClassId", "" + classId);
        params.put("IntegralSourceId", "" + exptsouId);
        if (!TextUtils.isEmpty(btime)) {
            params.put("BeginTime", "" + btime);
        }
        if (!TextUtils.isEmpty(etime)) {
            params.put("EndTime", "" + etime);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("VisitUserId", "" + userId);
        }
        params.put("Page", "" + Page);
        params.put("MinPoint", TextUtils.isEmpty(minpoint) ? "0" : minpoint);
        params.put("MaxPoint", TextUtils.isEmpty(maxpoint) ? "0" : maxpoint);
        // The fragment divides the row count by this same 20 to get totalPage.
        params.put("PageSize", String.valueOf(20));
        addDisposable(apiServer.GetIntegralDetailList(params), new BaseObserver<List<PointBillListBean>>() {
            @Override
            protected void onSuccess(List<PointBillListBean> response, BaseResponse<List<PointBillListBean>> baseResponse) {
                mView.showContent();
                // The empty view is only shown for an empty first page. The list is still
                // forwarded in every case so the refresh state and page counter advance.
                if (Page == 1 && response != null && response.isEmpty()) {
                    mView.showViewEmpty();
                }
                mView.onGetListDataSuccess(response,baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onGetFailure();
                // A failed page-1 load uses error mode 2, and a failed load-more uses mode 1.
                mView.processError(e,isRefresh ? 2 : 1);
            }
        });
    }

    public void showMonthDialog(Context context,int year,int month) {
        DoublePicker picker = new DoublePicker(context);
        picker.init(getYearDataList());
        // The default selection is given as labels with year/month suffixes, for example month 3
        // becomes "3月". The returned items carry bare numeric ids.
        picker.setDefaultRegion(year + "年", month + "月");
        picker.show();
        picker.setTipName("选择时间");
        picker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item yearItem, Item monthItem) {
                mView.selectDate(yearItem,monthItem);
            }
        });
    }

    /**
     * 获取2016年至今的年份以及月份数据
     *
     * @return
     */
    private List<DoubleLeft> getYearDataList() {

        //获取当前的年和具体月份
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;

        List<DoubleLeft> resultList = new ArrayList<>();
        // Builds every year from 2016 through the current year with months 1..12. The current year
        // stops at the current month, so in March its list has months 1, 2 and 3.
        for (int i = 2016; i <= currentYear; i++) {
            DoubleLeft DoubleLeft = new DoubleLeft();
            DoubleLeft.setId(String.valueOf(i));
            List<DoubleRight> monthList = new ArrayList<>();
            int maxMonth = 12;
            if (i == currentYear) {
                maxMonth = currentMonth;
            }
            for (int j = 1; j <= maxMonth; j++) {
                DoubleRight month = new DoubleRight();
                month.setId(String.valueOf(j));
                monthList.add(month);
            }
            DoubleLeft.setMonths(monthList);
            resultList.add(DoubleLeft);
        }
        return resultList;
    }

    public String formatTime(int year,int month) {
        // Pads the month to two digits, so month 3 gives "-03" and month 11 gives "-11".
        return String.format("%d-%s",year,(month<10?"0" + month:String.valueOf(month)));
    }

    public String getBeginTime(int mYear, int mMonth) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        // Only letters are pattern symbols, so "-01 00:00:00" is copied literally. Month 3 of year
        // Y formats as "Y-03-01 00:00:00". On a parse failure "" is returned, and the presenter
        // then omits BeginTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-01 00:00:00");
        String beginTime = "";
        try {
            Date date = sdf1.parse(mYear + "-" + mMonth);
            beginTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginTime;
    }

    public String getEndTime(int mYear, int mMonth) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-01 00:00:00");
        Calendar date = Calendar.getInstance();
        String endTime = "";
        try {
            Date time = sdf1.parse(mYear + "-" + mMonth);
            date.setTime(time);
            // Moves to the first day of the next month, so the range ends where the next month
            // starts. Month 12 rolls over to January 1 of the next year.
            date.add(Calendar.MONTH, 1);
            endTime = sdf.format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endTime;
    }
}
