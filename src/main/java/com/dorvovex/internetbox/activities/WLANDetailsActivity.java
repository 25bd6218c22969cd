/*
 * Provides the WLAN settings list view and sets the level-2 analytics state on each resume. When
 * WLAN is turned off, it shows the Wi-Fi-off dialog on the main thread after a two-second delay.
 * The delayed dialog is cancelled if the activity pauses first.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.dorvovex.internetbox.views.lists.recycler.BaseRecyclerListWLANSettingsView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListWLANSettingsView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WLANDetailsActivity extends BaseWLANDetailsActivity {
	/**
	 * Delay in milliseconds, 2000, before the Wi-Fi-off dialog appears.
	 */
	public static final int TOGGLE_WLAN_DELAY_MILLIS = 2000;

	private Disposable showDialogDelay;

	@Override
	protected BaseRecyclerListWLANSettingsView inflateYourself() {
		return new RecyclerListWLANSettingsView();
	}
	@Override
	protected void onResume() {
		AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_WLANSettings));
		TrackingHelper.trackState();

		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels a dialog still waiting on its delay, so it does not appear after the screen is
		// left.
		if(showDialogDelay != null && !showDialogDelay.isDisposed()){
			showDialogDelay.dispose();
		}
	}

	public void handleWlanTurnedOff() {
		// Each call replaces the stored handle, so only the most recent pending dialog is
		// cancelled on pause; errors are ignored by the empty consumer.
		showDialogDelay = Observable.just(this)
				.delay(TOGGLE_WLAN_DELAY_MILLIS, TimeUnit.MILLISECONDS, Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(wlanActivity -> WLANUtils.showWiFiOffDialog(), throwable -> {});
	}

}
