/*
 * Callbacks that the year-ranking presenter drives: picker results, list load success, failure and
 * empty state, fetched categories, and the rank label.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.widget.TextView;

import cn.valvalio.picker.bean.doublepick.Item;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.NewRankingPageListBean;

import java.util.List;

public interface PHBYearView extends BaseView {

    void onDateSelected(Item item1, Item item2);

    void getListDataSuccess(List<NewRankingPageListBean> list, BaseResponse baseResponse);

    void getListDataFailure();

    void showViewEmpty();

    void getAllTechSuccess(List<AllTech> list);

    /**
     * The presenter writes the user's rank into this TextView directly.
     */
    TextView getCurrentRank();
}
