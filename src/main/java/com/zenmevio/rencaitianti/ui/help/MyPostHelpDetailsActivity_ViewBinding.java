/*
 * Wires the details screen's views into MyPostHelpDetailsActivity in the ButterKnife style. The
 * constructor finds each view by id in the source view, casts it into the activity's field and
 * attaches the click listeners. unbind clears those fields and listeners. Three views are
 * clickable: the back arrow, the avatar and the state label. All three call the same
 * onViewClicked(View), so the activity tells them apart by the view's id. The binding holds the
 * target and the three clickable views as state. unbind may run only once after construction, and
 * a second call throws.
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
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPostHelpDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyPostHelpDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the activity's own fields are
     * nulled separately.
     */
    private View ivBackView;
    private View ivHeadView;
    private View tvStateView;

    /**
     * Binds against the window's decor view, so each id is searched for across the activity's
     * whole view tree.
     */
    public MyPostHelpDetailsActivity_ViewBinding(MyPostHelpDetailsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public MyPostHelpDetailsActivity_ViewBinding(final MyPostHelpDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field and the method for that error message. The plain View is kept before the
        // cast because the listener is set on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
        // re-enables it, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
        target.tvTimeline = Utils.findRequiredViewAsType(source, R.id.tv_timeline, "field 'tvTimeline'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
        target.tvRen = Utils.findRequiredViewAsType(source, R.id.tvRen, "field 'tvRen'", TextView.class);
        target.rvRen = Utils.findRequiredViewAsType(source, R.id.rvRen, "field 'rvRen'", RecyclerView.class);
        // divider is bound as a plain View with no cast, so a view of any type with that id fits.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind()
    {
        MyPostHelpDetailsActivity target = this.target;
        // Reading and then nulling target first makes a repeated unbind fail here, before any view
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.ivHead = null;
        target.tvName = null;
        target.levelView = null;
        target.tvState = null;
        target.tvPerson = null;
        target.tvContent = null;
        target.rvPics = null;
        target.rvDetails = null;
        target.tvTimeline = null;
        target.tvTime = null;
        target.tvNum = null;
        target.rvPerson = null;
        target.tvRen = null;
        target.rvRen = null;
        target.divider = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvStateView.setOnClickListener(null);
        tvStateView = null;
    }
}
