/*
 * Builds the query for one page of list rows and reports the reply to MentorListView. The empty
 * state is shown when the first page comes back with no rows.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MentorListPresenter extends BasePresenter<MentorListView> {

    private MentorListView mView;

    public MentorListPresenter(MentorListView view) {
        super(view);
        mView = view;
    }

    /**
     * The keyword is sent only when index is non-empty. pagesize is fixed at 20, matching the
     * fragment's page-count division.
     */
    public void getDataList(String index,int page) {
        Map<String,String> map=new HashMap<>();
        if(!TextUtils.isEmpty(index))
            map.put("keyword",index);
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(20));
        addDisposable(apiServer.teacherStudentList(map), new BaseObserver<List<TeacherStudentListBean>>() {
            @Override
            protected void onSuccess(List<TeacherStudentListBean> list, BaseResponse<List<TeacherStudentListBean>> baseResponse) {
                // Only an empty first page shows the empty state. An empty later page still goes
                // to getDataSuccess, so the list simply stops growing.
                if (page == 1 && (list == null || list.isEmpty())) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.getDataSuccess(list,baseResponse);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                // The refresh spinners are stopped before the error is handled.
                mView.getDataFailure();
                mView.processError(e, 2);
            }
        });
    }

}
