/*
 * Connects the activity's annotated fields and click handler to the views in its layout, and later
 * detaches them. The one-argument constructor searches from the window's decor view. Each lookup
 * throws with a message naming the field if the id is missing or the view has another type. The
 * back, save, industry and time views all forward clicks to onViewClicked, and their references
 * are kept only so unbind can remove those listeners.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class EditResumeInfoActivity_ViewBinding implements Unbinder {
  private EditResumeInfoActivity target;

  /**
   * Stored only so unbind can detach their click listeners.
   */
  private View ivBackView;
  private View tvRightView;
  private View tvIndustryView;
  private View tvTimeView;

  public EditResumeInfoActivity_ViewBinding(EditResumeInfoActivity target) {
    // Searches the whole window, so any view with these ids in the activity's content can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  public EditResumeInfoActivity_ViewBinding(final EditResumeInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step; clickable ones are found
    // first so the same view can also get a listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etJobInfo = Utils.findRequiredViewAsType(source, R.id.etJobInfo, "field 'etJobInfo'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etResumeInfor = Utils.findRequiredViewAsType(source, R.id.etResumeInfor, "field 'etResumeInfor'", EditText.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.llRealName, "field 'llRealName'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditResumeInfoActivity target = this.target;
    // unbind may run only once; this.target is cleared next, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the bound fields so the activity no longer holds these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.line = null;
    target.titleBar = null;
    target.tvIndustry = null;
    target.etJobInfo = null;
    target.etCompanyName = null;
    target.tvTime = null;
    target.etResumeInfor = null;
    target.viewBackground = null;
    target.rootView = null;
    target.llRealName = null;
    target.etRealName = null;
    target.tvTip = null;
    target.tvRealName = null;

    // Removing the listeners stops them from calling back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
