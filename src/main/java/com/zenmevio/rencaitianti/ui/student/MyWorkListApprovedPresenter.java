/*
 * Loads one page of 20 teacher-selected committed jobs for a status and hands the outcome to the
 * list view. On success the view is switched to content, possibly to its empty state, and then
 * always given the data and the full response. On failure the view is told first and then given
 * the error with a code for the kind of load.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class MyWorkListApprovedPresenter extends BasePresenter<MyWorkApprovedListView> {

    private MyWorkApprovedListView mView;

    public MyWorkListApprovedPresenter(MyWorkApprovedListView view) {
        super(view);
        mView = view;
    }

    public void getData(int statusId, int page, boolean isRefresh) {
        // Page size is fixed at 20; page comes from the caller unchanged.
        addDisposable(apiServer.getTeacherSelectCommitJobPageList(statusId, page, 20), new BaseObserver<List<TeacherSelectCommitJobPageListBean>>() {
            @Override
            protected void onSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> baseResponse) {
                // Content is shown first, so an empty refresh ends with showEmpty as the last
                // state change before the data arrives.
                mView.showContent();
                // An empty result on a refresh shows the empty state, yet the data is still passed
                // on afterwards.
                if (isRefresh && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFilure();
                // Passes 2 when the failed call was a refresh and 1 otherwise, after onFilure has
                // run.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }
}
