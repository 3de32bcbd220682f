/*
 * A year for the left column of a year-month picker: setting its id also sets the shown name, and
 * the DoubleRight list given to setMonths is what getRightItems hands the right column.
 */
package cn.valvalio.picker.bean.date;

import cn.valvalio.picker.bean.doublepick.LeftItem;

import java.util.List;

/**
 * 年月选择的左列: setId("2020") 显示为 "2020年", 右列是它的月
 */
public class DoubleLeft extends LeftItem {

    private List<DoubleRight> months;

    @Override
    public void setId(String id) {
        super.setId(id);
        setName(id + "年");
    }

    public void setMonths(List<DoubleRight> months) {
        this.months = months;
    }

    @Override
    public List<DoubleRight> getRightItems() {
        return months;
    }
}
