/*
 * Assigns the list and refresh-layout fields of SkillListFragment from the given root view by id,
 * and clears them again in unbind. No click handlers are bound here.
 */
package com.zenmevio.rencaitianti.ui.skill;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillListFragment_ViewBinding implements Unbinder {
  private SkillListFragment target;

  @UiThread
  public SkillListFragment_ViewBinding(SkillListFragment target, View source) {
    this.target = target;

    // source must contain both ids with these view types, or construction throws with the field
    // named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SkillListFragment target = this.target;
    // unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
