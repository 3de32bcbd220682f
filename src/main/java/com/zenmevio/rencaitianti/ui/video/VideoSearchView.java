/*
 * Callbacks the presenter uses to report to the search screen: onClassifySuccess delivers the
 * category list, and onListFailed signals that loading ended so indicators can stop.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.video.VideoClassifyBean;

import java.util.List;

public interface VideoSearchView extends BaseView {
    void onListFailed();

    void onClassifySuccess(List<VideoClassifyBean> classifyBeans);
}
