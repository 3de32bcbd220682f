/*
 * Connects MyVideoListFragment's annotated view fields to views in the inflated layout and routes
 * clicks on ivRight to onViewClicked; unbind undoes all of it. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time with a message naming the field.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoListFragment_ViewBinding implements Unbinder {
  private MyVideoListFragment target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's ivRight field has
   * been cleared.
   */
  private View ivRightView;

  public MyVideoListFragment_ViewBinding(final MyVideoListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    ivRightView = view;
    // Butter Knife's debouncing listener drops repeat clicks fired in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoListFragment target = this.target;
    // Calling unbind a second time throws here; clearing target first marks the binding as used
    // up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.titleBar = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
