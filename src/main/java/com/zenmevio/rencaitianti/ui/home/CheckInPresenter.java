/*
 * Fetches the check-in summary for a date range and submits a check-in, reporting both to a
 * CheckInView. getCheckInData sends begin and end exactly as given. checkIn sends no parameters,
 * and any success reply counts as a completed check-in.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CheckInIndexBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.Map;

public class CheckInPresenter extends BasePresenter<CheckInView> {

    private CheckInView mView;

    public CheckInPresenter(CheckInView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getCheckInData(String begin, String end) {
        Map<String, String> map = new HashMap<>();
        map.put("begin", begin);
        map.put("end", end);
        addDisposable(apiServer.checkInIndex(map), new BaseObserver<CheckInIndexBean>() {

            @Override
            protected void onSuccess(CheckInIndexBean data, BaseResponse<CheckInIndexBean> response) {
                // Content is shown first and is replaced by the empty state when data is null.
                // onGetDataSuccess is called in both cases.
                mView.showContent();
                if (data == null) mView.showEmpty();
                mView.onGetDataSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
                // Load errors pass 2 to processError, while check-in errors pass 1.
                mView.processError(e, 2);
            }

        });
    }

    public void checkIn() {
        addDisposable(apiServer.checkIn(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                // The returned string is not used, and a successful reply alone triggers
                // checkInSuccess.
                mView.checkInSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

}
