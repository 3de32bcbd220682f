/*
 * Holds a check-in summary in private fields behind getters and setters that pass values through
 * unchanged; getDates returns the very list that was set, not a copy.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

/*
 * 签到对象
 */
public class CheckInIndexBean {

    private String GoldTotalScore;
    private int CheckInDay;
    private boolean IsCheckIn;
    private List<String> Dates;

    public String getGoldTotalScore() {
        return GoldTotalScore;
    }

    public void setGoldTotalScore(String goldTotalScore) {
        GoldTotalScore = goldTotalScore;
    }

    public int getCheckInDay() {
        return CheckInDay;
    }

    public void setCheckInDay(int CheckInDay) {
        this.CheckInDay = CheckInDay;
    }

    /**
     * The field's Is prefix stays after the bean is prefix, giving isIsCheckIn.
     */
    public boolean isIsCheckIn() {
        return IsCheckIn;
    }

    public void setIsCheckIn(boolean IsCheckIn) {
        this.IsCheckIn = IsCheckIn;
    }

    public List<String> getDates() {
        return Dates;
    }

    public void setDates(List<String> Dates) {
        this.Dates = Dates;
    }
}
