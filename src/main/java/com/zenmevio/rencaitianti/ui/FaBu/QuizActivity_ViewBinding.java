/*
 * Connects QuizActivity's fields to the views of its layout, and routes clicks on three of those
 * views to the activity's onViewClicked method. The one-argument constructor searches the
 * activity's window decor view. Each required lookup fails with its description string if the view
 * is missing or has the wrong type. The three clickable views are kept in fields only so that
 * unbind can remove their listeners. Call unbind once; afterwards the activity's view fields are
 * null.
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

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  private View backView;

  private View picView;

  private View commitView;

  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back or commit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    picView = view;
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
    commitView = view;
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
    QuizActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPic = null;
    target.etNewContent = null;
    target.etXuanshang = null;
    target.btnCommit = null;
    target.etTitle = null;

    // Each anonymous listener holds the activity as target, so the listeners are detached here
    // along with the field references.
    backView.setOnClickListener(null);
    backView = null;
    picView.setOnClickListener(null);
    picView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
