/*
 * Edits and saves the WLAN on/off schedule. onStart loads the schedule and takes the first entry
 * found under the known Wi-Fi paths. saveSchedule sends the edited model, first turning the
 * scheduler off when every slot is active or every slot is disabled. Two flags carry that choice
 * from saveSchedule to the success handler, which then either shows a notice or turns WLAN off.
 * Both flags are cleared after every success or error.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.interfaces.NPServerRetrofitInterface;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class WLANScheduleActivity extends BaseMasterSwitchScheduleActivity {

	@BindView(R.id.schedule_description) protected TextView descriptionText;

	/**
	 * Set when a save had every slot active, so a notice is shown after a successful save.
	 */
	private boolean disabledAllSlotsActive;
	/**
	 * Set when a save had every slot disabled, so WLAN is switched off after a successful save
	 * during a Wi-Fi reset.
	 */
	private boolean turnOffWlan;

	private Disposable getScheduleWlanDisposable;
	private Disposable scheduleWlanDisposable;
	private Disposable toggleWLANDisposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		descriptionText.setText(getString(R.string.wlan_schedule_description));
	}

	@Override
	public void onResume() {
		AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_WLANSheduler));
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads on every start and is disposed in onStop; the progress dialog is shown when the
		// request is subscribed.
		getScheduleWlanDisposable = NPClientRetrofitAPIHelper.getWlanControlSchedule()
				.map(ControlSchedulesResponse::toWLANScheduleStates)
				.flatMap(schedulesMap -> Observable.fromArray(NPServerRetrofitInterface.WIFI_PATHS)
						.filter(schedulesMap::containsKey)
						.map(schedulesMap::get)
						.first(new WLANScheduleState(new ScheduleWeekEntry()))
				)
				.doOnSubscribe(disposable -> IBAppHolder.getDialogAPI().showPleaseWaitProgress())
				.subscribe(
						model -> {
							currentModel = model;
							loadingDataFinished();
						},
						this::loadingDataError
				);
	}

	@Override
	protected void onStop() {
		if (getScheduleWlanDisposable != null) {
			getScheduleWlanDisposable.dispose();
		}
		super.onStop();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// The description is shown only while the scheduler is off.
		descriptionText.setVisibility(currentModel.isSchedulerEnabled() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onAcceptClick() {
		// A confirmation dialog is needed when the scheduler is on and the current time falls in
		// an enabled slot; the text of the dialog depends on whether every slot is disabled.
		if(wlanRestartNeeded()) {
			if(currentModel.areAllSlotsDisabled()) {
				IBAppHolder.getDialogAPI().showSchedulerSlotsDeactivatedDialog(onPositiveChoiceListener, onNegativeChoiceListener);
			} else {
				IBAppHolder.getDialogAPI().showSchedulerCurrentTimeDisabledDialog(onPositiveChoiceListener, onNegativeChoiceListener);
			}
		} else {
			saveSchedule();
		}
	}

	private boolean wlanRestartNeeded(){
		return currentModel.isSchedulerEnabled() &&currentModel.isCurrentTimeScheduleEnabled();
	}

	/**
	 * Shared by the schedule save and the WLAN toggle, so both results go through the same success
	 * and error handling.
	 */
	private RetrofitResponseListener<ResponseBody> wlanResponseListener = new RetrofitResponseListener<ResponseBody>() {
		@Override
		public void onSuccess(ResponseBody data) {
			handleSaveSchedulerSuccess();
		}

		@Override
		public void onError(Throwable throwable) {
			handleSaveError(throwable);
		}
	};

	private void handleSaveSchedulerSuccess() {
		TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_WLANSheduler), AppHolder.getString(R.string.analytics_Save));
		// Outside a Wi-Fi reset, the saved copy is brought up to date and the screen closes, after
		// a notice if every slot was active. During a reset, WLAN is turned off only if
		// turnOffWlan was set.
		if (!app.isWifiReset()){
			savedModel = currentModel.copy();
			updateRightActionBarButton();
			updateUI();

			if (disabledAllSlotsActive) {
				IBAppHolder.getDialogAPI().showWLANScheduleAutoDisableForAllSlotsNotice(view -> finish());
			} else {
				finish();
			}
		} else if(turnOffWlan) {
			turnOffWLAN();
		}

		disabledAllSlotsActive = false;
		turnOffWlan = false;
	}
	private void handleSaveError(Throwable throwable) {
		if (app.isWifiReset()){
			handleWLANResetError();
		} else {
			saveDataError(throwable);
		}

		disabledAllSlotsActive = false;
		turnOffWlan = false;
	}

	@Override
	public void saveSchedule() {
		if (DisposableUtils.notEmitting(scheduleWlanDisposable)) {
			WLANScheduleState model = getCurrentSchedule();
			if (model.isSchedulerEnabled()) {
				// The reset check reads currentModel, while the changes below are made to the
				// model returned by getCurrentSchedule.
				if(wlanRestartNeeded())
					handleWLANReset(BaseInternetBoxApplication.WifiReset.WLAN);
				// For example, every slot active on every day means the schedule changes nothing,
				// so the scheduler is sent as off and a notice follows the save; every slot
				// disabled also sends it as off, and WLAN is turned off afterwards.
				if (model.areAllSlotsActive()) {
					disabledAllSlotsActive = true;
					model.setSchedulerEnabled(false);
				} else if(model.areAllSlotsDisabled()) {
					turnOffWlan = true;
					model.setSchedulerEnabled(false);
				}
			}
			// The request has no body to pass on, so success reports null to the listener.
			scheduleWlanDisposable = NPClientRetrofitAPIHelper.setWLANSchedule(model)
					.subscribe(
							() -> wlanResponseListener.onSuccess(null),
							wlanResponseListener::onError
					);
		}
	}

	private void turnOffWLAN(){
		if(DisposableUtils.notEmitting(toggleWLANDisposable)) {
			toggleWLANDisposable = NPClientRetrofitAPIHelper.toggleWLAN(false, false)
					.subscribe(
							success -> {
								// The screen is closed before the shared success handler runs
								// again.
								finish();
								wlanResponseListener.onSuccess(success);
							},
							error -> wlanResponseListener.onError(error)
					);
		}
	}

	@Override
	public void onScheduleStartChanging() {
		//nothing to do
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Tracks the switch change only once the master switch reports it is ready to send
		// analytics.
		if(masterSwitch.isReadyToSendAnalytics()) {
			TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_WLANSheduler),
					isChecked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off));
		}
		super.onCheckedChanged(buttonView, isChecked);
	}

	@Override
	protected void trackTabsAnalytics(){
		// Nothing is tracked while the scheduler is off; individual mode records the selected day
		// at level 3, otherwise the week view is recorded.
		if(currentModel.isSchedulerEnabled()) {
			if(individualMode){
				AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_Day));
				AppImmersionTrackingHelper.setAtLevel(3, analyticsDay(getSelectedDay()));
			} else {
				AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_Week));
			}
			TrackingHelper.trackState();
		}
	}
}
