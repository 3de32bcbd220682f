/*
 * Fetches one page of student records for a status filter and forwards the result to the view.
 * Each call builds the query parameters and subscribes through addDisposable. On success it shows
 * content, switches to the empty state when the page has no rows, and then hands both the rows and
 * the full response to onGetDataSuccess.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineStudentPageListPresenter extends BasePresenter<MineStudentPageListView>{

    private MineStudentPageListView mView;

    public MineStudentPageListPresenter(MineStudentPageListView view) {
        super(view);
        this.mView = view;
    }
    public void getDataList(int page,int statusId,final boolean isRefresh){
        Map<String,Integer> map = new HashMap<>();
        map.put("statusId",statusId);
        map.put("page",page);
        // Fixed at 20 rows; the activity divides the row count by the same 20 to get its page
        // total.
        map.put("pagesize",20);
        addDisposable(apiServer.getStudentPageList(map), new BaseObserver<List<StudentPageListBean>>() {
            @Override
            protected void onSuccess(List<StudentPageListBean> data, BaseResponse<List<StudentPageListBean>> response) {
                mView.showContent();
                // This runs for any empty page, whether from a refresh or a load-more, and
                // onGetDataSuccess is still called afterwards.
                if (data==null||data.isEmpty())
                mView.showEmpty();
                mView.onGetDataSuccess(data,response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // Passes 2 for a refresh and 1 for a load-more, so processError can tell the two
                // apart.
                mView.processError(e,isRefresh?2:1);
            }
        });
    }
}
