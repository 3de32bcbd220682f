/*
 * Binds the first guide page's image view by id and clears it on unbind.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class GuideOneFragment_ViewBinding implements Unbinder {
  private GuideOneFragment target;

  @UiThread
  public GuideOneFragment_ViewBinding(GuideOneFragment target, View source) {
    this.target = target;

    // Fails if the layout has no ivGuide image view.
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideOneFragment target = this.target;
    // A second unbind throws after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
  }
}
