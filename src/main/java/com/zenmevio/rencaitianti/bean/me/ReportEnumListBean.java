package com.zenmevio.rencaitianti.bean.me;

/**
 * A report reason: its number (ReportEnum, as in ReportListBean) and its name. selected is not from
 * the server: ReportAdapter marks the chosen one.
 */
public class ReportEnumListBean {

    private int ReportEnum;
    private String ReportEnumName;
    private boolean selected;

    public int getReportEnum() {
        return ReportEnum;
    }

    public String getReportEnumName() {
        return ReportEnumName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
