/*
 * Binds PointSearchActivity to its layout with ButterKnife. ibSearch gets both a field and a click
 * listener, etSearch gets only a field, and iv_back and tvSearch get only click listeners. Every
 * listener forwards to onViewClicked through a debouncing listener. unbind clears both fields and
 * all three listeners, and throws on a second call.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class PointSearchActivity_ViewBinding implements Unbinder {
    private PointSearchActivity target;

    /**
     * Each stored view is kept so unbind can detach its click listener.
     */
    private View view2131296555;
    private View view2131296630;
    private View view2131297176;

    public PointSearchActivity_ViewBinding(PointSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointSearchActivity_ViewBinding(final PointSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text box gets no click listener; the activity reacts to its keyboard action instead.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The activity has no field for the back view, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PointSearchActivity target = this.target;
        // target being null marks the bindings as cleared, so a repeated unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibSearch = null;
        target.etSearch = null;

        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
    }
}
