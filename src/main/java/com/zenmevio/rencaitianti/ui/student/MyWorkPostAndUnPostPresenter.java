/*
 * Fetches pages of 20 work items for a commit status and deletes a committed item, reporting each
 * outcome to the view. Each request is registered through addDisposable. The view gets its content
 * or empty state before its data or delete handler is called.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class MyWorkPostAndUnPostPresenter extends BasePresenter<MyWorkPostAndUnPostView> {
    /**
     * The same object passed to the base class, kept here with the concrete view type.
     */
    private MyWorkPostAndUnPostView mView;

    public MyWorkPostAndUnPostPresenter(MyWorkPostAndUnPostView baseView) {
        super(baseView);
        mView = baseView;
    }

    public void getData(int commitStatusId, int pageIndex, boolean isRefresh) {
        // The page size 20 must match the divisor the activity uses to compute totalPage.
        addDisposable(apiServer.getStudentCommitJobPageList(commitStatusId, pageIndex, 20), new BaseObserver<List<MyWorkListBean>>() {
            @Override
            protected void onSuccess(List<MyWorkListBean> data, BaseResponse<List<MyWorkListBean>> baseResponse) {
                mView.showContent();
                // Only an empty first page shows the empty state; an empty later page simply adds
                // nothing. onGetDataSuccess runs in both cases.
                if (pageIndex == 1 && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFilure();
                // Passes 2 to processError for a refresh and 1 for a load-more.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }

    /*
     * 删除作业
     */
    public void deletePostedWork(String commitId, final int position) {
        // The loading indicator is hidden on both success and failure.
        mView.showLoading();
        addDisposable(apiServer.deleteStudentCommitJob(commitId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                // Echoes the caller's position so that the activity removes that row.
                mView.onDeleteSuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
