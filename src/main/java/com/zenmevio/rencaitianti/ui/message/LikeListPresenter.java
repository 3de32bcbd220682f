package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.MessageLikeListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.List;

/**
 * @Description 赞列表
 */

public class LikeListPresenter extends BasePresenter<LikeListView> {

    private LikeListView mView;

    public LikeListPresenter(LikeListView view) {
        super(view);
        mView = view;
    }

    //获取数据
    public void getData(int page, boolean isRefreshing) {
        // 20 rows per page, the size LikeListActivity counts pages with.
        addDisposable(apiServer.getMessageLikeList(page, 20), new BaseObserver<List<MessageLikeListBean>>() {
            @Override
            protected void onSuccess(List<MessageLikeListBean> data, BaseResponse<List<MessageLikeListBean>> response) {
                if (page == 1 && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                } else {
                    mView.showContent();
                    mView.onGetDataSuccess(data, response);
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });
    }

}
