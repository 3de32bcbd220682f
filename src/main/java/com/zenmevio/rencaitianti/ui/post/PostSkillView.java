/*
 * Callbacks for the skill-post presenter: one after a successful post, one delivering the teacher
 * list.
 */
package com.zenmevio.rencaitianti.ui.post;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;

import java.util.List;

public interface PostSkillView extends BaseView {
    void postSuccess();
    void onStudeyTeacher(boolean isAppoint,List<StudyTeacherListBean> bean);
}
