/*
 * Connects TeacherStudentDetailActivity to its layout. The constructor finds each required view in
 * the source view, casts it and stores it in the activity's matching field. It also attaches click
 * listeners to three views, and all three forward to onViewClicked. Those three clickable views
 * are kept here so that unbind can detach their listeners. unbind clears every field the
 * constructor set, and it may be called only once per binding.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.ShapedImageView;

public class TeacherStudentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the binding has already been cleared.
   */
  private TeacherStudentDetailActivity target;

  private View ivBackView;

  private View llWorkNumView;

  private View llSkillView;

  /**
   * Binds against the window's decor view, so views are looked up in the activity's whole view
   * hierarchy.
   */
  public TeacherStudentDetailActivity_ViewBinding(TeacherStudentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherStudentDetailActivity_ViewBinding(final TeacherStudentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method
    // involved so that a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and fails if the view is
    // missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.ivTeacher, "field 'ivTeacher'", ShapedImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", AppCompatTextView.class);
    target.tvLevelNameTeacher = Utils.findRequiredViewAsType(source, R.id.tvLevelNameTeacher, "field 'tvLevelNameTeacher'", TextView.class);
    target.ivLevelTeacher = Utils.findRequiredViewAsType(source, R.id.ivLevelTeacher, "field 'ivLevelTeacher'", ImageView.class);
    target.ivStudent = Utils.findRequiredViewAsType(source, R.id.ivStudent, "field 'ivStudent'", ShapedImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", AppCompatTextView.class);
    target.tvLevelNameStudent = Utils.findRequiredViewAsType(source, R.id.tvLevelNameStudent, "field 'tvLevelNameStudent'", TextView.class);
    target.ivLevelStudent = Utils.findRequiredViewAsType(source, R.id.ivLevelStudent, "field 'ivLevelStudent'", ImageView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tvWorkNum, "field 'tvWorkNum'", TextView.class);
    target.tvVirtuosoNum = Utils.findRequiredViewAsType(source, R.id.tvVirtuosoNum, "field 'tvVirtuosoNum'", TextView.class);
    target.tvRedFlower = Utils.findRequiredViewAsType(source, R.id.tvRedFlower, "field 'tvRedFlower'", TextView.class);
    target.rvWorkListTeacher = Utils.findRequiredViewAsType(source, R.id.rvWorkListTeacher, "field 'rvWorkListTeacher'", RecyclerView.class);
    target.rvWorkListStudent = Utils.findRequiredViewAsType(source, R.id.rvWorkListStudent, "field 'rvWorkListStudent'", RecyclerView.class);
    // llWorkNum and llSkill have no fields in the activity; only their listeners are bound, and
    // the views are kept here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.llWorkNum, "method 'onViewClicked'");
    llWorkNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSkill, "method 'onViewClicked'");
    llSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherStudentDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTeacher = null;
    target.tvTeacherName = null;
    target.tvLevelNameTeacher = null;
    target.ivLevelTeacher = null;
    target.ivStudent = null;
    target.tvStudentName = null;
    target.tvLevelNameStudent = null;
    target.ivLevelStudent = null;
    target.rvTeacher = null;
    target.rvStudent = null;
    target.tvWorkNum = null;
    target.tvVirtuosoNum = null;
    target.tvRedFlower = null;
    target.rvWorkListTeacher = null;
    target.rvWorkListStudent = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // callbacks into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWorkNumView.setOnClickListener(null);
    llWorkNumView = null;
    llSkillView.setOnClickListener(null);
    llSkillView = null;
  }
}
