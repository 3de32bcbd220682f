/*
 * Callback contract the detail presenter uses to deliver a fetched points entry.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;

public interface PointBillDetailView extends BaseView {
    void onGetDetailDataSuccess(PointBillListBean data);
}
