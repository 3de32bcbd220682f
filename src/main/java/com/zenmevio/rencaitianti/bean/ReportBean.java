/*
 * Pairs an integer code with its display name; nothing here checks that the two agree or that the
 * code falls in any range.
 */
package com.zenmevio.rencaitianti.bean;

public class ReportBean {

    private int ReportEnum;
    private String ReportEnumName;

    public int getReportEnum() {
        return ReportEnum;
    }

    public void setReportEnum(int ReportEnum) {
        this.ReportEnum = ReportEnum;
    }

    public String getReportEnumName() {
        return ReportEnumName;
    }

    public void setReportEnumName(String ReportEnumName) {
        this.ReportEnumName = ReportEnumName;
    }
}
