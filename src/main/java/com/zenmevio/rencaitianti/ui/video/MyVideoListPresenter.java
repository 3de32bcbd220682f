/*
 * Requests one page of videos with a fixed page size of 20 and reports the outcome to
 * MyVideoListView. On success an empty first page also gets the empty view, then content is shown
 * and the list and raw response are passed on. On failure onListFailed runs before processError.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.MyVideoListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideoListPresenter extends BasePresenter<MyVideoListView> {
    private MyVideoListView mView;

    public MyVideoListPresenter(MyVideoListView baseView) {
        super(baseView);
        mView = baseView;
    }

    public void getMyVideoList(final boolean isRefresh, String keyword, int categoryId, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("categoryId", categoryId + "");
        map.put("page", page + "");
        // The fragment computes its page count as (rowCount + 19) / 20, so both must change
        // together.
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getMyVideoInfoList(map), new BaseObserver<List<MyVideoListBean>>() {
            @Override
            protected void onSuccess(List<MyVideoListBean> list, BaseResponse<List<MyVideoListBean>> baseResponse) {
                if (page == 1 && (list == null || list.isEmpty())) {
                    mView.showEmptyView();
                }
                mView.showContent();
                mView.onListSuccess(list, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onListFailed();
                mView.processError(e, isRefresh ? 2 : 1);
            }
        });
    }
}
