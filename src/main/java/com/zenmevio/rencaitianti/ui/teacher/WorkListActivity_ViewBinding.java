/*
 * Butter Knife binding that fills WorkListActivity's list, refresh layout and title fields from
 * the view tree and connects the back button to onViewClicked. unbind reverses this. It must be
 * built after the content view is set, because a required view that cannot be found makes the
 * lookup throw. unbind may run only once.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  private View ivBack;

  public WorkListActivity_ViewBinding(WorkListActivity target) {
    // Looks views up under the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener drops rapid repeated taps, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removes the listener so the back button no longer refers to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
