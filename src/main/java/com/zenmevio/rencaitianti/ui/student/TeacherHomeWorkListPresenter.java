/*
 * Requests one page of 20 homework items and reports it to TeacherHomeWorkListView, showing
 * content first and the empty state on an empty page. A failure stops the refresh indicators and
 * hands the error to processError.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class TeacherHomeWorkListPresenter extends BasePresenter<TeacherHomeWorkListView> {
    private TeacherHomeWorkListView mView;

    public TeacherHomeWorkListPresenter(TeacherHomeWorkListView baseView) {
        super(baseView);
        mView = baseView;
    }

    public void getData(final int page, final boolean isRefreshing) {
        addDisposable(apiServer.getTeacherArrangeJobPageList(page, 20), new BaseObserver<List<TeachersHomeWork>>() {
            @Override
            protected void onSuccess(List<TeachersHomeWork> data, BaseResponse<List<TeachersHomeWork>> baseResponse) {
                mView.showContent();
                // Any empty page shows the empty state, not only the first, and getDataSuccess
                // still runs afterwards.
                if (data == null || data.isEmpty()) {
                    mView.showEmpty();
                }
                mView.getDataSuccess(data, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // 2 marks a refresh and 1 a load-more, as in the work list presenter.
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });
    }
}
