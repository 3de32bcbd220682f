/*
 * Fetches the data for the assignment detail screen and hands it to the view. getDetailData loads
 * the assignment header; on success it shows the content and then chains getDetailList for the
 * requested page as a refresh. getDetailList asks for one page of 20 submissions and passes both
 * the rows and the whole response to the view, and the view uses the response's row count for
 * paging.
 */
package com.zenmevio.rencaitianti.ui.student;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class TeacherHomeWorkPostDetailPresenter extends BasePresenter<TeacherHomeWorkPostDetailView> {
    private TeacherHomeWorkPostDetailView mView;
    public TeacherHomeWorkPostDetailPresenter(TeacherHomeWorkPostDetailView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * page is not used for the header request; it is only passed on to the list request that
     * follows a success.
     */
    public void getDetailData(String jobId,int page) {

        addDisposable(apiServer.getTeacherArrangeJob(jobId), new BaseObserver<TeacherArrangeJobBean>() {
            @Override
            protected void onSuccess(TeacherArrangeJobBean data, BaseResponse<TeacherArrangeJobBean> model) {
                mView.getDetailDataSuccess(data);
                mView.showContent();
                // The list is requested only after the header has succeeded, so a failed header
                // leaves the rows as they were.
                getDetailList(jobId,page,true);
            }

            @Override
            protected void onFailure(APIException e) {
                // On failure the error is reported, the refresh indicators stop and the loading
                // view is hidden.
                mView.processError(e, 2);
                mView.onFiluer();
                mView.hideLoading();
            }
        });

    }


    public void getDetailList(String jobId,int pageIndex,boolean isRefreshing){
        // The page size of 20 must match the divisor the activity uses to compute totalPage from
        // the row count.
        addDisposable(apiServer.getTeacherSelectCommitJobPageList(jobId, pageIndex, 20), new BaseObserver<List<TeacherSelectCommitJobPageListBean>>() {
            @Override
            protected void onSuccess(List<TeacherSelectCommitJobPageListBean> data, BaseResponse<List<TeacherSelectCommitJobPageListBean>> model) {
                mView.onGetListDataSuccess(data,model);
            }

            @Override
            protected void onFailure(APIException e) {
                // onFiluer runs before processError, so the spinners have stopped before the error
                // is handled.
                mView.onFiluer();
                mView.processError(e, 1);
            }
        });
    }

}
