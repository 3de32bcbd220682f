/*
 * Callbacks MyShoucangPresenter uses to hand results back to the fragment. They cover a loaded
 * page with its full response, a failed load and an empty first page. There is also one success
 * callback per like or unlike endpoint, each carrying the row position that started the request.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.MyShoucangListBean;

import java.util.List;

public interface MyShoucangView extends BaseView {
    /**
     * 获取收藏列表数据成功
     */
    void onGetDataSuccess(List<MyShoucangListBean> list, BaseResponse<List<MyShoucangListBean>> response);

    /**
     * 失败回调
     */
    void onFailure();
    void onAddShareLikeSuccess(int position);

    void onAddTuCaoLikeSuccess(int position);

    void onAddVideoLikeSuccess(int position);

    void onAddTechLikeSuccess(int position);

    void onCancelShareLikeSuccess(int position);

    void onCancelTechLikeSuccess(int position);

    void onCancelVideoLikeSuccess(int position);

    void onCancelTuCaoLikeSuccess(int position);
    /**
     * 展示没有数据提示
     */
    void showEmptyView();

}
