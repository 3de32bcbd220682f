/*
 * Checks the user's study teacher list and sends the view one of two outcomes: a dialog when the
 * list is empty, and the skill list screen otherwise.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class ApprenticeshipPresenter extends BasePresenter<ApprenticeshipView> {

    private ApprenticeshipView mView;

    public ApprenticeshipPresenter(ApprenticeshipView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getDataList() {
        mView.showLoading();
        addDisposable(apiServer.getStudyTeacherList(), new BaseObserver<List<StudyTeacherListBean>>() {
            @Override
            protected void onSuccess(List<StudyTeacherListBean> beanList, BaseResponse<List<StudyTeacherListBean>> response) {
                mView.hideLoading();
                // A null list counts as empty, so a reply without data also leads to the dialog.
                if (beanList == null || beanList.isEmpty()){
                    mView.showTeacherDialog();
                }else{
                    mView.toPostSkillList();
                }
            }

            @Override
            protected void onFailure(APIException e) {
                // A failed request only hides the loading indicator and triggers neither outcome,
                // so the user stays on the current screen.
                mView.hideLoading();
            }
        });
    }
}
