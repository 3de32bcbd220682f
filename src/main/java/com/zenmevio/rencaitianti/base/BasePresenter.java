/*
 * Base presenter holding a view, an HttpApi service obtained from HttpMethods and a
 * CompositeDisposable of subscriptions. addDisposable runs a request on the io scheduler, delivers
 * it to the observer on the main thread and tracks it; detachView clears the view and disposes
 * everything tracked.
 */
package com.zenmevio.rencaitianti.base;

import com.zenmevio.rencaitianti.net.netApi.HttpApi;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of all presenters: holds the view, the Retrofit service and the running requests, which
 * detachView disposes when the screen goes away.
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    public HttpApi apiServer;
    private String mBaseUrl;
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // Records which base URL apiServer was built for, so baseUrlChanged can tell when a
        // rebuild is needed.
        mBaseUrl = URLConstant.BASE_URL_CURRENT;
        apiServer = HttpMethods.getInstance().getHttpApi();
    }

    /**
     * 服务器地址切换后重新生成apiServer
     */
    public void baseUrlChanged() {
        if (!URLConstant.BASE_URL_CURRENT.equals(mBaseUrl)) {
            mBaseUrl = URLConstant.BASE_URL_CURRENT;
            apiServer = HttpMethods.getInstance().getHttpApi();
        }
    }

    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    public <T> void addDisposable(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        // Created lazily on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    private void removeDisposable() {
        if (compositeDisposable != null) {
            // dispose rather than clear, and the field is not reset, so anything passed to
            // addDisposable after detachView is disposed at once by RxJava.
            compositeDisposable.dispose();
        }
    }
}
