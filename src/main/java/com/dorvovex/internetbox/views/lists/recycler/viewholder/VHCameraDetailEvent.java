/*
 * Shows one camera event as a 16:9 snapshot with play, share, delete and day-brief controls, shown
 * or hidden by event type and fullscreen mode. bindView resets the preloader and configures
 * controls and listener from the tile. It then loads the thumbnail while a one-second timer waits
 * to show an animated preloader. Every setShowPreloader call cancels that timer. The play button
 * shows only when playShouldBeVisible is set and no preloader is visible.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.dorvovex.internetbox.activities.interfaces.CameraEventDetailClickListener;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VHCameraDetailEvent extends AbstractRecyclerItemView {

	/**
	 * Milliseconds before the preloader appears. A load finishing at 400 ms cancels the timer
	 * first; one finishing at 1500 ms shows the preloader from 1000 to 1500 ms.
	 */
	private static final long SHOW_PRELOADER_DELAY = 1000;
	@BindView(R.id.preloader)
	protected ExtendedLottieAnimationView preloader;
	@BindView(com.dorvovex.internetbox.R.id.snapshot)
	protected ImageView snapshot;
	@BindView(com.dorvovex.internetbox.R.id.play)
	protected ImageView buttonPlay;
	@BindView(com.dorvovex.internetbox.R.id.tv_daybrief)
	protected View dayBrief;
	@BindView(R.id.delete)
	protected View buttonDelete;
	@BindView(com.dorvovex.internetbox.R.id.line)
	protected View line;
	@BindView(com.dorvovex.internetbox.R.id.share)
	protected View share;
	private CameraEventDetailClickListener cameraEventDetailClickListener;
	private Disposable recordingsUpdateDisposable;
	private boolean playShouldBeVisible;

	public VHCameraDetailEvent(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bindView(int position, AbstractRecyclerItem item) {
		BaseCameraEventTile cameraTile = (BaseCameraEventTile) item;
		// Runs first so a timer left by this holder's previous bind is disposed before new work
		// starts. It still reads the previous playShouldBeVisible, which configureView then
		// corrects.
		setShowPreloader(false);
		configureView(cameraTile);
		downloadSnapshot(cameraTile);
	}

	private void configureView(BaseCameraEventTile cameraTile) {
		boolean isDayBrief = cameraTile.getEventModel() instanceof DayBriefEvent;
		boolean isFullScreen = cameraTile.isFullscreenMode();

		line.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		share.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);

		//Take external event callback
		cameraEventDetailClickListener = cameraTile.getOnEventDetailClickListener();

		// Stored because setShowPreloader recomputes the play button's visibility whenever the
		// preloader toggles.
		playShouldBeVisible = cameraTile.isVideo() || isDayBrief;
		buttonPlay.setVisibility(playShouldBeVisible ? View.VISIBLE : View.GONE);

		dayBrief.setVisibility(isDayBrief ? View.VISIBLE : View.GONE);
		// A non-fullscreen video, for example, shows play, line, share and delete and hides the
		// day-brief label.
		buttonDelete.setVisibility(isDayBrief || isFullScreen ? View.GONE : View.VISIBLE);

		final int sw = MobileUtils.getScreenWidth();
		// Ratio = 16:9
		int h = (int) (sw / (16f / 9f));
		ViewUtils.updateViewSize(snapshot, sw, h);
	}

	@OnClick({com.dorvovex.internetbox.R.id.play, com.dorvovex.internetbox.R.id.snapshot})
	protected void handlePlayOrSnapshotClicked() {
		// Snapshot and play taps both land here. All three handlers pass a fixed 0 and do nothing
		// before a listener is bound.
		if (cameraEventDetailClickListener != null) {
			cameraEventDetailClickListener.onPlayClicked(0);
		}
	}

	@OnClick(com.dorvovex.internetbox.R.id.share)
	protected void handleShareClicked() {
		if (cameraEventDetailClickListener != null) {
			cameraEventDetailClickListener.onShareClicked(0);
		}
	}

	@OnClick(R.id.delete)
	protected void handleDeleteClicked() {
		if (cameraEventDetailClickListener != null) {
			cameraEventDetailClickListener.onDelete(0);
		}
	}

	public static AbstractRecyclerItemView create(ViewGroup parent, LayoutInflater inflater) {
		View item_layout = inflater.inflate(com.dorvovex.internetbox.R.layout.camera_event_detail_item, parent, false);
		return new VHCameraDetailEvent(item_layout);
	}

	private void downloadSnapshot(BaseCameraEventTile cameraEventTile) {

		// A timer shows the preloader after the delay. A successful load, a failed load or detach
		// disposes it first.
		recordingsUpdateDisposable = Observable.timer(SHOW_PRELOADER_DELAY, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tick -> setShowPreloader(true),
						error -> Log.e(this, error));

		// The load starts right after the timer, and both callbacks go through
		// setShowPreloader(false), which cancels the timer.
		cameraEventTile.getPicassoManager().loadAndCenterCrop(cameraEventTile.getEventModel().getEventThumbUrl(), snapshot, null, new Callback() {
			@Override
			public void onSuccess() {
				setShowPreloader(false);
			}

			@Override
			public void onError(Exception e) {
				// On error the timer is stopped and a preloader that is already showing is hidden.
				setShowPreloader(false);
				Log.d("Picasso", "fail load thumbnail " + cameraEventTile);
			}
		});
	}

	@Override
	public void onViewAttached() {
		super.onViewAttached();
		// A pending preloader timer started by bindView keeps running when the view is attached.
	}

	@Override
	public void onViewDetached() {
		super.onViewDetached();
		// Disposes a pending timer so the preloader is not started for a holder that has left the
		// screen.
		stopDelayedShowProgress();
	}

	private void setShowPreloader(boolean showPreloader) {
		// Show or hide, each call cancels the pending timer; when the timer itself triggers the
		// show, disposing its finished subscription has no effect.
		stopDelayedShowProgress();
		buttonPlay.setVisibility(playShouldBeVisible && !showPreloader ? View.VISIBLE : View.GONE);
		preloader.cancelAnimation();
		preloader.setVisibility(showPreloader ? View.VISIBLE : View.GONE);
		if(showPreloader) {
			preloader.playAnimation();
		}
	}

	private void stopDelayedShowProgress() {
		// Null before the first bind; disposing an already disposed Disposable does nothing, so
		// repeated calls are harmless.
		if (recordingsUpdateDisposable != null) {
			recordingsUpdateDisposable.dispose();
		}
	}
}
