/*
 * Callbacks the presenter calls after its list and repost requests. A success carries the parsed
 * data and the full response; a failure carries nothing, because the presenter reports the error
 * separately through processError.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.help.MySignUpHelpListBean;

import java.util.List;

public interface MySignUpHelpListView extends BaseView {
    void onListSuccess(List<MySignUpHelpListBean> bean, BaseResponse<List<MySignUpHelpListBean>> response);
    void onListFailed();
    void  onRepostSuccess(String bean, BaseResponse<String> response);
    void onRepostFailed();
}
