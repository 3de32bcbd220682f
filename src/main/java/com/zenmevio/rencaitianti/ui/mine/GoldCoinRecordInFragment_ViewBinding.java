/*
 * Links GoldCoinRecordInFragment to its views: the constructor finds the list and the refresh
 * layout by id under source and assigns them to the fragment. unbind sets them back to null.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldCoinRecordInFragment_ViewBinding implements Unbinder {
  private GoldCoinRecordInFragment target;

  public GoldCoinRecordInFragment_ViewBinding(GoldCoinRecordInFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws when the id is absent or the view is another type; the quoted text names the field in
    // the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoldCoinRecordInFragment target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
