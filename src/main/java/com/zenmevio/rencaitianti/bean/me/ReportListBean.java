/*
 * A mutable holder of nine private fields with plain getters and setters that store values
 * unchanged.
 */
package com.zenmevio.rencaitianti.bean.me;

public class ReportListBean {

    private String ReportId;
    private String OtherId;
    /**
     * OtherId is a String and OtherType an int, and nothing here checks that the two go together.
     */
    private int OtherType;
    private String UserId;
    /**
     * An int code with ReportEnumName as a separate String. Setting one leaves the other as it
     * was, so callers must keep them in step.
     */
    private int ReportEnum;
    private String ReportEnumName;
    private String ReportContent;
    /**
     * A single String rather than a list, so this class holds at most one value for it, and it is
     * null until set.
     */
    private String ReportImg;
    private String AddTime;

    public String getReportId() {
        return ReportId;
    }

    public void setReportId(String reportId) {
        ReportId = reportId;
    }

    public String getOtherId() {
        return OtherId;
    }

    public void setOtherId(String otherId) {
        OtherId = otherId;
    }

    public int getOtherType() {
        return OtherType;
    }

    public void setOtherType(int otherType) {
        OtherType = otherType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getReportEnum() {
        return ReportEnum;
    }

    public void setReportEnum(int reportEnum) {
        ReportEnum = reportEnum;
    }

    public String getReportEnumName() {
        return ReportEnumName;
    }

    public void setReportEnumName(String reportEnumName) {
        ReportEnumName = reportEnumName;
    }

    public String getReportContent() {
        return ReportContent;
    }

    public void setReportContent(String reportContent) {
        ReportContent = reportContent;
    }

    public String getReportImg() {
        return ReportImg;
    }

    public void setReportImg(String reportImg) {
        ReportImg = reportImg;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
