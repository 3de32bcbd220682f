/*
 * Sends three network requests for the joined-help list screen and reports each result back to a
 * MyJoinHelpListView: a paged list fetch, a repost of one help item, and a points application.
 * Each method builds its request, passes the call and a BaseObserver to addDisposable, and the
 * observer turns the outcome into view callbacks.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MyJoinHelpListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJoinHelpListPresenter  extends BasePresenter<MyJoinHelpListView> {
    /**
     * Holds the same object passed to super, so the anonymous observers can call view methods on
     * it.
     */
    private MyJoinHelpListView mView;

    public MyJoinHelpListPresenter(MyJoinHelpListView baseView) {
        super(baseView);
        this.mView=baseView;
    }
    public void getMyJoinHelpList(boolean isShowToast,int page){
        Map<String,String> map =new HashMap<>();
        map.put("page",page+"");
        // Both values are sent as strings, and every request asks for 20 items.
        map.put("pageSize",String.valueOf(20));
        addDisposable(apiServer.getMyJoinHelpList(map),new BaseObserver<List<MyJoinHelpListBean>>(){

            @Override
            protected void onSuccess(List<MyJoinHelpListBean> data, BaseResponse<List<MyJoinHelpListBean>> bean) {
               mView.showContent();
                // A null or empty list switches the view to its empty state, but onListSuccess
                // still runs with that same data, which may be null.
                if(data==null||data.isEmpty()){
                    mView.showEmpty();
                }
                mView.onListSuccess(data,bean);
            }

            @Override
            protected void onFailure(APIException e) {
               mView.onListFailed();
                // Mode 1 is passed when isShowToast is true and mode 2 when it is false, after the
                // list-failed callback has run.
                mView.processError(e, isShowToast ? 1 : 2);
            }
        });
    }

    public void repostHelp(boolean isShowToast,String HelpingId){
        Map<String,String> map =new HashMap<>();
        map.put("HelpingId",HelpingId);
        addDisposable(apiServer.repostHelp(map),new BaseObserver<String>(){

            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.onRepostSuccess(data,bean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onRepostFailed();
                mView.processError(e, isShowToast ? 1 : 2);
            }
        });
    }

    public void applyPoint(String HelpingId){
        // Loading is hidden on both success and failure, so both paths clear it. Errors here
        // always use mode 1.
        mView.showLoading();
        addDisposable(apiServer.applyPoints(HelpingId),new BaseObserver<String>(){

            @Override
            protected void onSuccess(String data, BaseResponse<String> bean) {
                mView.hideLoading();
                mView.applyPointSuccess(HelpingId);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
