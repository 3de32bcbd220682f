/*
 * A mutable holder of eleven private fields, each with a getter and setter that store and return
 * the value unchanged. It has exactly the same fields and accessor names as
 * GoldCoinRecordListBean, yet the two are separate types, so moving data between them means
 * copying field by field.
 */
package com.zenmevio.rencaitianti.bean.me;

public class GoldCoinInfoBean {

    private String GoldSn;
    private String UserId;
    private String UserName;
    private String Title;
    private int GoldSourceId;
    /**
     * Kept as a String, not a number, so any sum or comparison must parse it first. A null or
     * non-numeric value fails only at that parse, not here.
     */
    private String GoldValue;
    private String ForeignKeySn;
    private boolean IsIncome;
    /**
     * DateStr and AddTime are both plain Strings, so no date parsing or format check happens in
     * this class.
     */
    private String DateStr;
    private String AddTime;
    private String GoldSourceName;

    public String getGoldSn() {
        return GoldSn;
    }

    public void setGoldSn(String goldSn) {
        GoldSn = goldSn;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getGoldSourceId() {
        return GoldSourceId;
    }

    public void setGoldSourceId(int goldSourceId) {
        GoldSourceId = goldSourceId;
    }

    public String getGoldValue() {
        return GoldValue;
    }

    public void setGoldValue(String goldValue) {
        GoldValue = goldValue;
    }

    public String getForeignKeySn() {
        return ForeignKeySn;
    }

    public void setForeignKeySn(String foreignKeySn) {
        ForeignKeySn = foreignKeySn;
    }

    /**
     * The boolean getter adds is to a field that already starts with Is, giving isIsIncome.
     * Reflective tools derive the property name isIncome from it, so renaming the getter changes
     * that name.
     */
    public boolean isIsIncome() {
        return IsIncome;
    }

    public void setIsIncome(boolean isIncome) {
        IsIncome = isIncome;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getGoldSourceName() {
        return GoldSourceName;
    }

    public void setGoldSourceName(String goldSourceName) {
        GoldSourceName = goldSourceName;
    }
}
