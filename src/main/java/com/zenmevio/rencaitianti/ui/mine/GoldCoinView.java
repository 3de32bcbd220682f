/*
 * Callbacks a gold-coin screen exposes for reporting an exchange's success or failure message and
 * for receiving loaded exchange and user-info beans.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeBean;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;

public interface GoldCoinView extends BaseView {

    void exchangeSuccess();

    void exchangeFailure(String errorMsg);

    void getGoldExchangeSuccess(GoldExchangeBean bean);

    void getUserInfoSuccess(UserInfoBean bean);
}
