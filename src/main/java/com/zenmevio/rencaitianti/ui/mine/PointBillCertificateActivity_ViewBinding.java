/*
 * Binds PointBillCertificateActivity's title-bar views and image grid by id, and wires clicks on
 * the back image to onViewClicked(), which finishes the activity; unbind() reverses this. Only the
 * back image gets a listener, so it alone is kept in a field for unbind() to detach.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class PointBillCertificateActivity_ViewBinding implements Unbinder {
    private PointBillCertificateActivity target;

    private View view7f090176;

    /**
     * Looks views up under the window's decor view, so the content view must be set first.
     */
    public PointBillCertificateActivity_ViewBinding(PointBillCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointBillCertificateActivity_ViewBinding(final PointBillCertificateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        // The grid is found under the id loading_content; a missing or wrongly typed view fails
        // the binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointBillCertificateActivity target = this.target;
        // Calling unbind() a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.line = null;
        target.titleBar = null;
        target.recyclerView = null;

        // Clearing the listener drops its captured reference to the activity.
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
