/*
 * Callbacks the picture list presenter drives: onFailure for a failed request, and
 * onGetDataSuccess with the page's rows plus the response carrying the row count.
 */
package com.zenmevio.rencaitianti.ui.rank;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;

import java.util.List;

public interface RankImageListView extends BaseView {

    void onFailure();
    void onGetDataSuccess(List<GraduatePicPageBean> dataList, BaseResponse<List<GraduatePicPageBean>> data);
}
