/*
 * Finds the activity's views under a root view, assigns them to its fields, and sends clicks on
 * the five clickable views to onViewClicked. Each clickable view is also kept in its own field so
 * that unbind can remove its listener. unbind clears the activity's fields and the listeners, and
 * it may run only once.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;

public class PostMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private PostMainActivity target;

    private View view7f09031d;
    private View view7f09007a;
    private View view7f09031e;
    private View view7f09039e;
    private View view7f090316;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * binding.
     */
    public PostMainActivity_ViewBinding(PostMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostMainActivity_ViewBinding(final PostMainActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired and castView helpers throw if the id is missing or the view has another
        // type; the description string names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        view7f09031d = view;
        // The debouncing listener ignores a click that arrives while an earlier click through such
        // a listener is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.etInputContent, "field 'etInputContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvBanzhuan, "field 'tvBanzhuan' and method 'onViewClicked'");
        target.tvBanzhuan = Utils.castView(view, R.id.tvBanzhuan, "field 'tvBanzhuan'", TextView.class);
        view7f09031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        view7f09039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer' and method 'onViewClicked'");
        target.tvAnswer = Utils.castView(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the null check above.
        this.target = null;

        target.ivBack = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.etInputContent = null;
        target.mRecyclerView = null;
        target.tvBanzhuan = null;
        target.tvShare = null;
        target.tvAnswer = null;

        // Each stored clickable view drops its listener and is then released.
        view7f09031d.setOnClickListener(null);
        view7f09031d = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f09031e.setOnClickListener(null);
        view7f09031e = null;
        view7f09039e.setOnClickListener(null);
        view7f09039e = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
    }
}
