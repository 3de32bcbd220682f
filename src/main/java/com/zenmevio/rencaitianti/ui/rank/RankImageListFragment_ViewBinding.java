/*
 * Binds the picture list fragment's recycler view and refresh layout from a root view, and nulls
 * them again on unbind. The refresh layout is found under the loading_content id. unbind may run
 * only once, because a second call finds the target cleared and throws.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankImageListFragment_ViewBinding implements Unbinder {
  private RankImageListFragment target;

  public RankImageListFragment_ViewBinding(RankImageListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
