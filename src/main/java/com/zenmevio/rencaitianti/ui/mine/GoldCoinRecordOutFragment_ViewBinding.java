/*
 * Wires a GoldCoinRecordOutFragment's list and refresh container to views found under a given root
 * view. unbind clears them again so the fragment keeps no stale view references, and it may run
 * only once per binding.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldCoinRecordOutFragment_ViewBinding implements Unbinder {
    private GoldCoinRecordOutFragment target;

    public GoldCoinRecordOutFragment_ViewBinding(GoldCoinRecordOutFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refreshLayout field is filled from the loading_content id, not from an id named
        // after the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoldCoinRecordOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
