/*
 * Binds the views of MineFragment's layout to the fragment's fields and sends clicks on fifteen of
 * them to the fragment's onViewClicked(View). The constructor looks up each id under the source
 * view, casts the result to the declared type and stores it on the target. Each clickable view
 * also gets a debouncing listener and is kept in a matching *ClickView field. unbind() may run at
 * most once; afterwards the target's 25 view fields are null and every listener this class
 * attached has been removed.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder lets the fragment release all of these bindings with a single unbind()
 * call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null and checks it, so a second unbind is
   * rejected.
   */
  private MineFragment target;

  /**
   * Each *ClickView field holds the view that was given a listener. unbind() nulls the target's
   * fields before it detaches the listeners, so it cannot reach these views through the fragment
   * and needs its own references.
   */
  private View ivHeadClickView;

  private View tvCheckInClickView;

  private View tvMyResumeClickView;

  private View tvIntegralBillClickView;

  private View tvIntegralGetClickView;

  private View tvWodedongtaiClickView;

  private View tvMessageClickView;

  private View tvFeedbackClickView;

  private View tvAccountSecurityClickView;

  private View tvSettingClickView;

  private View llCoinClickView;

  private View tvMyTeacherClickView;

  private View tvMyStudentClickView;

  private View tvMyHomeWorkClickView;

  private View tvMyHelpClickView;

  /**
   * The source is the root view to search, and every lookup is by id beneath it. If an id is
   * missing or a view has the wrong class, the Utils call throws. Because the steps run in order,
   * views bound earlier stay assigned, with their listeners attached, when that happens.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // If R.id.ivHead is absent, findRequiredView fails with the given description. That text names
    // both the field and the click method, so the error points at both bindings.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against ShapedImageView before the assignment. A layout that
    // puts a different widget under this id fails here rather than at first use.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ShapedImageView.class);
    ivHeadClickView = view;
    // The anonymous listener captures the target, which is why unbind() must remove it.
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. doClick
    // forwards the clicked view, so one fragment method serves every clickable id bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckIn, "field 'tvCheckIn' and method 'onViewClicked'");
    target.tvCheckIn = Utils.castView(view, R.id.tvCheckIn, "field 'tvCheckIn'", TextView.class);
    tvCheckInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call. They get no *ClickView field,
    // so unbind() only nulls them on the target.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyResume, "field 'tvMyResume' and method 'onViewClicked'");
    target.tvMyResume = Utils.castView(view, R.id.tvMyResume, "field 'tvMyResume'", TextView.class);
    tvMyResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    // This id is bound as a plain View with no cast, so any widget type under R.id.view is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tvCoinNumber, "field 'tvCoinNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIntegralBill, "field 'tvIntegralBill' and method 'onViewClicked'");
    target.tvIntegralBill = Utils.castView(view, R.id.tvIntegralBill, "field 'tvIntegralBill'", TextView.class);
    tvIntegralBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntegralGet, "field 'tvIntegralGet' and method 'onViewClicked'");
    target.tvIntegralGet = Utils.castView(view, R.id.tvIntegralGet, "field 'tvIntegralGet'", TextView.class);
    tvIntegralGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWodedongtai, "field 'tvWodedongtai' and method 'onViewClicked'");
    target.tvWodedongtai = Utils.castView(view, R.id.tvWodedongtai, "field 'tvWodedongtai'", TextView.class);
    tvWodedongtaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountSecurity, "field 'tvAccountSecurity' and method 'onViewClicked'");
    target.tvAccountSecurity = Utils.castView(view, R.id.tvAccountSecurity, "field 'tvAccountSecurity'", TextView.class);
    tvAccountSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clLoginInfo = Utils.findRequiredViewAsType(source, R.id.clLoginInfo, "field 'clLoginInfo'", ConstraintLayout.class);
    // llCoin is the only clickable binding cast to LinearLayout. The cast must match the layout,
    // and its clicks go to the same onViewClicked as the text rows.
    view = Utils.findRequiredView(source, R.id.llCoin, "field 'llCoin' and method 'onViewClicked'");
    target.llCoin = Utils.castView(view, R.id.llCoin, "field 'llCoin'", LinearLayout.class);
    llCoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyTeacher, "field 'tvMyTeacher' and method 'onViewClicked'");
    target.tvMyTeacher = Utils.castView(view, R.id.tvMyTeacher, "field 'tvMyTeacher'", TextView.class);
    tvMyTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyStudent, "field 'tvMyStudent' and method 'onViewClicked'");
    target.tvMyStudent = Utils.castView(view, R.id.tvMyStudent, "field 'tvMyStudent'", TextView.class);
    tvMyStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyHomeWork, "field 'tvMyHomeWork' and method 'onViewClicked'");
    target.tvMyHomeWork = Utils.castView(view, R.id.tvMyHomeWork, "field 'tvMyHomeWork'", TextView.class);
    tvMyHomeWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyHelp, "field 'tvMyHelp' and method 'onViewClicked'");
    target.tvMyHelp = Utils.castView(view, R.id.tvMyHelp, "field 'tvMyHelp'", TextView.class);
    tvMyHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups attach no listeners. Once they succeed, all 25 target fields stay
    // non-null until unbind().
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the remaining statements
    // can still reach the fragment.
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on. Any code that reads these fields after unbind() sees null.
    target.ivHead = null;
    target.tvCheckIn = null;
    target.tvName = null;
    target.tvMyResume = null;
    target.tvId = null;
    target.tvGender = null;
    target.tvIntegral = null;
    target.view = null;
    target.tvCoinNumber = null;
    target.tvIntegralBill = null;
    target.tvIntegralGet = null;
    target.tvWodedongtai = null;
    target.tvMessage = null;
    target.tvFeedback = null;
    target.tvAccountSecurity = null;
    target.tvSetting = null;
    target.clLoginInfo = null;
    target.llCoin = null;
    target.tvMyTeacher = null;
    target.tvMyStudent = null;
    target.tvMyHomeWork = null;
    target.tvMyHelp = null;
    target.frameLayout = null;
    target.levelView = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment from views that
    // may outlive it. The field is then nulled so this binding holds no views either.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvCheckInClickView.setOnClickListener(null);
    tvCheckInClickView = null;
    tvMyResumeClickView.setOnClickListener(null);
    tvMyResumeClickView = null;
    tvIntegralBillClickView.setOnClickListener(null);
    tvIntegralBillClickView = null;
    tvIntegralGetClickView.setOnClickListener(null);
    tvIntegralGetClickView = null;
    tvWodedongtaiClickView.setOnClickListener(null);
    tvWodedongtaiClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvFeedbackClickView.setOnClickListener(null);
    tvFeedbackClickView = null;
    tvAccountSecurityClickView.setOnClickListener(null);
    tvAccountSecurityClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    llCoinClickView.setOnClickListener(null);
    llCoinClickView = null;
    tvMyTeacherClickView.setOnClickListener(null);
    tvMyTeacherClickView = null;
    tvMyStudentClickView.setOnClickListener(null);
    tvMyStudentClickView = null;
    tvMyHomeWorkClickView.setOnClickListener(null);
    tvMyHomeWorkClickView = null;
    tvMyHelpClickView.setOnClickListener(null);
    tvMyHelpClickView = null;
  }
}
