/*
 * Binds the video details activity's list, back button and download button, and sends both button
 * taps to the same onViewClicked. Calling unbind releases these fields and listeners, and it
 * throws if called twice.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
	private VideoDetailsActivity target;

	private View ivBackView;

	private View ivDownloadView;

	/**
	 * With no source view given, views are looked up from the window's decor view.
	 */
	public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
		this.target = target;

		View view;
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Both buttons share one handler, which tells them apart by the clicked view
				// passed in.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
		target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
		ivDownloadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		VideoDetailsActivity target = this.target;
		// The target is cleared before the fields, so a second unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;
		target.ivBack = null;
		target.ivDownload = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
		ivDownloadView.setOnClickListener(null);
		ivDownloadView = null;
	}
}
