/*
 * Binds PointBillActivity's fields to views in its layout, routes clicks to its handlers, and
 * undoes both in unbind(). The constructor looks up each view by id under the source view and
 * assigns it to its field. Clickable views get a Butter Knife debouncing listener: four buttons
 * call onViewClicked(View), which switches on the view id, and the back image calls the
 * no-argument onViewClicked(). Clickable views are kept in fields so that unbind() can detach
 * their listeners.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointBillActivity_ViewBinding implements Unbinder {
    private PointBillActivity target;

    /**
     * Kept only so that unbind() can remove the click listeners set in the constructor.
     */
    private View view7f09006b;
    private View view7f090176;
    private View view7f090064;
    private View view7f090067;
    private View view7f090398;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public PointBillActivity_ViewBinding(PointBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointBillActivity_ViewBinding(final PointBillActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail with an exception naming the field when the id is missing
        // from the layout or the view has another type.
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", MaterialButton.class);
        view7f09006b = view;
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back image is wired to the no-argument onViewClicked(), which finishes the
                // activity.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCategory, "method 'onViewClicked'");
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClassify, "method 'onViewClicked'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
        view7f090398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PointBillActivity target = this.target;
        // A second unbind() throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDate = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.loading_layout = null;
        target.ivBack = null;
        target.tvTitle = null;

        // Clearing the listeners drops their captured reference to the activity.
        view7f09006b.setOnClickListener(null);
        view7f09006b = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090398.setOnClickListener(null);
        view7f090398 = null;
    }
}
