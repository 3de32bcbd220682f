/*
 * Connects MyWorkPostAndUnPostActivity's annotated fields to views found under the activity's
 * decor view or a given root. It also routes back-button clicks to onViewClicked through a
 * debouncing listener. unbind nulls the fields and the listener, and throws if it is called a
 * second time.
 */
package com.zenmevio.rencaitianti.ui.student;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkPostAndUnPostActivity_ViewBinding implements Unbinder {
  private MyWorkPostAndUnPostActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131296630;

  @UiThread
  public MyWorkPostAndUnPostActivity_ViewBinding(MyWorkPostAndUnPostActivity target) {
    // The findRequired lookups throw if an id is missing from the view tree, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkPostAndUnPostActivity_ViewBinding(final MyWorkPostAndUnPostActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkPostAndUnPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
