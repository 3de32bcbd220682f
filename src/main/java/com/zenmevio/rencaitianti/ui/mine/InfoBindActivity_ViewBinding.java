/*
 * Connects InfoBindActivity's annotated fields to views found by id under the window's decor view
 * or a given root, and routes the back, save and select clicks to its onViewClicked. unbind
 * reverses this: it clears the fields, detaches the listeners through the views kept here, and can
 * run only once.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class InfoBindActivity_ViewBinding implements Unbinder {
    private InfoBindActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    private View ivBackView;
    private View tvRightView;
    private View tvSelectView;

    public InfoBindActivity_ViewBinding(InfoBindActivity target) {
        // The one-argument form binds against the whole window, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InfoBindActivity_ViewBinding(final InfoBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and castView throws if the
        // view is not the declared type, so a layout mismatch shows up at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // looper runs the re-enable it posts, which filters out a near-simultaneous double tap on
        // save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InfoBindActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etName = null;
        target.tvSelect = null;
        target.rootView = null;

        // Removing the listeners drops their captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
    }
}
