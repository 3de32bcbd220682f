/*
 * Finds the activity's title, list and refresh views in its layout and assigns them to its fields,
 * and routes back-button taps, debounced, to onViewClicked; unbind undoes each of these and can
 * run only once.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 导师出师列表
 */
public class MineTeacherPageListActivity_ViewBinding implements Unbinder {
  private MineTeacherPageListActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f090176;

  public MineTeacherPageListActivity_ViewBinding(MineTeacherPageListActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineTeacherPageListActivity_ViewBinding(final MineTeacherPageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineTeacherPageListActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
