/*
 * RxJava observer that unwraps a BaseResponse. A true status passes the payload and the whole
 * response to onSuccess; anything else becomes onFailure with the server's error number and
 * message. An error number of UN_LOGIN logs the user out before onFailure runs, and stream errors
 * also end in onFailure.
 */
package com.zenmevio.rencaitianti.base;

import android.util.Log;

import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.net.APIException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    public static final int SUCCESS = 200;
    /**
     * 未登录
     */
    public static final int UN_LOGIN = 10001;
    /**
     * 未认证
     */
    public static final int UN_AUDIT = 10003;
    /**
     * 未认证
     */
    public static final int UN_AUTHORIZE = 10002;


    /**
     * 禁止登录
     */
    public static final int FORBID_LOGIN = 20000;

    /**
     * 数据已变更
     */
    public static final int DATA_CHANGED = 40003;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 请求失败、服务器错误
     */
    public static final int BAD_NETWORK = 1002;
    /**
     * 连接错误
     */
    public static final int CONNECT_ERROR = 1003;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 1004;
    /**
     * 未知错误
     */
    public static final int OTHER_ERROR = 1005;

    @Override
    protected void onStart() {
        //在发射数据前被调用,可以实现进度弹出等操作
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Exceptions thrown inside onSuccess or onFailure are caught and logged here, so they do
        // not reach onError and do not end the stream.
        try {
            int ErrNum=response.getErrNum();
            // Success depends only on the Status flag; ErrNum is read only when that flag is
            // false.
            if (response.isSuccess()) {
                onSuccess(response.getResultData(),response);
            } else {
                switch (ErrNum) {
                    case UN_LOGIN:
                         UserManager.logout();
                }
                onFailure(new APIException(ErrNum, response.getMsg()));

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "onNext: "+e.getMessage()+"   "+e.getLocalizedMessage() );
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Any stream error is wrapped in an APIException; once onError has run, no more items
        // arrive.
        onFailure(new APIException(e));
    }


    protected abstract void onSuccess(T d,BaseResponse<T> response);

    protected abstract void onFailure(APIException e);

}
