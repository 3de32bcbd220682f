/*
 * Binds the last guide page's image and button by id and sends button clicks to onViewClicked
 * through a debouncing listener, so quick repeat taps are filtered. The button is kept in
 * tvNowView so unbind can take the listener off and clear the fields.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class GuideFourFragment_ViewBinding implements Unbinder {
  private GuideFourFragment target;

  private View tvNowView;

  @UiThread
  public GuideFourFragment_ViewBinding(final GuideFourFragment target, View source) {
    this.target = target;

    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, and its message names both.
    view = Utils.findRequiredView(source, R.id.tvNow, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tvNow, "field 'tvNow'", TextView.class);
    tvNowView = view;
    // A debouncing listener filters taps that come too close together, so the next screen is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.tvNow = null;

    // Without this the button would keep a listener that still points at the fragment.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
  }
}
