/*
 * Wires the views of a quarter ranking fragment's layout into its fields, and later releases them.
 * The constructor looks up thirteen views under the given root and stores each one, cast to its
 * widget type, in a field of the target. unbind reverses this by nulling the same fields. Each
 * instance serves one binding: unbind is called once after construction, and a second call fails
 * because the target reference is already cleared.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuarterRankFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private QuarterRankFragment target;

  /**
   * source must be the inflated root holding every id below. findRequiredViewAsType throws if an
   * id is missing or its view has another class, and the quoted field name appears in that error
   * message.
   */
  public QuarterRankFragment_ViewBinding(QuarterRankFragment target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvSubmitWorkNum = Utils.findRequiredViewAsType(source, R.id.tvSubmitWorkNum, "field 'tvSubmitWorkNum'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvFlowerNum = Utils.findRequiredViewAsType(source, R.id.tvFlowerNum, "field 'tvFlowerNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This field is looked up under the loading_content id, not an id matching its name, so the
    // layout must give its SmartRefreshLayout that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth, "field 'btnMonth'", MaterialButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.clRank = Utils.findRequiredViewAsType(source, R.id.clRank, "field 'clRank'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local lets its fields be nulled after this.target has been
    // cleared.
    QuarterRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.clRank = null;
  }
}
