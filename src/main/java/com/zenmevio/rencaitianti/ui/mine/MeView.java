/*
 * Callbacks for delivering the user's profile data or reporting that fetching it failed.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;

public interface MeView extends BaseView{
    void onGetUserInfoSuccess(UserInfoBean data);

    void onFailure();
}
