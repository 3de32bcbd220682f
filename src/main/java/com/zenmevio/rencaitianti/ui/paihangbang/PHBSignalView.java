/*
 * Callbacks the per-class ranking presenter uses: the rank label, the empty view, ranking-page
 * results, the list of majors and the class list. The presenter passes the class list on as the
 * server returned it.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.widget.TextView;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;

import java.util.List;

public interface PHBSignalView extends BaseView {
    TextView getRankText();

    void showViewEmpty();

    void getListDataSuccess(List<SingleRankingPageListBean> list , BaseResponse<List<SingleRankingPageListBean>> bean);

    void getListDataFailure();

    void getAllTechSuccess(List<AllTech> data);

    void onClassListSuccess(List<ClassListBean> data);
}
