/*
 * Connects PointBillDetailActivity's annotated fields and click handler to the views in its layout
 * using ButterKnife. The constructor looks up each view id under the source view, casts it to the
 * field's type and stores it on the target. iv_back and rlCertificate also get debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by nulling every field and
 * detaching both listeners, and it may run only once.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class PointBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private PointBillDetailActivity target;

    /**
     * Keeps the back view so unbind can remove its listener.
     */
    private View view2131296630;
    /**
     * Keeps the certificate row for the same reason.
     */
    private View view2131296856;

    public PointBillDetailActivity_ViewBinding(PointBillDetailActivity target) {
        // Binds against the window's decor view, so the content layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PointBillDetailActivity_ViewBinding(final PointBillDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, so every listed id must exist in the
        // layout. The description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296630 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a fast
        // double tap cannot, for example, open the certificate screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        // No cast is needed here because the field is a plain View.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tvAddTime, "field 'tvAddTime'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvIndustryNo = Utils.findRequiredViewAsType(source, R.id.tvIndustryNo, "field 'tvIndustryNo'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlCertificate, "field 'rlCertificate' and method 'onViewClicked'");
        target.rlCertificate = Utils.castView(view, R.id.rlCertificate, "field 'rlCertificate'", RelativeLayout.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
        target.rlNo = Utils.findRequiredViewAsType(source, R.id.rlNo, "field 'rlNo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PointBillDetailActivity target = this.target;
        // A second call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.line = null;
        target.titleBar = null;
        target.tvTitleName = null;
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvSource = null;
        target.tvType = null;
        target.tvDes = null;
        target.tvCertificate = null;
        target.tvAddTime = null;
        target.tvUpdateTime = null;
        target.tvNo = null;
        target.tvIndustryNo = null;
        target.rlCertificate = null;
        target.rlAuthor = null;
        target.tvAuthor = null;
        target.rlNo = null;

        // The stored views keep the references needed to detach the listeners after the fields are
        // nulled.
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
    }
}
