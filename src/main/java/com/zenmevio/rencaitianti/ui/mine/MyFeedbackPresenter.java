/*
 * Submits user feedback text as the TxtContent parameter. addFeedBack shows loading, then on
 * success hides it, shows a toast and finishes the given activity. On failure it hides loading and
 * passes the error to processError with code 1, leaving the activity open so the text can be sent
 * again.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyFeedbackPresenter extends BasePresenter<MyFeedbackView> {

    private MyFeedbackView mView;

    public MyFeedbackPresenter(MyFeedbackView view) {
        super(view);
        mView = view;
    }

    /**
     * The activity is passed in so that the success callback can finish it.
     */
    public void addFeedBack(final Activity activity, String content) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("TxtContent", content);
        addDisposable(apiServer.userFeedback(map), new BaseObserver<String>() {

            @Override
            protected void onSuccess(String data, BaseResponse<String> resp) {
                mView.hideLoading();
                ToastUtils.showShort("反馈成功");
                activity.finish();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
