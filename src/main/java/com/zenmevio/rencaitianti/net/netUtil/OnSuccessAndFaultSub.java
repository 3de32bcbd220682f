/*
 * Observer that turns each BaseResponse into a listener call, choosing the path by the errNum in
 * the body rather than by the HTTP status. Code 200 goes to onSuccess, and any unlisted code goes
 * to onFault. 10001 broadcasts a not-logged-in notice and clears the token. 10002 logs in again
 * with the stored credentials. 10003 logs the user out and posts the user to EventBus. For these
 * three codes the caller's listener is not called at all. Transport errors in onError become
 * localized messages for onFault. An optional progress dialog is shown in onStart and dismissed in
 * onComplete or onError.
 */
package com.zenmevio.rencaitianti.net.netUtil;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.views.dialog.MyProgressDialog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub<T> extends DisposableObserver<BaseResponse<T>> implements ProgressCancelListener {
    private OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener;
    private Context context;
    protected MyProgressDialog mDialog;
    /**
     * Progress defaults to on, but a dialog only exists when a Context was passed to the
     * constructor.
     */
    private boolean showProgress = true;

    /**
     * Without a Context, mDialog stays null, so no dialog is shown and onError falls back to the
     * application context for its messages.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;//成功执行的方法
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener, Context context) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        mDialog = new MyProgressDialog(context);

    }

    /**
     * 同上，有无dialog弹出
     *
     * @param mOnSuccessAndFaultListener
     * @param context
     * @param showProgress               true：有 false：无
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener, Context context, boolean showProgress) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        mDialog = new MyProgressDialog(context);
        this.showProgress = showProgress;
    }

    //出现dialog
    private void showProgressDialog() {
        if (showProgress && mDialog != null) {
            mDialog.show();
        }
    }

    //取消dialog
    private void dismissProgressDialog() {
        if (showProgress && mDialog != null) {
            mDialog.dismiss();
        }
    }

    //订阅事件开始时
    @Override
    public void onStart() {
        showProgressDialog();

    }

    //结束订阅事件时候
    @Override
    public void onComplete() {
        dismissProgressDialog();
        // The dialog is dropped after dismissal, so reusing this observer for another request
        // shows no dialog.
        mDialog = null;


    }

    //收到响应时候
    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        try {
            int broningCode = baseResponse.getErrNum();
            if (broningCode == 200) {
                T t = baseResponse.getResultData();
                mOnSuccessAndFaultListener.onSuccess(t,baseResponse);
            } else if (broningCode == 10001) { //未登录
                Intent intent = new Intent("NotLoggedInReceiver");
                intent.putExtra("notLoggedIn","未登陆");
                // setAction replaces the action given to the Intent constructor, so receivers must
                // listen for "notLoggedIn". The user id is then reset to "0" and the token to "".
                intent.setAction("notLoggedIn");
                App.getApplication().sendBroadcast(intent);
                UserManager.setIsLogin(false);
                UserManager.saveToken("");
                UserManager.setUserId("0");
            } else if (broningCode == 10002) {  //token过期

                // The re-login uses a subscriber with no Context, so no dialog appears and its
                // failures are ignored. The request that received 10002 is not repeated here.
                UserSubscribe.login(UserManager.getMobilePhone(), UserManager.getUserPassword(), new OnSuccessAndFaultSub<User>(new OnSuccessAndFaultListener<User>() {
                    @Override
                    public void onSuccess(User data, BaseResponse response) {
                        UserManager.setUser(data);
                        UserManager.setIsLogin(true);
                    }

                    @Override public void onFault(String errorMsg) {

                    }


                }));

            } else if (broningCode == 10003){ //Token错误
                UserManager.setIsLogin(false);
                UserManager.logout();
                // Posts whatever UserManager.getUser() returns after logout, to EventBus
                // subscribers of that type.
                EventBus.getDefault().post(UserManager.getUser());
            } else {
                String errorMsg = baseResponse.getMsg();
                mOnSuccessAndFaultListener.onFault(errorMsg);
                Log.e("OnSuccessAndFaultSub", "errorMsg: " + errorMsg);
            }
        } catch (Exception e) {
            // Any exception, including one thrown from the listener's own onSuccess or onFault, is
            // only printed and never passed on.
            e.printStackTrace();
        }
    }


    //出现http错误或者请求超时,在发送onError事件的同时会调用Observable的dispose（）方法终止整个请求
    @Override
    public void onError(Throwable e) {
        try {
            // The application context stands in when none was given, so message lookups still work
            // for observers built with the one-argument constructor.
            if (context == null) {
                context = App.getApplication();
            }
            //连接超时
            if (e instanceof SocketTimeoutException) {
                mOnSuccessAndFaultListener.onFault( context.getString(R.string.net_conection_time_out));
            } else if (e instanceof ConnectException) {
                //断网
                mOnSuccessAndFaultListener.onFault(context.getString(R.string.net_conection_time_out));
            }
            //https的证书异常
            else if (e instanceof SSLHandshakeException) {
                mOnSuccessAndFaultListener.onFault( context.getString(R.string.Security_certificate_is_abnormal));
            }

            //请求超时，服务器内部错误等
            else if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                if (code == 504) {
                    mOnSuccessAndFaultListener.onFault(context.getString(R.string.Network_exception_please_check_your_network_status));
                } else if (code == 404) {
                    mOnSuccessAndFaultListener.onFault( context.getString(R.string.The_requested_address_does_not_exist));
                } else if (code == 500) {
                    // A 500 gets fixed text built from the code, "500 接口错误", rather than a
                    // resource string.
                    mOnSuccessAndFaultListener.onFault( code+" 接口错误");
                }
                else {
                    mOnSuccessAndFaultListener.onFault( context.getString(R.string.Request_failed));
                }
            }
            //域名解析错误
            else if (e instanceof UnknownHostException) {
                mOnSuccessAndFaultListener.onFault(context.getString(R.string.Domain_name_resolution_failed));
            } else {
                //未知错误
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("mingshang", e1.getMessage());
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
            // onError ends the stream without calling onComplete, so the dialog is dismissed here
            // as well; otherwise it would stay on screen.
            dismissProgressDialog();
            mDialog = null;
        }
    }


    @Override
    public void onCancelProgress() {
        // The isDisposed check makes repeated cancels do nothing. dispose cancels the upstream
        // subscription, ending the request.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

}
