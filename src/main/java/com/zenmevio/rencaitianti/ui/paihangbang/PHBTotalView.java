/*
 * Callbacks for the overall ranking screen. Besides the rank label, empty view, page results and
 * majors, it gets one success callback each for follow, unfollow, like and unlike, carrying the
 * row position and object the action started with.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.widget.TextView;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;

import java.util.List;

public interface PHBTotalView extends BaseView {

    TextView getRankText();

    void showViewEmpty();

    void getListDataSuccess(List<TotalRankingPageListBean> list ,BaseResponse<List<TotalRankingPageListBean>> bean);

    void getListDataFailure();

    void getAllTechSuccess(List<AllTech> data);

    void onCancelFollowSuccess(int position,TotalRankingPageListBean bean);
    void onAddAttentionSuccess(int position,TotalRankingPageListBean bean);

    void onCancelPraiseSuccess(int position,TotalRankingPageListBean bean);
    void onAddPraiseSuccess(int position,TotalRankingPageListBean bean);
}
