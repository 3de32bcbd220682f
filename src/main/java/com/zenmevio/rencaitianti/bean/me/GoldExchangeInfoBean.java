/*
 * A mutable holder of seven private fields with plain accessors. It has the same fields as
 * GoldPageListBean, though that class adds an extra int setter. The three amounts are doubles, so
 * they can never be null and read as 0.0 until set.
 */
package com.zenmevio.rencaitianti.bean.me;

public class GoldExchangeInfoBean {

    private String ExchangeSn;
    private String UserId;
    private String UserName;
    /**
     * A double here, while GoldCoinInfoBean keeps a field of the same name as a String, so the two
     * classes do not map onto each other directly.
     */
    private double GoldValue;
    private double ExchangeRatio;
    private double IntegralValue;
    private String AddTime;

    public String getExchangeSn() {
        return ExchangeSn;
    }

    public void setExchangeSn(String exchangeSn) {
        ExchangeSn = exchangeSn;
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

    public double getGoldValue() {
        return GoldValue;
    }

    public void setGoldValue(double goldValue) {
        GoldValue = goldValue;
    }

    public double getExchangeRatio() {
        return ExchangeRatio;
    }

    public void setExchangeRatio(double exchangeRatio) {
        ExchangeRatio = exchangeRatio;
    }

    public double getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(double integralValue) {
        IntegralValue = integralValue;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
