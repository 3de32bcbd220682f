/*
 * Binds the ranking fragment's thirteen views from a layout tree into its fields and clears them
 * all on unbind. Each lookup throws if its id is missing or its view has another type, so the
 * layout must contain all of them.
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

public class TotalRankFragment_ViewBinding implements Unbinder {
    private TotalRankFragment target;

    /**
     * There is no one-argument constructor here, so the caller must pass the fragment's inflated
     * root view.
     */
    public TotalRankFragment_ViewBinding(TotalRankFragment target, View source) {
        this.target = target;
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank,"field 'tvRank'",TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar,"field 'ivAvatar'",ShapedImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName,"field 'tvRealName'",TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView,"field 'levelView'",LevelView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue,"field 'tvTotalValue'",TextView.class);
        target.tvSubmitWorkNum = Utils.findRequiredViewAsType(source, R.id.tvSubmitWorkNum,"field 'tvSubmitWorkNum'",TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson,"field 'tvPerson'",TextView.class);
        target.tvFlowerNum = Utils.findRequiredViewAsType(source, R.id.tvFlowerNum,"field 'tvFlowerNum'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
        // The refresh layout is looked up under the id loading_content, which does not match its
        // field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content,"field 'refreshLayout'",SmartRefreshLayout.class);
        target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btnMonth,"field 'btnMonth'", MaterialButton.class);
        // This is the fragment's outer layout; list rows reuse the same id for their own tap
        // target, which the fragment's adapter listener handles.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView,"field 'rootView'",LinearLayout.class);
        target.clRank = Utils.findRequiredViewAsType(source, R.id.clRank,"field 'clRank'",ConstraintLayout.class);
    }
    @Override
    public void unbind() {
        TotalRankFragment target=this.target;
        // A second unbind throws, because the first one cleared target.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        // Nulling each field means the fragment no longer holds its views after unbind, so any
        // later use of them sees null.
        target.tvRank=null;
        target.ivAvatar=null;
        target.tvRealName=null;
        target.levelView=null;
        target.tvTotalValue=null;
        target.tvSubmitWorkNum=null;
        target.tvPerson=null;
        target.tvFlowerNum=null;
        target.recyclerView=null;
        target.refreshLayout=null;
        target.btnMonth=null;
        target.rootView=null;
        target.clRank=null;
    }
}
