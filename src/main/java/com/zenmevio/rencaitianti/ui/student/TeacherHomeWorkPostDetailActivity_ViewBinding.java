/*
 * Wires the activity's view fields to layout views and detaches them again, in the manner of
 * ButterKnife's generated Unbinder. The constructor looks up each required id, casts it to the
 * field's type and routes clicks on the back button to onViewClicked. unbind nulls every field and
 * removes that listener, and it may run only once per binding.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherHomeWorkPostDetailActivity_ViewBinding implements Unbinder {
  private TeacherHomeWorkPostDetailActivity target;

  /**
   * The back button is kept here so that unbind can remove its click listener after the field has
   * been nulled.
   */
  private View backView;

  @UiThread
  public TeacherHomeWorkPostDetailActivity_ViewBinding(TeacherHomeWorkPostDetailActivity target) {
    // The activity's decor view serves as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeWorkPostDetailActivity_ViewBinding(final TeacherHomeWorkPostDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted field and method names go into the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // A debouncing listener drops rapid repeat taps, so one double tap doesn't call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'tvWorkTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeWorkPostDetailActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvWorkTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
