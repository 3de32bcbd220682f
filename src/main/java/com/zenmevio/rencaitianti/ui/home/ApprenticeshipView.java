/*
 * The two outcomes the teacher-list check can lead to.
 */
package com.zenmevio.rencaitianti.ui.home;

import com.zenmevio.rencaitianti.base.BaseView;

public interface ApprenticeshipView extends BaseView {

        void showTeacherDialog();

        void toPostSkillList();
}
