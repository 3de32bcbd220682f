/*
 * A mutable holder of the same seven fields as GoldExchangeInfoBean, with plain getters and
 * setters. The one addition is a second setter for IntegralValue that takes an int, and both
 * setters store into the same double field.
 */
package com.zenmevio.rencaitianti.bean.me;

public class GoldPageListBean {

    private String ExchangeSn;
    private String UserId;
    private String UserName;
    /**
     * The three amount fields are doubles and read as 0.0 until set.
     */
    private double GoldValue;
    private double ExchangeRatio;
    private double IntegralValue;
    private String AddTime;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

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

    /**
     * The int argument widens to double when assigned, so setIntegralValue(5) stores 5.0. Any call
     * with an int argument picks this overload rather than the double one, and the stored value is
     * the same either way.
     */
    public void setIntegralValue(int integralValue) {
        IntegralValue = integralValue;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
