/*
 * Callbacks the list presenter uses to hand a fetched page, a failed fetch or a successful
 * application back to the screen.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;

import java.util.List;

public interface ApprenticeshipListView extends BaseView {

        void getDataSuccess(List<ApprenticeshipListBean> beanList, BaseResponse<List<ApprenticeshipListBean>> response);

        void getDataFailure();

        void onApplySuccess(int position);
}
