/*
 * Callbacks that tell the homework screen its post, load or delete succeeded; a loaded job arrives
 * as a TeacherArrangeJobBean.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;

/**
 * 布置作业, 编辑作业
 */
public interface PostHomeWorkView extends BaseView {

    void postSuccess();

    void getJobSuccess(TeacherArrangeJobBean job);

    void deleteSuccess();
}
