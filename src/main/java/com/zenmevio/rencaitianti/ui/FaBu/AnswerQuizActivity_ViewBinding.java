/*
 * Connects AnswerQuizActivity's fields to views in its layout and routes clicks on the back,
 * picture and commit views to onViewClicked. The constructor looks up each required view by id and
 * casts it. It keeps the three clickable views so that unbind can later remove their listeners and
 * clear every field. Binding happens once per instance, and unbind may be called only once.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.sendtion.xrichtext.RichTextEditor;

public class AnswerQuizActivity_ViewBinding implements Unbinder {
  private AnswerQuizActivity target;

  private View viewIvBack;

  private View viewTvPic;

  private View viewBtnCommit;

  public AnswerQuizActivity_ViewBinding(AnswerQuizActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerQuizActivity_ViewBinding(final AnswerQuizActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with the field and method names in the
    // message to point at the failing binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced so that a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    viewTvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    target.etXuanshang = Utils.findRequiredViewAsType(source, R.id.et_xuanshang, "field 'etXuanshang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    AnswerQuizActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPic = null;
    target.etNewContent = null;
    target.etXuanshang = null;
    target.btnCommit = null;
    target.etTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPic.setOnClickListener(null);
    viewTvPic = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
