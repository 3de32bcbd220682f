/*
 * Binds CheckInActivity's view fields by id and routes clicks on the back and check-in buttons to
 * onViewClicked. The remaining views are bound only as fields, and unbind releases everything.
 * Each lookup is required, so a missing id or a wrong view type fails while the binding is
 * constructed.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.zenmevio.rencaitianti.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener. The next field does the
   * same for the check-in button.
   */
  private View view2131296630;

  private View view2131296358;

  /**
   * Binds against the activity window's decor view, so the content view must already be set.
   */
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener ignores quick repeated clicks before forwarding them to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivRight is bound but gets no click listener, unlike the button on the list screen.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tvPointNumber, "field 'tvPointNumber'", TextView.class);
    target.tvCheckinDayNumber = Utils.findRequiredViewAsType(source, R.id.tvCheckinDayNumber, "field 'tvCheckinDayNumber'", TextView.class);
    // The check-in button is both a field and a click target, the same as the back button.
    view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btnCheckIn, "field 'btnCheckIn'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // line is bound as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.titleBar = null;
    target.tvPointNumber = null;
    target.tvCheckinDayNumber = null;
    target.btnCheckIn = null;
    target.tvDate = null;
    target.line = null;
    target.mCalendarView = null;

    // Clearing the listeners drops the buttons' references to the activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
