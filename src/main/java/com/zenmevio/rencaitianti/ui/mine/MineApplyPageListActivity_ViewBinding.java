/*
 * Binds the list activity's title, list and refresh layout into its annotated fields and wires the
 * back button to its handler; unbind clears all of them. The one-argument constructor searches
 * from the window's decor view, so it must run after the content view is set.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineApplyPageListActivity_ViewBinding implements Unbinder {
  private MineApplyPageListActivity target;

  private View ivBackView;

  @UiThread
  public MineApplyPageListActivity_ViewBinding(MineApplyPageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineApplyPageListActivity_ViewBinding(final MineApplyPageListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so these types
    // must match the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // A local copy of target lets its fields be nulled after this.target is cleared, and a second
    // unbind then fails.
    MineApplyPageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
