/*
 * Callbacks the progress-ranking presenter uses to update its screen: the rank label, the empty
 * view, the outcome of each ranking-page load and the list of majors.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.widget.TextView;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;

import java.util.List;

public interface PHBProgressView extends BaseView {

    TextView getRankText();

    void showViewEmpty();

    void getListDataSuccess(List<ProgressRankingPageListBean> bean, BaseResponse<List<ProgressRankingPageListBean>> baseResponse);

    void getListDataFailure();

    void getAllTechSuccess(List<AllTech> data);
}
