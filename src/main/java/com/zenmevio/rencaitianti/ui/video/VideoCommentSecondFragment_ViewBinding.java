/*
 * Binds the reply fragment's header, list, refresh layout and time views by id, and sends taps on
 * the header row to onViewClicked through a debouncing listener. Calling unbind clears these
 * fields and the click listener, and it throws if called a second time.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentSecondFragment_ViewBinding implements Unbinder {
	private VideoCommentSecondFragment target;

	/**
	 * Kept so unbind can remove the click listener it set.
	 */
	private View rlHeadView;

	public VideoCommentSecondFragment_ViewBinding(final VideoCommentSecondFragment target, View source) {
		this.target = target;

		View view;
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		// The header row is bound both as a field and as the click source, so it is looked up once
		// and then cast.
		view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
		target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
		rlHeadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		VideoCommentSecondFragment target = this.target;
		// The target is nulled first, so a repeated unbind is detected here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivHead = null;
		target.tvName = null;
		target.tvContent = null;
		target.rv = null;
		target.refreshLayout = null;
		target.tvTime = null;
		target.rlHead = null;

		rlHeadView.setOnClickListener(null);
		rlHeadView = null;
	}
}
