/*
 * Connects AddWorkActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks each id up under the given root view, casts it to the field's type and assigns
 * it. It gives the five clickable views a debouncing listener that forwards to onViewClicked,
 * which then switches on the view id. Those clickable views are also kept in fields so that unbind
 * can detach their listeners after nulling the activity's fields.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private AddWorkActivity target;

    /**
     * Kept only so unbind can remove the click listeners; iv_back has a listener but no activity
     * field.
     */
    private View tvRightView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View btnDeleteView;
    private View ivBackView;

    @UiThread
    public AddWorkActivity_ViewBinding(AddWorkActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'etProjectName'", EditText.class);
        target.etJobInfo = Utils.findRequiredViewAsType(source, R.id.etJobInfo, "field 'etJobInfo'", EditText.class);
        target.etJobIntroduction = Utils.findRequiredViewAsType(source, R.id.etJobIntroduction, "field 'etJobIntroduction'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", MaterialButton.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon is not stored on the activity, only wired to onViewClicked, which finishes
        // the screen for this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWorkActivity target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etProjectName = null;
        target.etJobInfo = null;
        target.etJobIntroduction = null;
        target.btnDelete = null;

        // Clearing the listeners drops the anonymous classes that hold the activity as target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
