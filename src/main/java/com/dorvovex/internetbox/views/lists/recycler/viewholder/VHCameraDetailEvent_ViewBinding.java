/*
 * Finds each of the holder's views by id and attaches debouncing click listeners that call its
 * handlers. Snapshot and play both call handlePlayOrSnapshotClicked; delete and share call their
 * own handlers. unbind nulls every holder field, detaches the four listeners and may run only
 * once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class VHCameraDetailEvent_ViewBinding implements Unbinder {
	private VHCameraDetailEvent target;

	/**
	 * Each clickable view is kept so unbind can remove its listener, which holds a reference to
	 * the holder.
	 */
	private View snapshotView;
	private View playView;
	private View deleteView;
	private View shareView;

	public VHCameraDetailEvent_ViewBinding(final VHCameraDetailEvent target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.snapshot, "field 'snapshot' and method 'handlePlayOrSnapshotClicked'");
		// castView fails with the quoted description if the found view is not an ImageView.
		target.snapshot = Utils.castView(view, R.id.snapshot, "field 'snapshot'", ImageView.class);
		snapshotView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.handlePlayOrSnapshotClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.play, "field 'buttonPlay' and method 'handlePlayOrSnapshotClicked'");
		target.buttonPlay = Utils.castView(view, R.id.play, "field 'buttonPlay'", ImageView.class);
		playView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.handlePlayOrSnapshotClicked();
			}
		});
		target.dayBrief = Utils.findRequiredView(source, R.id.tv_daybrief, "field 'dayBrief'");
		// The delete and preloader ids come from the dev R class while the others use the main
		// one; each must resolve to a view in the inflated layout.
		view = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.delete, "field 'buttonDelete' and method 'handleDeleteClicked'");
		target.buttonDelete = view;
		deleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.handleDeleteClicked();
			}
		});
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'handleShareClicked'");
		target.share = view;
		shareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.handleShareClicked();
			}
		});
		target.preloader = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.preloader, "field 'preloader'", ExtendedLottieAnimationView.class);
	}

	@Override
	public void unbind() {
		VHCameraDetailEvent target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a second unbind throw at the check above.
		this.target = null;

		target.snapshot = null;
		target.buttonPlay = null;
		target.dayBrief = null;
		target.buttonDelete = null;
		target.line = null;
		target.share = null;
		target.preloader = null;

		// These view fields are non-null here because the constructor either set all four or
		// threw.
		snapshotView.setOnClickListener(null);
		snapshotView = null;
		playView.setOnClickListener(null);
		playView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
		shareView.setOnClickListener(null);
		shareView = null;
	}
}
