/*
 * Binds MyTieziFragment's rv and refreshLayout to the views with IDs recyclerView and
 * loading_content in the given root, and fails if either is missing or has the wrong type. unbind
 * clears both fields and the target, and a second call throws.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTieziFragment_ViewBinding implements Unbinder {
    private MyTieziFragment target;

    public MyTieziFragment_ViewBinding(MyTieziFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyTieziFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
    }
}
