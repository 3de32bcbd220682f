/*
 * Fetches one page of pictures, 20 rows at a time, for a relation id and reports the result to its
 * view. On success the view switches to content, an empty first page is flagged, and the rows and
 * full response are then passed on. On failure onFailure runs before processError.
 */
package com.zenmevio.rencaitianti.ui.rank;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

public class RankImageListPresenter extends BasePresenter<RankImageListView> {

    private RankImageListView mView;

    public RankImageListPresenter(RankImageListView mView) {
        super(mView);
        this.mView = mView;
    }
    /**
     * 获取列表
     */
    public void getData(String relationId, final int page, final boolean isRefresh) {
        // 20 is the page size both list screens divide the row count by when working out their
        // page count.
        addDisposable(apiServer.getGraduatePicPageList(relationId, page, 20),
                new BaseObserver<List<GraduatePicPageBean>>() {

                    @Override
                    protected void onSuccess(List<GraduatePicPageBean> data, BaseResponse<List<GraduatePicPageBean>> response) {
                        mView.showContent();
                        //设置内容
                        if (page == 1 && (data == null || data.isEmpty())) {
                            mView.showEmpty();
                        }
                        mView.onGetDataSuccess(data, response);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.onFailure();
                        // 是否是刷新操作
                        mView.processError(e, isRefresh == true ? 2 : 1);
                    }
                });
    }
}
