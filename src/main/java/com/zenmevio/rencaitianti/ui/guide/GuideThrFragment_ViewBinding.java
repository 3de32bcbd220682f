/*
 * Binds GuideThrFragment's ivGuide field to the ImageView with id ivGuide in the given view, and
 * unbind nulls that field so the fragment keeps no view reference after its view is gone.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class GuideThrFragment_ViewBinding implements Unbinder {
  private GuideThrFragment target;

  public GuideThrFragment_ViewBinding(GuideThrFragment target, View source) {
    this.target = target;

    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideThrFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
  }
}
