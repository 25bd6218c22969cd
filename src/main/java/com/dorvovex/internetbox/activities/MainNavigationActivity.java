/*
 * Hosts the app's main tab screen and acts on its current intent each time it resumes. onResume
 * reads intent extras to show a Sonos warning and to post a deferred tab navigation, asks the
 * update controller for a Google Play update check, shows the one-time installation-completed
 * dialogs and the updated conditions-of-use popup, and starts the device animation and phone badge
 * controllers, which onPause stops again. The query and badge methods cast view to MainTabView.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;
import com.dorvovex.internetbox.animations.DeviceAnimationController;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.bagde.PhoneBadgeController;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.MainNavigationBinding;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.viewmodels.InternetTabViewModel;
import com.dorvovex.internetbox.viewmodels.LiveViewModel;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MainNavigationActivity extends HAEngineSingleChildActivity {

	static {
		// Lets AppCompat load vector drawables from resources; as a static block it takes effect
		// before any instance inflates its layout.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	private static final int NAVIGATION_DELAY = 500;
	protected Handler handler = new Handler();
	/**
	 * Subscription to the gateway orientation request made by
	 * checkIfCanShowIBInstallationCompleteDialogs; disposed in onDestroy.
	 */
	private Disposable gatewayOrientationDisposable;
	/**
	 * True only from the start of onResume until super.onResume returns, so code running in that
	 * window can use isBackFromBackground() to tell a return from background from a plain resume.
	 */
	private boolean isBackFromBackground;
	/**
	 * Both view models are scoped to this activity and stay null until onCreate has run.
	 */
	public InternetTabViewModel internetTabViewModel;
	public LiveViewModel liveViewModel;


	@Override
	protected AbstractViewSingleChildLayout inflateYourself() {
		// Inflated without a parent; the layout root must be a MainTabView, because the methods
		// below cast view to that type.
		MainNavigationBinding binding = MainNavigationBinding.inflate(getLayoutInflater(), null, false);
		return binding.root;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
		internetTabViewModel = ViewModelProviders.of(this).get(InternetTabViewModel.class);
		supportedCameraActions = new String[] {
				"com.dorvovex.internetbox.debug.cameraStatus",
				"com.dorvovex.internetbox.debug.cameraPrivacy",
				"com.dorvovex.internetbox.debug.activity.recording",
				"com.dorvovex.internetbox.debug.cameraEnviroment",
				"com.dorvovex.internetbox.debug.qbeeDevicesLoaded"
		};
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so that onResume reads the navigation and Sonos extras of the
		// latest delivery, not of the original launch intent.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		// Set before the tab controller check and super.onResume so both see whether the app came
		// from background; it is cleared right after super.onResume.
		isBackFromBackground = app.isMovedToBackground();
		MainActivityTabController.checkAndSetIfBackFromScenesOrRulesScreens();
		super.onResume();
		isBackFromBackground = false;
		// The immersion tracking trail is trimmed only when the inherited redirect flag is off.
		if(!redirect) {
			AppImmersionTrackingHelper.removeLastUntil(1);
		}
		checkIfCanShowIBInstallationCompleteDialogs();

		Intent intent = getIntent();
		if (intent.getBooleanExtra("ARG_SHOW_HIDDEN_SONOS_WARNING", false)) {
			if (!IBAppHolder.getHAEngineController().isSonosStereoPairMapSupported()) {
				IBAppHolder.getDialogAPI().showSonosSpeakerWillBeHiddenDialog();
			}
		}

		Log.d(this, "AppUpadater: starting listening");
		app.getUpdateController().checkForGooglePlayUpdate();

		// The level extra is removed and the fast flag reset so a later resume with the same
		// intent does not navigate again; the lambda keeps the fast value read before the reset.
		// Example: NAVIGATION_LEVEL set with NAVIGATION_FAST true posts navigateTo(level, false)
		// with a 0 ms delay.
		String navigationLevel = intent.getStringExtra("NAVIGATION_LEVEL");
		if (navigationLevel != null) {
			intent.removeExtra("NAVIGATION_LEVEL");
			boolean fastNavigation = intent.getBooleanExtra("NAVIGATION_FAST", false);
			if (fastNavigation) {
				intent.putExtra("NAVIGATION_FAST", false);
			}
			// A fast request runs with no delay and no animation. Otherwise navigation waits
			// NAVIGATION_DELAY (500 ms) and is animated.
			// Posted on the tab view, so it runs once the view is attached and bound (a relaunched
			// activity resumes before that).
			view.postDelayed(() -> MainActivityTabController.navigateTo(NavigationLevel.fromString(navigationLevel), !fastNavigation), fastNavigation ? 0 : NAVIGATION_DELAY);
		}

		// Started on each resume and stopped on each pause, so these controllers run while this
		// activity is in the foreground.
		DeviceAnimationController.start();
		showUpdatedConditionsOfUsePopupIfNeeded();

		PhoneBadgeController.onNavigationActivityResume();
	}

	@Override
	protected void onPause() {
		DeviceAnimationController.stop();
		PhoneBadgeController.onNavigationActivityPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing stops a pending orientation result from reaching this destroyed activity.
		DisposableUtils.dispose(gatewayOrientationDisposable);
	}

	/**
	 * Runs on every resume while either installation flag is set. On a Stargate V3 gateway the
	 * orientation is fetched first: a correct one shows the completion dialog, a wrong one offers
	 * PositioningTipsActivity or the completion dialog. Choosing the tips leaves both flags set,
	 * so the check repeats on the next resume. On error both flags are cleared and
	 * handleCommunicationProblem runs, so no completion dialog follows.
	 */
	private void checkIfCanShowIBInstallationCompleteDialogs() {
		if (app.isIBNewInstallationJustCompleted() || app.isIBReplaceInstallationJustCompleted()) {
			if (DeviceInfo.isPairedWithStargateV3()) {
				gatewayOrientationDisposable = NPClientRetrofitAPIHelper.getInternetBoxOrientation()
						.subscribe(data -> {
							if (data.isOrientationCorrect()) {
								showInstallationCompletedDialog();
							} else {
								IBAppHolder.getDialogAPI().showWrongPositioningDialog(
										view -> NavigationUtils.changeActivity(PositioningTipsActivity.class),
										view -> showInstallationCompletedDialog()
								);
							}
						}, error -> {
							app.setIBNewInstallationJustCompleted(false);
							app.setIBReplaceInstallationJustCompleted(false);
							handleCommunicationProblem();
						});
			} else {
				showInstallationCompletedDialog();
			}
		}
	}

	/**
	 * Each flag is cleared before its dialog is requested, so each dialog is shown once; with both
	 * flags set, both are requested, new installation first.
	 */
	private void showInstallationCompletedDialog() {
		if (app.isIBNewInstallationJustCompleted()) {
			app.setIBNewInstallationJustCompleted(false);
			IBAppHolder.getDialogAPI().showInstallationCompletedNewIBDialog(
					view -> NavigationUtils.changeActivity(WLANDetailsActivity.class));
		}
		if (app.isIBReplaceInstallationJustCompleted()) {
			app.setIBReplaceInstallationJustCompleted(false);
			IBAppHolder.getDialogAPI().showInstallationCompletedReplaceIBDialog(
					view -> NavigationUtils.changeActivity(SpeedTestActivity.class));
		}
	}

	private void showUpdatedConditionsOfUsePopupIfNeeded() {
		// Skipped during a VoIP call and checked again on the next resume.
		if (app.getVoipController().isInCall()) return;

		try {
			// The resource date is parsed in the default time zone to epoch milliseconds. Example:
			// parsed date T with an earlier stored time shows the popup; either button stores T,
			// so the next check compares T > T and stays quiet until the resource date moves
			// later.
			long updatedTime = new SimpleDateFormat(Constants.LICENCE_ACCEPT_TIME_FORMAT).parse(getString(R.string.LicenseAgreementLastUpdate)).getTime();
			long acceptedTime = AppDataManager.getInstance().getLicenceAcceptTime();
			// if updated > accepted
			if (updatedTime > acceptedTime) {
				IBAppHolder.getDialogAPI().showUpdatedConditionsOfUseDialog(
						view -> {
							TrackingHelper.trackActionFromScratch(new int[]{R.string.analytics_GtcUpdatedPopup, R.string.analytics_GoToGTC});
							AppDataManager.getInstance().setLicenceAcceptTime(updatedTime);
							NavigationUtils.changeActivity(LicenseActivity.class);
						},
						view -> {
							AppDataManager.getInstance().setLicenceAcceptTime(updatedTime);
						});
			}
		} catch (ParseException e) {
			// A malformed resource date is only logged, and no popup is shown.
			Log.e(this, "Can't parse data from string resources: " + e.getMessage());
		}
	}

	@Override
	public boolean isHomeActivity() {
		return true;
	}

	@Override
	public boolean isNASActivity() {
		return true;
	}

	/**
	 * The tab queries return false while view is null instead of casting it.
	 */
	public boolean isPhoneTabSelected()
	{
		return view != null && ((MainTabView)view).isPhoneTabSelected();
	}


	public boolean isLiveTabSelected() {
		return view != null && ((MainTabView) view).isLiveTabSelected();
	}

	public boolean isInternetTabSelected() {
		return view != null && ((MainTabView) view).isInternetTabSelected();
	}

	public boolean isHomeTabSelected() {
		return view != null && ((MainTabView) view).isHomeTabSelected();
	}

	/**
	 * Short-circuits on isHomeTabSelected, so getSelectedHomeTabView is only called when the home
	 * tab is showing.
	 */
	public boolean isDevicesTabSelected() {
		return isHomeTabSelected() && getSelectedHomeTabView().isDevicesTabSelected();
	}

	public boolean isScenesTabSelected() {
		return isHomeTabSelected() && getSelectedHomeTabView().isScenesTabSelected();
	}

	public boolean isRulesTabSelected()
	{
		return isHomeTabSelected() && getSelectedHomeTabView().isRulesTabSelected();
	}

	public void updateHomeSectionBadgesIfNeedeed()
	{
		if(isHomeTabSelected())
		{
			getSelectedHomeTabView().updateBadges();
		}
	}

	/**
	 * No null check here; callers must make sure view exists, as the sub-tab queries do.
	 */
	public HomeTabView getSelectedHomeTabView() {
		return ((MainTabView) view).getSelectedHomeTabView();
	}

	public MainTabView.TabScrollBehaviour getCurrentTabScrollBehaviour() {
		return view == null ? null : ((MainTabView) view).getCurrentTabPageScrollBehaviour();
	}

	public void clearCurrentTabScrollBehaviour() {
		if(view != null) {
			((MainTabView) view).clearCurrentTabScrollBehaviour();
		}
	}

	/**
	 * Recommendations and target items are marked seen and the badge cleared only when the Live
	 * tab is selected and its news badge is shown.
	 */
	public void markNewItemsAsSeenIfNeeded()
	{
		if(isLiveTabSelected())
		{
			boolean shouldMarkAsSeen = (((MainTabView) view).isLiveNewsBadgeShown());
			if(shouldMarkAsSeen)
			{
				IBAppHolder.getRecommendationsController().markRecommendationsAsSeen();
				IBAppHolder.getAdobeTargetController().markTargetAsSeen();
				((MainTabView) view).clearLiveNewsBadge();
			}
		}
	}

	/**
	 * Unlike the tab queries, the badge methods and setBottomBarVisibility cast without a null
	 * check and need the view to exist.
	 */
	public void resetPhoneBadge()
	{
		((MainTabView)view).resetPhoneBadgeCount();
	}

	public void updatePhoneBadgeCount(int count)
	{
		((MainTabView)view).updatePhoneBadgeCount(count);
	}

	public void setBottomBarVisibility(int visibility)
	{
		MainTabView view = (MainTabView)getView();
		view.setBottomBarVisibility(visibility);
	}

	public boolean isBackFromBackground()
	{
		return isBackFromBackground;
	}
}
