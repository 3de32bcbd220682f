/*
 * A month whose setId also sets the name with 月 appended, holding a Day list that stays null until
 * setDays.
 */
package cn.valvalio.picker.bean.date;

import java.util.List;

/**
 * 月: setId("3") 显示为 "3月"
 */
public class Month extends Item {

    private List<Day> days;

    @Override
    public void setId(String id) {
        super.setId(id);
        setName(id + "月");
    }

    public List<Day> getDays() {
        return days;
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }
}
