/*
 * Makes the application list's two network calls: fetching a page of applications and sending an
 * agree or refuse reply. Each call is registered with addDisposable. Its result goes back to the
 * view through BaseObserver's onSuccess or onFailure.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.StudentApplyListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.List;

public class MineStudentApplyPageListPresenter extends BasePresenter<MineStudentApplyPageListView> {

    private MineStudentApplyPageListView mView;

    public MineStudentApplyPageListPresenter(MineStudentApplyPageListView view) {
        super(view);
        mView = view;
    }

    public void getDataList(int StudentRequestCategoryId, int pageIndex, boolean isRefresh) {
        // The page size is fixed at 20, and the activity divides the row count by 20 to get its
        // page count.
        addDisposable(apiServer.getStudentApplyList(StudentRequestCategoryId, pageIndex, 20), new BaseObserver<List<StudentApplyListBean>>() {
            @Override
            protected void onSuccess(List<StudentApplyListBean> data, BaseResponse<List<StudentApplyListBean>> baseResponse) {
                mView.showContent();

                // For a page with no rows, showEmpty follows showContent. onGetDataSuccess still
                // runs afterwards, so the refresh and load-more indicators stop.
                if (data == null || data.isEmpty()) {
                    mView.showEmpty();
                }

                mView.onGetDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // The view's onFailure runs first, so the indicators stop either way. The error
                // call then receives 2 for a refresh and 1 for a load-more.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }

    public void isAgreenApply(int position, StudentApplyListBean item, int confirm, CommonDialog dialog) {
        // A loading indicator covers the reply call. Both outcomes hide it and dismiss the dialog,
        // but only success passes the server's data string to the view as the new id.
        mView.showLoading();
        addDisposable(apiServer.teacherApplyReply(item.Id, confirm), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                dialog.dismiss();
                mView.onAgreenRefuseSuccess(position, confirm, item, data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                dialog.dismiss();
                mView.processError(e, 1);
            }
        });
    }
}
