/*
 * Four double fields with plain accessors; nothing here relates them to each other or computes
 * anything from them. All four read as 0.0 until set.
 */
package com.zenmevio.rencaitianti.bean.me;

public class GoldExchangeBean {

    /**
     * Spelled with a lower-case v, so the accessors are getGoldvalue and setGoldvalue, unlike
     * getGoldValue in the other gold beans.
     */
    private double Goldvalue;
    private double IntegralValue;
    private double StartExchange;
    private double ExchangeMultiple;

    public double getGoldvalue() {
        return Goldvalue;
    }

    public void setGoldvalue(double goldvalue) {
        Goldvalue = goldvalue;
    }

    public double getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(double integralValue) {
        IntegralValue = integralValue;
    }

    public double getStartExchange() {
        return StartExchange;
    }

    public void setStartExchange(double startExchange) {
        StartExchange = startExchange;
    }

    public double getExchangeMultiple() {
        return ExchangeMultiple;
    }

    public void setExchangeMultiple(double exchangeMultiple) {
        ExchangeMultiple = exchangeMultiple;
    }
}
