/*
 * Puts the fragment's list and refresh views, looked up by id in the given view, into its fields,
 * and clears them again on unbind.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnologyAnswersFragment_ViewBinding implements Unbinder {
  private TechnologyAnswersFragment target;

  @UiThread
  public TechnologyAnswersFragment_ViewBinding(TechnologyAnswersFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnologyAnswersFragment target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
