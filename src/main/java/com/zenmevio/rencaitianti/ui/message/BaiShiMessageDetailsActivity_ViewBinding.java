/*
 * Binds the details screen's views to the activity's fields by resource id. It also sends clicks
 * on the back, refuse and agree views to onViewClicked. Each clickable view is kept in a numbered
 * field, so that unbind can detach its listener later.
 */
package com.zenmevio.rencaitianti.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class BaiShiMessageDetailsActivity_ViewBinding implements Unbinder {
  private BaiShiMessageDetailsActivity target;

  /**
   * Holds the back button view so that unbind can remove its click listener.
   */
  private View view2131296630;

  private View view2131297273;

  private View view2131297228;

  /**
   * Looks up views under the window's decor view, which contains the activity's content layout.
   */
  public BaiShiMessageDetailsActivity_ViewBinding(BaiShiMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiShiMessageDetailsActivity_ViewBinding(final BaiShiMessageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296630 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not open the
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BaiShiMessageDetailsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views once it is unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.tvContent = null;

    // Removing the listeners drops their references back to the activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
