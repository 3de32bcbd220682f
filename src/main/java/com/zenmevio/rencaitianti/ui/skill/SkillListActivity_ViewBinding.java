/*
 * Connects the title, list and refresh-layout fields of SkillListActivity to their views by id. It
 * also routes back-button clicks to onViewClicked through a Butter Knife listener that ignores
 * clicks arriving in quick succession. unbind undoes both steps and can run only once.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillListActivity_ViewBinding implements Unbinder {
  private SkillListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f090176;

  @UiThread
  public SkillListActivity_ViewBinding(SkillListActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillListActivity_ViewBinding(final SkillListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or has another view type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SkillListActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
