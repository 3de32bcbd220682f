/*
 * Binds MyPostHelpListActivity's back arrow, title, list and refresh layout by id in the
 * ButterKnife style, and clears them in unbind. Only the back arrow gets a click listener, which
 * calls the no-argument onViewClicked. The binding keeps that view so unbind can remove the
 * listener.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostHelpListActivity_ViewBinding implements Unbinder {

    private MyPostHelpListActivity target;

    private View ivBackView;

    public MyPostHelpListActivity_ViewBinding(MyPostHelpListActivity target)
    {
        // Looks up the ids in the window's decor view, which is the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MyPostHelpListActivity_ViewBinding(final MyPostHelpListActivity target, View source)
    {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, naming the field and the method from the
        // quoted text.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        MyPostHelpListActivity target = this.target;
        // A second unbind finds target already null and throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rv = null;
        target.refreshLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
