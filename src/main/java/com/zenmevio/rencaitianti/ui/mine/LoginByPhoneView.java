/*
 * Callback through which the login presenter hands the profile-filled User to the screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.User;

public interface LoginByPhoneView extends BaseView {
    void loginSuccess(User user);
}
