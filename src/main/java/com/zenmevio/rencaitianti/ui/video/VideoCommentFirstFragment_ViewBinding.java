/*
 * Binds VideoCommentFirstFragment's rv and refreshLayout fields to required views in the inflated
 * layout, failing at bind time if either id is missing or of the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentFirstFragment_ViewBinding implements Unbinder {
  private VideoCommentFirstFragment target;

  public VideoCommentFirstFragment_ViewBinding(VideoCommentFirstFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
