/*
 * Connects the picture list activity's title, list and refresh layout fields to views in its
 * window, and routes taps on the back button to onViewClicked. Construction binds everything.
 * unbind nulls the fields and detaches the click listener, and a second unbind throws because the
 * target is already cleared.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankImageListActivity_ViewBinding implements Unbinder {
  private RankImageListActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View ivBackView;

  public RankImageListActivity_ViewBinding(RankImageListActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RankImageListActivity_ViewBinding(final RankImageListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
