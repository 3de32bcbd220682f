/*
 * Holds the chosen hire year and month, shows a year/month picker for them, and reports each pick
 * to the view through onSelectDate. Both start at today's year and month. Each pick overwrites
 * them, so reopening the picker starts on the last choice.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;

import cn.valvalio.picker.bean.date.DoubleLeft;
import cn.valvalio.picker.bean.date.DoubleRight;
import cn.valvalio.picker.bean.doublepick.Item;
import cn.valvalio.picker.widget.DoublePicker;

import com.zenmevio.rencaitianti.base.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditResumeInfoPresenter extends BasePresenter<EditResumeInfoView> {

    private EditResumeInfoView mView;
    private Calendar calendar;
    public int mYear;
    public int mMonth;

    public EditResumeInfoPresenter(EditResumeInfoView view) {
        super(view);
        mView = view;
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to get 1 to 12.
        mMonth = calendar.get(Calendar.MONTH) + 1;
    }

    public void showSelectTimeDialog(Context context) {
        DoublePicker picker = new DoublePicker(context);
        picker.init(getYearList());
        // The default region is given as year and month labels with their unit suffixes.
        picker.setDefaultRegion(mYear + "年", mMonth + "月");
        picker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item yearItem, Item monthItem) {
                // getYearList set the ids with String.valueOf, so parsing gives back the plain
                // year and month numbers.
                mYear = Integer.parseInt(yearItem.getId());
                mMonth = Integer.parseInt(monthItem.getId());
                mView.onSelectDate(mYear, mMonth);
            }
        });
        picker.show();
        picker.setTipName("入职日期");
    }

    /**
     * 获取数据
     */
    private List<DoubleLeft> getYearList() {
        // One entry for each year from 1980 through the current year inclusive, each carrying its
        // own list of selectable months.
        List<DoubleLeft> yearList = new ArrayList<>();
        //年份
        for (int i = 1980; i <= calendar.get(Calendar.YEAR); i++) {
            DoubleLeft left = new DoubleLeft();
            left.setId(String.valueOf(i));
            int monthNum = 12;

            // The current year stops at the current month; for example, in March it offers only
            // months 1 to 3, so future months can't be picked.
            if (i == calendar.get(Calendar.YEAR)) {
                //当今年的时候 月份只到此刻的月份
                monthNum = calendar.get(Calendar.MONTH) + 1;
            }
            List<DoubleRight> monthList = new ArrayList<>();
            //月份
            for (int j = 1; j <= monthNum; j++) {
                DoubleRight right = new DoubleRight();
                right.setId(String.valueOf(j));//组装月份数据
                monthList.add(right);
            }
            left.setMonths(monthList);//组装年份数据
            yearList.add(left);
        }
        return yearList;
    }
}
