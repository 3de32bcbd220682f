/*
 * Talks to the server for the mentor-application list and passes the results to the list view.
 * getDataList requests one page of 20 rows filtered by user name and reports success or failure.
 * teacherApplyAdd sends one application while a loading indicator shows; on success it dismisses
 * the confirmation dialog and reports the row position back.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导师申请 - 申请成为导师 - 可申请导师列表
 */

public class ApprenticeshipListPresenter extends BasePresenter<ApprenticeshipListView> {

    private ApprenticeshipListView mView;

    public ApprenticeshipListPresenter(ApprenticeshipListView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getDataList(String userName, final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("page", String.valueOf(page));
        // The fragment computes its page count by dividing the row count by this same 20.
        params.put("pagesize", String.valueOf(20));
        addDisposable(apiServer.getMentorMayTeacherApplys(params), new BaseObserver<List<ApprenticeshipListBean>>() {
            @Override
            protected void onSuccess(List<ApprenticeshipListBean> beanList, BaseResponse<List<ApprenticeshipListBean>> response) {
                mView.showContent();
                // Only an empty first page shows the empty state; getDataSuccess is still called
                // afterwards so the view clears its old rows and stops its animations.
                if (page == 1 && (beanList == null || beanList.isEmpty())){
                    mView.showEmpty();
                }
                mView.getDataSuccess(beanList, response);
            }

            @Override
            protected void onFailure(APIException e) {
                // getDataFailure follows processError so the refresh and load-more animations stop
                // even after the error is shown.
                mView.processError(e, 2);
                mView.getDataFailure();
            }
        });
    }

    /**
     * 导师申请 - 申请成为导师 - 可申请导师列表 - 申请
     */
    public void teacherApplyAdd(String UserId, String ApplyRemark, final CommonDialog dialog, final int position) {
        mView.showLoading();
        addDisposable(apiServer.teacherApplyAdd(UserId, ApplyRemark), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> response) {
                mView.hideLoading();
                ToastUtils.showShort("申请成功");
                if (dialog != null)
                    dialog.dismiss();
                mView.onApplySuccess(position);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                // On failure the dialog stays open and the row is left unchanged, so the user can
                // try again.
                mView.processError(e, 1);
            }
        });
    }
}
