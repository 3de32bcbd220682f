/*
 * Loads a pairing's detail, then the work lists of its teacher and student, and hands each result
 * to the view through TeacherStudentDetailView. The two work-list requests start only from the
 * detail request's success callback and use the user ids that response returned. So when the
 * detail fails, neither work list is requested.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.adapter.teacher.WorkListByOtherUserIdBean;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class TeacherStudentDetailPresenter extends BasePresenter<TeacherStudentDetailView> {
    private TeacherStudentDetailView mView;
    public TeacherStudentDetailPresenter(TeacherStudentDetailView baseView) {
        super(baseView);
        mView = baseView;
    }
    public void getData(String id){
        // On failure the error goes to processError with the argument 2, and neither work-list
        // request is made.
        addDisposable(apiServer.getTeacherStudentDetail(id), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> response) {
                mView.onGetDataSuccess(data);
                // showContent is called as soon as the detail is shown, without waiting for the
                // work lists.
                mView.showContent();
                // Teacher and student lists are requested back to back, so both may be in flight
                // at once and may finish in either order.
                getWorkListTeacher(data.TeacherUserId);
                getWorkListStudent(data.StudentUserId);
            }
            @Override
            protected void onFailure(APIException e) {
                mView.processError(e,2);
            }
        });
    }
    public void getWorkListTeacher(String userId){
        // Each work-list call shows the loading indicator and hides it on success and on failure
        // alike; both calls share that one indicator.
        mView.showLoading();
        addDisposable(apiServer.getWorkListByOtherUserId(userId), new BaseObserver<List<WorkListByOtherUserIdBean>>() {
            @Override
            protected void onSuccess(List<WorkListByOtherUserIdBean> data, BaseResponse<List<WorkListByOtherUserIdBean>> response) {
                mView.hideLoading();
                mView.onGetWorkListTeacher(data);
            }
            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
            }
        });
    }

    public void getWorkListStudent(String userId){
        mView.showLoading();
        addDisposable(apiServer.getWorkListByOtherUserId(userId), new BaseObserver<List<WorkListByOtherUserIdBean>>() {
            @Override
            protected void onSuccess(List<WorkListByOtherUserIdBean> data, BaseResponse<List<WorkListByOtherUserIdBean>> response) {
                mView.hideLoading();
                mView.onGetWorkListStudent(data);
            }
            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
            }
        });
    }
}
