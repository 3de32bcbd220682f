/*
 * Runs the two network requests this screen needs and passes each result or error to the view.
 * getData loads the items for a class id, and getClassList loads the categories for the picker.
 * Only getClassList toggles the loading indicator.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class IntegralGetPresenter extends BasePresenter<IntegralGetView> {

    private IntegralGetView mView;

    public IntegralGetPresenter(IntegralGetView view) {
        super(view);
        mView = view;
    }


    public void getData(int classId) {
        // The id is sent as text, for example 0 becomes "0"; no loading indicator is shown for
        // this request.
        addDisposable(apiServer.getOptionByClassId(String.valueOf(classId)), new BaseObserver<List<OptionByClassIdBean>>() {
            @Override
            protected void onSuccess(List<OptionByClassIdBean> data, BaseResponse<List<OptionByClassIdBean>> response) {
                mView.showContent();

                // A null list shows the empty state and is still passed on to onDataSuccess.
                if (data == null) {
                    mView.showEmpty();
                }

                mView.onDataSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
                // Errors from this request and from getClassList reach processError with different
                // second arguments, 2 here and 1 there.
                mView.processError(e, 2);
            }
        });
    }

    public void getClassList() {
        // The loading indicator is hidden on both the success and the failure path.
        mView.showLoading();
        addDisposable(apiServer.getClassList(), new BaseObserver<List<ClassListBean>>() {
            @Override
            protected void onSuccess(List<ClassListBean> data, BaseResponse<List<ClassListBean>> response) {
                mView.hideLoading();
                mView.onClassListData(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
