/*
 * Binds ExperienceShareFragment's RecyclerView and SmartRefreshLayout from its root view. unbind
 * nulls both fields once and throws if it is called again.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperienceShareFragment_ViewBinding implements Unbinder {
  private ExperienceShareFragment target;

  /**
   * Both views are required, so a missing id or a wrong type throws during binding.
   */
  public ExperienceShareFragment_ViewBinding(ExperienceShareFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
