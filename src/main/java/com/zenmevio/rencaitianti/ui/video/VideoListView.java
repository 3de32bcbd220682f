/*
 * Callbacks through which VideoListPresenter delivers one page of videos, or reports that loading
 * it failed.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;

import java.util.List;

public interface VideoListView extends BaseView {

    void onListSuccess(List<VideoInfoListBean> mList, BaseResponse<List<VideoInfoListBean>> baseResponse);

    void onListFailed();
}
