/*
 * View contract for the my-dynamic screen, which receives the fetched user info.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;

public interface MyDynamicView extends BaseView {
    void onUserInfo(UserInfoBean data);
}
