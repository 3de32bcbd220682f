/*
 * Connects SystemSettingActivity's @BindView fields and its onViewClicked handler to the views of
 * its layout, and undoes that on unbind. The constructor looks up each view by id and stores it in
 * the activity's field. For the six clickable views it also keeps a private reference and attaches
 * a listener that forwards to onViewClicked. unbind later clears both the activity's fields and
 * those listeners. The activity must have set its content view before binding, because the lookups
 * start at the window's decor view.
 */
package com.zenmevio.rencaitianti.bean.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private SystemSettingActivity target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener; in order they pair
     * with iv_back, tvRemind, tvAboutApp, tvMessage, tvUnLog and tvLaunch.
     */
    private View view7f090176;
    private View view7f090393;
    private View view7f09030e;
    private View view7f090364;
    private View view7f0903b7;
    private View view7f09035b;

    public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
        // The search starts from the activity window's decor view, so any id inside the activity's
        // content view can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, and castView
        // fails if the view is not an ImageView, so a layout change shows up at bind time rather
        // than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090176 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are only looked up and cast; they get no private reference
        // because unbind has no listener to remove from them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switchMessage, "field 'switchMessage'", Switch.class);
        target.switchRemind = Utils.findRequiredViewAsType(source, R.id.switchRemind, "field 'switchRemind'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tvRemind, "field 'tvRemind' and method 'onViewClicked'");
        target.tvRemind = Utils.castView(view, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        view7f090393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAboutApp, "field 'tvAboutApp' and method 'onViewClicked'");
        target.tvAboutApp = Utils.castView(view, R.id.tvAboutApp, "field 'tvAboutApp'", TextView.class);
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUnLog, "field 'tvUnLog' and method 'onViewClicked'");
        target.tvUnLog = Utils.castView(view, R.id.tvUnLog, "field 'tvUnLog'", TextView.class);
        view7f0903b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvLaunch has no @BindView field, so only its click listener is attached and the view is
        // kept just for unbind.
        view = Utils.findRequiredView(source, R.id.tvLaunch, "method 'onViewClicked'");
        view7f09035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SystemSettingActivity target = this.target;
        // target is cleared before the fields, so a repeated call fails here instead of touching
        // references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.titleBar = null;
        target.switchMessage = null;
        target.switchRemind = null;
        target.tvRemind = null;
        target.tvAboutApp = null;
        target.tvMessage = null;
        target.tvUnLog = null;

        // Removing each listener drops its reference to the activity, and nulling the field lets
        // the view itself be released.
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090393.setOnClickListener(null);
        view7f090393 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f090364.setOnClickListener(null);
        view7f090364 = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
    }
}
