/*
 * Loads one page of 20 committed jobs for a status and commit status and hands the outcome to the
 * view. Success switches the view to content, shows the empty state for an empty first page, and
 * always passes on the data with its response; failure notifies the view and then reports the
 * error with a load-kind code.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class MyWorkNotReadPresenter extends BasePresenter<MyWorkNotReadView> {

    private MyWorkNotReadView mView;

    public MyWorkNotReadPresenter(MyWorkNotReadView view) {
        super(view);
        mView = view;
    }

    public void getData(int statusId, int commitStatusId,int page, boolean refresh) {
        // The first argument is always an empty string; page size is fixed at 20.
        addDisposable(apiServer.getStudentCommitJobPageList("", statusId, commitStatusId, page, 20), new BaseObserver<List<MyWorkListBean>>() {
            @Override
            protected void onSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> baseResponse) {
                mView.showContent();
                // The empty state depends on page being 1, not on the refresh flag: page 1 with
                // null or no items calls showEmpty, while page 3 with no items skips it and still
                // passes the empty list on.
                if (page == 1) {
                    if (data == null || data.isEmpty()) {
                        mView.showEmpty();
                    }
                }
                mView.onGetDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // Error code is 2 for a refresh and 1 otherwise, sent after onFailure.
                mView.processError(e, refresh ? 2 : 1);
            }
        });
    }
}
