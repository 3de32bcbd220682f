/*
 * Callback pair: OnSuccessAndFaultSub calls it with the result data and the full response on
 * success, or with an error message on failure.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import com.zenmevio.rencaitianti.base.BaseResponse;

public interface OnSuccessAndFaultListener<T> {
     void onSuccess(T result, BaseResponse response);
    void onFault(String errorMsg);
}
