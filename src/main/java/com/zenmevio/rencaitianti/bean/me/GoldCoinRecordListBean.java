/*
 * A mutable holder of eleven private fields with plain accessors that neither convert nor check
 * values. Its fields and accessors match GoldCoinInfoBean one for one, but there is no shared type
 * or conversion, so a change to one class does not carry over to the other.
 */
package com.zenmevio.rencaitianti.bean.me;

public class GoldCoinRecordListBean {

    private String GoldSn;
    private String UserId;
    private String UserName;
    private String Title;
    private int GoldSourceId;
    /**
     * A String, unlike the double GoldValue in GoldExchangeInfoBean and GoldPageListBean, so
     * callers must parse it before doing arithmetic.
     */
    private String GoldValue;
    private String ForeignKeySn;
    private boolean IsIncome;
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
     * Named isIsIncome for the same reason as in GoldCoinInfoBean, and it returns false until set.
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
