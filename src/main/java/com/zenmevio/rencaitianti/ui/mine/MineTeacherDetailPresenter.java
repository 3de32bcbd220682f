/*
 * Loads one relation detail by id and passes it to the view. On success, onGetDataSuccess runs
 * before showContent, so the views are filled before the content state appears. On failure,
 * processError receives 2, the same value the list presenter passes for a refresh.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

public class MineTeacherDetailPresenter extends BasePresenter<MineTeacherDetailView> {
    private MineTeacherDetailView mView;

    public MineTeacherDetailPresenter(MineTeacherDetailView view) {
        super(view);
        mView=view;
    }
    public void getData(String id){
        addDisposable(apiServer.getTeacherStudentDetail(id), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> response) {
                // The reply is passed on without a null check, and onGetDataSuccess reads its
                // fields directly.
                mView.onGetDataSuccess(data);
                mView.showContent();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e,2);
            }
        });
    }
}
