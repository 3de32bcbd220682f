/*
 * Declares the callback the presenter uses to report an accepted submission.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import com.zenmevio.rencaitianti.base.BaseView;

public interface TeacherUploadPictureView extends BaseView {
    void postSuccess();
}
