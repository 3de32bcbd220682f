/*
 * Builds the query for one page of the video list and reports the result to VideoListView.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListPresenter extends BasePresenter<VideoListView> {

    private VideoListView mView;

    public VideoListPresenter(VideoListView baseView) {
        super(baseView);
        this.mView = baseView;
    }

    public void getVideoList(boolean isToast, String keyword, String categoryId, int page) {
        Map<String, String> apiServiceParamsMap = new HashMap<>();
        // A null or empty keyword is left out, so no keyword filter is sent.
        if (!TextUtils.isEmpty(keyword)) {
            apiServiceParamsMap.put("keyword", keyword);
        }
        apiServiceParamsMap.put("categoryId", categoryId + "");
        apiServiceParamsMap.put("page", page + "");
        // Page size is fixed at 20; VideoListActivity derives totalPage from the same number.
        apiServiceParamsMap.put("pageSize", String.valueOf(20));

        addDisposable(apiServer.getVideoInfoList(apiServiceParamsMap), new BaseObserver<List<VideoInfoListBean>>() {
            @Override
            protected void onSuccess(List<VideoInfoListBean> mInfo, BaseResponse<List<VideoInfoListBean>> baseResponse) {
                // showContent runs before the page is handed to onListSuccess.
                mView.showContent();
                mView.onListSuccess(mInfo, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // onListFailed lets the activity stop its refresh and load-more indicators before
                // processError gets the error, with 2 when isToast is true and 1 otherwise.
                mView.onListFailed();
                mView.processError(e, isToast ? 2 : 1);
            }
        });
    }

}
