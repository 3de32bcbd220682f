/*
 * Butter Knife binder that finds the picture and name views of ImageRankFragment by id in the
 * given root, and sets them to null again on unbind.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.zenmevio.rencaitianti.R;

public class ImageRankFragment_ViewBinding implements Unbinder {
  private ImageRankFragment target;

  public ImageRankFragment_ViewBinding(ImageRankFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", PhotoView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageRankFragment target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.tvName = null;
  }
}
