/*
 * A single callback, which OnSuccessAndFaultSub implements by disposing its subscription.
 */
package com.zenmevio.rencaitianti.net.netUtil;

public interface ProgressCancelListener {
    void onCancelProgress();
}
