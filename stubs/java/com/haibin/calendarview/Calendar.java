// Stand-in for CalendarView's Calendar: one day, optionally marked with a scheme (text and colour).
package com.haibin.calendarview;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    static String key(int year, int month, int day) {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** yyyyMMdd: the key CalendarView.setSchemeDate looks a day up by. */
    @Override
    public String toString() {
        return key(year, month, day);
    }
}
