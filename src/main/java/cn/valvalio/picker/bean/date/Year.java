/*
 * A year whose setId also sets the name with 年 appended, holding a Month list that stays null
 * until setMonths.
 */
package cn.valvalio.picker.bean.date;

import java.util.List;

/**
 * 年: setId("2020") 显示为 "2020年"
 */
public class Year extends Item {

    private List<Month> months;

    @Override
    public void setId(String id) {
        super.setId(id);
        setName(id + "年");
    }

    public List<Month> getMonths() {
        return months;
    }

    public void setMonths(List<Month> months) {
        this.months = months;
    }
}
