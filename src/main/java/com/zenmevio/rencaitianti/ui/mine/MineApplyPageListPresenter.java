/*
 * Runs the two requests behind the application list: a paged list fetch and a detail fetch for one
 * relation. Each is registered through addDisposable and reports back through the view interface.
 * Each sets the view's loading or content state before it forwards results or errors.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyTeacherApplyList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class MineApplyPageListPresenter extends BasePresenter<MineApplyPageListView> {

    /**
     * Kept alongside the base class's own view reference, typed as the list view so that its
     * callbacks can be called directly.
     */
    private MineApplyPageListView mView;

    public MineApplyPageListPresenter(MineApplyPageListView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getDataList(int type, int page, final boolean isRefresh) {
        // Page size 20 here is the divisor the activity uses to turn the row count into a page
        // total.
        addDisposable(apiServer.myTeacherApplyList( type, page, 20), new BaseObserver<List<MyTeacherApplyList>>(){

            @Override
            protected void onSuccess(List<MyTeacherApplyList> data, BaseResponse<List<MyTeacherApplyList>> response) {
                mView.showContent();
                // Content is shown first and then replaced by the empty state when no rows came
                // back. The data is still forwarded, so the activity finishes its refresh and
                // clears the old rows.
                if (data==null || data.isEmpty()) mView.showEmpty();
                mView.onGetDataSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // The second argument is 2 for a refresh and 1 for a load-more; processError
                // decides what each value means.
                mView.processError(e, isRefresh?2:1);
            }
        });
    }

    public void getTeacherStudentDetail(String relationId) {
        // Loading is shown here and hidden in both callbacks, before either navigating or
        // reporting the error.
        mView.showLoading();
        addDisposable(apiServer.getTeacherStudentDetail(relationId), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> response) {
                mView.hideLoading();
                mView.toGrowPlanActivity(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
