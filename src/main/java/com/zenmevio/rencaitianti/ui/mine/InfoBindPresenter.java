/*
 * Validates and sends the name-and-major binding request. It also fetches the list of majors on
 * first demand and caches it both here and in the application object. Each request shows loading,
 * hides it on either outcome and reports through InfoBindView, and failures go to processError.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoBindPresenter extends BasePresenter<InfoBindView> {

    private InfoBindView mView;
    /**
     * Cache of majors; once filled, showSelectDialog opens the popup without a network call.
     */
    private ArrayList<AllTech> mAllTech;

    public InfoBindPresenter(InfoBindView mView) {
        super(mView);
        this.mView = mView;
        mAllTech = new ArrayList<>();
    }

    public void showSelectDialog(Context context) {
        // An empty cache triggers a fetch whose success opens the popup. If the server returns an
        // empty list, the cache stays empty and every tap fetches again.
        if (mAllTech.isEmpty()) {
            getAllTech();
            return;
        }
        mView.initPopupwindow(mAllTech);
    }

    public void bindInfo(String name, int majorId) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        // Zero is the no-selection value the activity's popup callback sets.
        if (majorId == 0) {
            ToastUtils.showShort("请选择专业类别");
            return;
        }
        mView.showLoading();
        addDisposable(apiServer.bindingMajorAndName(name, majorId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.bindSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void getAllTech() {
        mView.showLoading();
        addDisposable(apiServer.getAllTech(), new BaseObserver<List<AllTech>>() {
            @Override
            protected void onSuccess(List<AllTech> response, BaseResponse<List<AllTech>> baseResponse) {
                // The application-wide list is replaced, not appended to, so repeated fetches do
                // not duplicate entries.
                App.getApplication().allTeches.clear();
                App.getApplication().allTeches.addAll(response);

                mAllTech.clear();
                mAllTech.addAll(response);
                mView.hideLoading();

                mView.initPopupwindow(response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
