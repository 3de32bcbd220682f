/*
 * Binds MentorListActivity's list, refresh layout and title fields to views found under a root
 * view, and routes clicks on the back icon to onViewClicked. The one-argument constructor uses the
 * activity's decor view as that root. unbind clears every field and removes the click listener,
 * and can succeed only once per instance.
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

public class MentorListActivity_ViewBinding implements Unbinder {
  private MentorListActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view7f090176;

  public MentorListActivity_ViewBinding(MentorListActivity target) {
    // The decor view only contains the layout once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MentorListActivity_ViewBinding(final MentorListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail at once, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090176 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps closes the screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MentorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind reaches the exception
    // above instead.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
