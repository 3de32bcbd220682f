/*
 * A year for the left column of a year-season picker; unlike DoubleLeft it leaves the name to the
 * caller, and getRightItems returns the SeasonRight list passed to setMonths.
 */
package cn.valvalio.picker.bean.date;

import cn.valvalio.picker.bean.doublepick.LeftItem;

import java.util.List;

/**
 * 年度季度选择的左列(年), 名称由调用方设置; 右列是它的季度
 */
public class SeasonLeft extends LeftItem {

    private List<SeasonRight> months;

    public void setMonths(List<SeasonRight> months) {
        this.months = months;
    }

    @Override
    public List<SeasonRight> getRightItems() {
        return months;
    }
}
