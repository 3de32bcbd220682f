/*
 * Loads a help request's details and submits task assignments for it, reporting each result to the
 * DistributeTaskView passed to the constructor. getHelpDetails posts the request id as HelpingId.
 * distributeTask turns the sign-up rows into one JSON document and posts it through HttpMethods.
 */
package com.zenmevio.rencaitianti.ui.help;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.DistributeTaskBean;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DistributeTaskPresenter extends BasePresenter<DistributeTaskView> {

    @NonNull
    private DistributeTaskView mView;

    public DistributeTaskPresenter(DistributeTaskView view) {
        super(view);
        this.mView = view;
    }

    public void getHelpDetails(boolean toast, String helpingId) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" sends a null id as the text "null".
        params.put("HelpingId", "" + helpingId);
        addDisposable(apiServer.getHelpDetails(params), new BaseObserver<HelpDetailsBean>() {
            @Override
            protected void onSuccess(HelpDetailsBean response, BaseResponse<HelpDetailsBean> baseResponse) {
                mView.onDetailsSuccess(response, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // The toast flag picks error mode 1 when true and 2 otherwise; what each mode does
                // is up to processError.
                mView.processError(e, toast ? 1 : 2);
            }
        });
    }

    /**
     * Each row becomes one user entry, with its user id as coverUserId and its ids list as taskId,
     * so a row with no tasks still gets an entry. Example: rows holding [t1] and [] give a
     * userList of two entries.
     */
    public void distributeTask(boolean toast, String helpingId, List<HelpDetailsBean.HelpingSignUpListBean> list) {
        DistributeTaskBean taskBean = new DistributeTaskBean();
        taskBean.setHelpingId(helpingId);
        List<DistributeTaskBean.UserListBean> userListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DistributeTaskBean.UserListBean userListBean = new DistributeTaskBean.UserListBean();
            userListBean.setCoverUserId(list.get(i).getUserInfo().getUserId());
            userListBean.setTaskId(list.get(i).getIds());
            userListBeans.add(userListBean);
        }
        taskBean.setUserList(userListBeans);
        Gson gson = new Gson();
        String json = gson.toJson(taskBean);

        // params stays empty and is passed with the call; headerMap gets the JSON under an empty
        // key and is handed to HttpMethods.getInstance.
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.putAll(params);
        headerMap.put("", json);
        // The same JSON also goes as the request body, typed as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);
        HttpMethods httpMethods = HttpMethods.getInstance(headerMap);
        addDisposable(httpMethods.getHttpApi().distributeHelp(params, body),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String response, BaseResponse<String> baseResponse) {
                        // Loading is hidden on both outcomes before the view is told.
                        mView.hideLoading();
                        mView.distributeSuccess(response);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        mView.processError(e, 1);
                    }
                });
    }
}
