/*
 * Loads one page of 20 system messages and passes the result to the view. An empty first page
 * shows the empty state; any other result shows the content and hands over the data and response.
 * A failure goes to processError.
 */
package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.SystemMsgListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

/**
 * @Description 系统消息
 */

public class SystemMsgListPresenter extends BasePresenter<SystemMsgListView> {

    private SystemMsgListView mView;

    public SystemMsgListPresenter(SystemMsgListView view) {
        super(view);
        mView = view;
    }

    //获取数据
    public void getData(int page, boolean isRefreshing) {
        addDisposable(apiServer.getSystemMsgList(page, 20), new BaseObserver<List<SystemMsgListBean>>() {
            @Override
            protected void onSuccess(List<SystemMsgListBean> data, BaseResponse<List<SystemMsgListBean>> response) {
                // Only an empty first page counts as empty; an empty later page still reaches
                // onGetDataSuccess.
                if (page == 1 && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onGetDataSuccess(data, response);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                // Type 2 puts the error on the loading layout and type 1 only toasts, so a refresh
                // failure gets the error page.
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });
    }

}
