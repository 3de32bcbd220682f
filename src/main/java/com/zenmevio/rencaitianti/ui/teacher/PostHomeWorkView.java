package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.base.BaseView;

/**
 * 布置作业
 */
public interface PostHomeWorkView extends BaseView {

    void postSuccess();
}
