/*
 * Issues the two help-list network calls and maps their outcomes onto HelpListView callbacks, and
 * builds the fixed status choices for the filter popup. Each request is registered with
 * addDisposable and reports through a BaseObserver's onSuccess or onFailure.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.help.HelpListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpListPresenter extends BasePresenter<HelpListView> {
    private HelpListView mView;

    public HelpListPresenter(HelpListView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * state is sent as HelpingState and the page size is fixed at 20, the same 20 the activity
     * uses to compute totalPage.
     */
    public void getHelpList(boolean isRefresh, int state, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("HelpingState", String.valueOf(state));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getHelpList(map), new BaseObserver<List<HelpListBean>>() {
            @Override
            protected void onSuccess(List<HelpListBean> response, BaseResponse<List<HelpListBean>> responseData) {
                // A non-null empty page shows the empty state and skips onListSuccess; a null list
                // still reaches it as content.
                if (response != null && response.isEmpty()) {
                    mView.showEmpty();
                    return;
                }
                mView.showContent();
                mView.onListSuccess(response, responseData);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onListFailed();
                // The error mode passed is 2 for a refresh and 1 for a load-more.
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }

    public void repostHelp(boolean isToast, int pos, String helpId) {
        Map<String, String> map = new HashMap<>();
        map.put("HelpingId", helpId);
        addDisposable(apiServer.repostHelp(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response, BaseResponse<String> responseData) {
                mView.onRepostSuccess(response,pos, responseData);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onRepostFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /**
     * Index i becomes MajorId, so the id of the chosen entry is the HelpingState value; only the
     * first entry starts selected.
     */
    public List<AllTech> initSelectData() {
        List<AllTech> list = new ArrayList<>();
        AllTech majorName;
        String[] strings = {"全部", "可报名", "进行中", "已结束"};
        for (int i = 0; i < strings.length; i++) {
            majorName = new AllTech();
            majorName.MajorId = i;
            majorName.isSelected = (i == 0);
            majorName.MajorName = strings[i];
            list.add(majorName);
        }
        return list;
    }
}
