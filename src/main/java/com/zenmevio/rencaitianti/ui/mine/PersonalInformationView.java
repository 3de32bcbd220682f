/*
 * Callbacks the personal-information presenter uses to deliver the fetched profile and the
 * work-experience list, on top of the base view's content and error methods.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;

import java.util.List;

public interface PersonalInformationView extends BaseView {
    void onGetPersonalInformationSuccess(UserInfoBean userInfoBean);
    void onGetWorkListSuccess(List<UserworkexperienceListBean> myMessage);

}
