/*
 * Binds TeacherHomeWorkListActivity's back icon, title, list and refresh layout from the decor
 * view or a given root. Back-icon clicks go to onViewClicked through a debouncing listener. The
 * back icon is looked up once and serves as both the ivBack field and the click source. unbind
 * clears all four fields and the listener, and throws if it is called twice.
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

public class TeacherHomeWorkListActivity_ViewBinding implements Unbinder {
  private TeacherHomeWorkListActivity target;

  private View view2131296630;

  @UiThread
  public TeacherHomeWorkListActivity_ViewBinding(TeacherHomeWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeWorkListActivity_ViewBinding(final TeacherHomeWorkListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener; castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeWorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener lets the view drop its reference to target.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
