/*
 * Callbacks the presenter calls once a page request succeeds or fails.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.post.TechnologyAnswerBean;

import java.util.List;

public interface TechnologyAnswersView extends BaseView {
    void onGetDataSuccess(List<TechnologyAnswerBean> entity, BaseResponse<List<TechnologyAnswerBean>> response);
	void onFailure();
}
