/*
 * Wires the activity's fields to views in its layout and routes clicks on four views (back,
 * previous, next and select author) to onViewClicked. The constructor looks up each view by ID in
 * the source view and casts it to the field's type. It also wraps each clickable view's listener
 * in a DebouncingOnClickListener. The four view7f… fields keep the click-bound views so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class IntegralProjectActivity_ViewBinding implements Unbinder {
  private IntegralProjectActivity target;

  private View view7f090176;

  private View view7f090387;

  private View view7f090377;

  private View view7f09039a;

  public IntegralProjectActivity_ViewBinding(IntegralProjectActivity target) {
    // Uses the activity window's decor view as the root to search for IDs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralProjectActivity_ViewBinding(final IntegralProjectActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method involved, for the error raised when the
    // layout lacks this ID.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090176 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // on next cannot skip several items.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click bindings are looked up and cast in one step.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tvIntegralValue, "field 'tvIntegralValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectAuthor, "field 'tvSelectAuthor' and method 'onViewClicked'");
    target.tvSelectAuthor = Utils.castView(view, R.id.tvSelectAuthor, "field 'tvSelectAuthor'", TextView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralProjectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSubmit = null;
    target.etDes = null;
    target.tvPre = null;
    target.tvNext = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvIntegralValue = null;
    target.tvSelectAuthor = null;
    target.viewBackground = null;
    target.rootView = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
  }
}
