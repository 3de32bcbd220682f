/*
 * Connects HomeFragment to its inflated layout. The constructor finds each required view by id,
 * writes seven of them into the fragment's fields, and gives eleven views a click listener that
 * forwards to onViewClicked. It keeps its own reference to every clickable view so that unbind()
 * can remove those listeners and clear the fragment's fields. Each binding can be unbound once; a
 * second call throws.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * These references exist so unbind can detach the listeners; most of these views have no field
   * in the fragment.
   */
  private View tvMoreView;
  private View btnMessageMoreView;
  private View clSkillView;
  private View ivEnterNewsView;
  private View llApprenticeshipView;
  private View llHelpView;
  private View clVideoView;
  private View rlPointBillView;
  private View rlPersonalInfoView;
  private View rlPointGetView;
  private View rlCheckInView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // so every id used here must exist in the fragment's layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvMore is both a field and a click target, so it is looked up once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on a debounced
    // view is still waiting to be re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'freshLayout'", SmartRefreshLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.vfMessage = Utils.findRequiredViewAsType(source, R.id.vfMessage, "field 'vfMessage'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.btnMessageMore, "field 'btnMessageMore' and method 'onViewClicked'");
    target.btnMessageMore = Utils.castView(view, R.id.btnMessageMore, "field 'btnMessageMore'", MaterialButton.class);
    btnMessageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks get no fragment field. The description string names just the
    // method and is used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.clSkill, "method 'onViewClicked'");
    clSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enter_news, "method 'onViewClicked'");
    ivEnterNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llApprenticeship, "method 'onViewClicked'");
    llApprenticeshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clVideo, "method 'onViewClicked'");
    clVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPointBill, "method 'onViewClicked'");
    rlPointBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonalInfo, "method 'onViewClicked'");
    rlPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPointGet, "method 'onViewClicked'");
    rlPointGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckIn, "method 'onViewClicked'");
    rlCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From this point the fragment's bound fields read null, which any late callback in the
    // fragment must handle.
    target.banner = null;
    target.recyclerView = null;
    target.tvMore = null;
    target.freshLayout = null;
    target.viewFlipper = null;
    target.vfMessage = null;
    target.btnMessageMore = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reach the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnMessageMoreView.setOnClickListener(null);
    btnMessageMoreView = null;
    clSkillView.setOnClickListener(null);
    clSkillView = null;
    ivEnterNewsView.setOnClickListener(null);
    ivEnterNewsView = null;
    llApprenticeshipView.setOnClickListener(null);
    llApprenticeshipView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    clVideoView.setOnClickListener(null);
    clVideoView = null;
    rlPointBillView.setOnClickListener(null);
    rlPointBillView = null;
    rlPersonalInfoView.setOnClickListener(null);
    rlPersonalInfoView = null;
    rlPointGetView.setOnClickListener(null);
    rlPointGetView = null;
    rlCheckInView.setOnClickListener(null);
    rlCheckInView = null;
  }
}
