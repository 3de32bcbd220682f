/*
 * Holds one double value, exageCoin, behind a getter and setter, with no other behavior.
 */
package com.zenmevio.rencaitianti.event;

public class GoldCoinExageEvent {
    private double exageCoin;

    public double getExageCoin() {
        return exageCoin;
    }

    public void setExageCoin(double exageCoin) {
        this.exageCoin = exageCoin;
    }
}
