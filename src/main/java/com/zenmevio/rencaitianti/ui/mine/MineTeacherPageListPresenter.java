/*
 * Runs the two requests of the teacher list screen and hands their results to the view.
 * getDataList fetches one page of 20 rows for a statusId; on an empty first page it picks an empty
 * view, then always passes the result on. getTeacherData fetches one record's detail behind a
 * loading indicator. Both report failures through processError.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineTeacherPageListPresenter extends BasePresenter<MineTeacherPageListView> {
    /**
     * Own reference to the view, used by the callbacks below.
     */
    private MineTeacherPageListView mView;

    public MineTeacherPageListPresenter(MineTeacherPageListView view) {
        super(view);
        this.mView = view;
    }

    public void getDataList(int page, int statusId, boolean isRefresh) {
        Map<String, Integer> params = new HashMap<>();
        params.put("statusId", statusId);
        params.put("page", page);
        // The activity derives totalPage by dividing the row count by this same 20.
        params.put("pagesize", 20);
        addDisposable(apiServer.getTeacherPageList(params), new BaseObserver<List<TeacherPageList>>() {
            @Override
            protected void onSuccess(List<TeacherPageList> data, BaseResponse<List<TeacherPageList>> resp) {
                mView.showContent();
                // Only an empty first page shows an empty state; an empty later page just adds
                // nothing.
                if (page == 1 && (data == null || data.isEmpty())) {
                    // The teacher list gets the custom empty view with its add button. Any other
                    // list gets the base empty state.
                    if (statusId == MineTeacherPageListActivity.TYPE_TEACHER) {
                        //显示空数据提示
                        mView.showEmptyView();
                    } else {
                        mView.showEmpty();
                    }
                }
                // Still called after the empty state, so the refresh indicators stop and the page
                // counters advance.
                mView.onGetDataSuccess(data, resp);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // Passes 2 for a refresh and 1 for a load-more.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }

    public void getTeacherData(String id) {
        // hideLoading runs in both the success and the failure callback below.
        mView.showLoading();
        addDisposable(apiServer.getTeacherStudentDetail(id), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> resp) {
                mView.onTeacherDetail(data);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
