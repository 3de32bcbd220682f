package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.GoldCoinRecordListBean;

import java.util.List;

/**
 * Callbacks from ColdCoinRecodeAllPresenter to the gold coin record lists (all, in, out).
 */
public interface ColdCoinRecodeAllView extends BaseView {

    void onDataSuccess(List<GoldCoinRecordListBean> list, BaseResponse<List<GoldCoinRecordListBean>> response);

    /**
     * Called after processError so the list can stop its refresh and load-more indicators.
     */
    void onFailure();
}
