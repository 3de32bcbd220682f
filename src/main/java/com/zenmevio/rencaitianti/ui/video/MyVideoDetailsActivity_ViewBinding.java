/*
 * Binds the views of MyVideoDetailsActivity's layout to the activity's fields and sends taps on
 * most of them to the activity's one onViewClicked method. The constructor finds each view under
 * the given root, casts it to the field's type and stores it. Clickable views are also kept in
 * this class's own fields so their listeners can be removed later. unbind undoes this once: it
 * clears the activity's fields, then the listeners and its own references; a second call throws.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder so the owner can release every bound view and listener through
 * a single unbind call.
 */
public class MyVideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private MyVideoDetailsActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can still reach it after the
     * activity's fields are nulled; player, tvName and tvContent take no clicks and so have no
     * such field.
     */
    private View view7f090185;
    private View view7f090190;
    private View view7f0903f7;
    private View view7f09017a;
    private View view7f0903d0;
    private View view7f09017b;
    private View view7f0903d1;
    private View view7f090186;
    private View view7f0903ce;
    private View view7f0903fb;
    private View view7f090176;
    private View view7f09017f;

    /**
     * Searches from the window's decor view, so every id must exist somewhere in the activity's
     * current view tree; a missing id makes the lookup throw, so this must run after the layout is
     * set.
     */
    public MyVideoDetailsActivity_ViewBinding(MyVideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; each listener passes the tapped
     * view to onViewClicked, so the activity must tell taps apart by that view's id.
     */
    public MyVideoDetailsActivity_ViewBinding(final MyVideoDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: fetched once as a plain View, cast for
        // the field, then given its listener.
        View view;
        // findRequiredViewAsType finds and casts in one step and throws IllegalStateException when
        // the id is missing or the view has another type; the string names the field in that
        // message.
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view7f090185 = view;
        // Butterknife's DebouncingOnClickListener ignores clicks that arrive right after one it
        // has just handled, so a quick double tap on the avatar reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
        target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
        target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        view7f0903f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f0903d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view7f0903d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head2, "field 'ivHead2' and method 'onViewClicked'");
        target.ivHead2 = Utils.castView(view, R.id.iv_head2, "field 'ivHead2'", CircleImageView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view7f0903ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, like player and tvName, so taps on the text are not sent to
        // onViewClicked.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_say, "field 'tvSay' and method 'onViewClicked'");
        target.tvSay = Utils.castView(view, R.id.tv_say, "field 'tvSay'", TextView.class);
        view7f0903fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means a second call finds null and throws
        // "Bindings already cleared." instead of touching the views again.
        MyVideoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first; any later use of them in the activity finds
        // null.
        target.player = null;
        target.ivHead = null;
        target.ivPraise = null;
        target.tvPraise = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.ivComment = null;
        target.tvComment = null;
        target.tvName = null;
        target.ivHead2 = null;
        target.tvAttention = null;
        target.tvContent = null;
        target.tvSay = null;
        target.ivBack = null;
        target.ivDownload = null;

        // Listeners are removed through this class's own references because the activity fields
        // were already cleared; afterwards no view keeps a listener that captures the activity.
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f0903f7.setOnClickListener(null);
        view7f0903f7 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f0903d0.setOnClickListener(null);
        view7f0903d0 = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
        view7f0903d1.setOnClickListener(null);
        view7f0903d1 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;
        view7f0903fb.setOnClickListener(null);
        view7f0903fb = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
    }
}
