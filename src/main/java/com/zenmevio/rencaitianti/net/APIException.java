/*
 * Turns a failed request into a numeric code and a message that can be shown to the user. The
 * two-argument constructor keeps the values it is given. The Throwable constructor sorts a
 * transport, HTTP or parsing error by its type, in the order tested, into a BaseObserver code. It
 * then picks a string resource or a fixed text for the message. Callers read the result through
 * getCode and getErrMsg.
 */
package com.zenmevio.rencaitianti.net;

import com.google.gson.JsonParseException;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseObserver;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * A failed request: either the server's ErrNum and Msg, or a transport error mapped to one of
 * the BaseObserver codes with a message fit to show the user.
 */
public class APIException extends Exception {
    private int code;
    private String errMsg;

    public APIException(int code, String errMsg) {
        super(errMsg);
        this.code = code;
        this.errMsg = errMsg;
    }

    /**
     * The Throwable becomes the cause through super(e), so getMessage returns the cause's text
     * rather than errMsg; the message meant for display comes only from getErrMsg.
     */
    public APIException(Throwable e) {
        super(e);
        if (e instanceof SocketTimeoutException) {
            code = BaseObserver.CONNECT_TIMEOUT;
            errMsg = getString(R.string.net_conection_time_out);
        } else if (e instanceof ConnectException) {
            code = BaseObserver.CONNECT_ERROR;
            errMsg = getString(R.string.net_conection_time_out);
        } else if (e instanceof SSLHandshakeException) {
            code = BaseObserver.CONNECT_ERROR;
            errMsg = getString(R.string.Security_certificate_is_abnormal);
        } else if (e instanceof UnknownHostException) {
            code = BaseObserver.CONNECT_ERROR;
            errMsg = getString(R.string.Domain_name_resolution_failed);
        } else if (e instanceof HttpException) {
            // Every HTTP error status maps to BAD_NETWORK, and only the message depends on the
            // status; for example, a 503 falls through to Request_failed.
            code = BaseObserver.BAD_NETWORK;
            int httpCode = ((HttpException) e).code();
            if (httpCode == 504) {
                errMsg = getString(R.string.Network_exception_please_check_your_network_status);
            } else if (httpCode == 404) {
                errMsg = getString(R.string.The_requested_address_does_not_exist);
            } else if (httpCode == 500) {
                errMsg = httpCode + " 接口错误";
            } else {
                errMsg = getString(R.string.Request_failed);
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            code = BaseObserver.PARSE_ERROR;
            errMsg = "解析错误";
        } else {
            // Anything not matched above ends here, including runtime exceptions raised inside the
            // stream.
            code = BaseObserver.OTHER_ERROR;
            errMsg = "未知错误";
        }
    }

    /**
     * Resolves through App's application object, so that object must exist when the exception is
     * built.
     */
    private static String getString(int resId) {
        return App.getApplication().getString(resId);
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
