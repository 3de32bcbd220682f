/*
 * Serves the help details screen. getHelpDetails fetches one request and shows content before
 * passing the data on, while repostHelp posts the request again behind a loading indicator. Both
 * send the id as HelpingId and report failures through processError.
 */
package com.zenmevio.rencaitianti.ui.help;

import androidx.annotation.NonNull;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.Map;

public class HelpDetailsPresenter extends BasePresenter<HelpDetailsView> {

    @NonNull
    private HelpDetailsView mView;

    public HelpDetailsPresenter(HelpDetailsView view) {
        super(view);
        this.mView = view;
    }

    public void getHelpDetails(String helpingId) {
        Map<String, String> params = new HashMap<>();
        params.put("HelpingId", "" + helpingId);
        addDisposable(apiServer.getHelpDetails(params), new BaseObserver<HelpDetailsBean>() {
            @Override
            protected void onSuccess(HelpDetailsBean response, BaseResponse<HelpDetailsBean> baseResponse) {
                // showContent runs before onDetailsSuccess, so the content is visible when the
                // data is applied.
                mView.showContent();
                mView.onDetailsSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // Load failures use mode 2, while repost failures use mode 1.
                mView.processError(e, 2);
            }
        });
    }

    /**
     * Unlike getHelpDetails, the id goes in as given, without concatenation to a string.
     */
    public void repostHelp(String helpingId){
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("HelpingId", helpingId);
        addDisposable(apiServer.repostHelp(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                // hideLoading runs on both outcomes, pairing with showLoading at the start.
                mView.hideLoading();
                mView.onRepostSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
