/*
 * Binds twelve views found under a source view into the fields of a MonthRankFragment, and clears
 * those fields again on unbind. The constructor must run before unbind, and unbind may run only
 * once per binding. Each lookup is by resource id and expected class, so a layout lacking one of
 * these ids, or holding a view of another type, fails while binding rather than leaving a field
 * null.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthRankFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment so unbind can reach its fields; it is nulled there, and that null marks the
   * binding as released.
   */
  private MonthRankFragment target;

  public MonthRankFragment_ViewBinding(MonthRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvSubmitWorkNum = Utils.findRequiredViewAsType(source, R.id.tvSubmitWorkNum, "field 'tvSubmitWorkNum'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvFlowerNum = Utils.findRequiredViewAsType(source, R.id.tvFlowerNum, "field 'tvFlowerNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up under the loading_content id, so the layout must give that
    // id to a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", MaterialButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthRankFragment target = this.target;
    // A second unbind on the same binding ends here with an exception instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvRank = null;
    target.ivAvatar = null;
    target.tvRealName = null;
    target.levelView = null;
    target.tvTotalValue = null;
    target.tvSubmitWorkNum = null;
    target.tvPerson = null;
    target.tvFlowerNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnMonth = null;
    target.rootView = null;
  }
}
