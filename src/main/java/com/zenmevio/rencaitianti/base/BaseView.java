/*
 * Contract a presenter uses to drive a screen: loading dialog, content, empty and error states,
 * and API error handling.
 */
package com.zenmevio.rencaitianti.base;

import com.zenmevio.rencaitianti.net.APIException;

public interface BaseView {

    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void showContent();

    void showEmpty();

    void showEmpty(int code, String message);

    void showError(String type, String errMsg);

    void processError(APIException e, int type);

}
