/*
 * Base for the app's visible activities: it ties each screen to the shared InternetBoxApplication,
 * the dialog API and the navigation helpers, and gives subclasses overridable hooks. Creation runs
 * through setOnCreate, which records the current context, reads the fromHome and
 * pause-authorisation extras, fixes orientation and registers the kill receiver; an
 * OrientationChangeForcer is built only if a subclass set correctOrientation beforehand. The
 * redirect flag links the lifecycle: onStart sets it from the orientation check, onResume skips
 * authorization and receiver setup while it is set, and onPause clears it. Receivers registered in
 * onResume are released in onPause while the screen is on, otherwise in onDestroy.
 * Permission-guarded camera actions go through BaseActivityPermissionsDispatcher, which calls back
 * into the camera methods near the end.
 */
package com.dorvovex.internetbox.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.leakcanary.RefWatcher;
import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.analytics.IBAnalyticsManager;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.OrientationChangeForcer;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import permissions.dispatcher.PermissionRequest;

/**
 * Base activity class for all inner visible activities.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseActivityInterface,
    SessionCheckListener, OrientationChangeForcer.ForcerClient,
    RetrofitResponseListener.RetrofitResponseActivityInterface {

  /**
   * Intent extra read in setOnCreate; when true, onResume never calls resumeAuthorizationService
   * for this activity instance.
   */
  public static final String EXTRA_PAUSE_AUTHORISATION = "PAUSE_AUTHORISATION";
  /**
   * Saved-state key written in onSaveInstanceState and read back in setOnCreate, so the forcer
   * knows after recreation that orientation was already forced.
   */
  public static final String EXTRA_ORIENTATION_FORCED = "ORIENTATION_FORCED";
  /**
   * Request code for the external-app chooser; onActivityResult matches it to clear the preview
   * state.
   */
  protected static final int EXTERNAL_APP = 100;

  /**
   * Set by subclasses to close the screen: the next onResume that is not already redirecting calls
   * finish() and sets redirect, which skips the rest of resume setup.
   */
  protected boolean finish;
  protected InternetBoxApplication app;
  /**
   * Filled by inflateRootView; stays null when the layout is not a data-binding layout.
   */
  protected ViewDataBinding binding;
  /**
   * Actions that make this activity finish itself; must be set before setOnCreate, the only place
   * registerKillReceiver is called. Null or empty means no kill receiver.
   */
  protected String[] killReceiverActions;

  protected boolean fromHome;
  /**
   * When true, back (hardware or the home icon) calls NavigationUtils.exit instead of the default,
   * and setActionBar passes it on to NavigationUtils.setActionBar.
   */
  protected boolean backDisabled;
  protected KillReceiver killReceiver = new KillReceiver();
  protected boolean killReceiverRegistered;
  /**
   * Actions for the camera receiver; null means that receiver is never registered. Must be set
   * before onResume.
   */
  protected String[] supportedCameraActions;
  /**
   * True from launching the chooser until the result or the next resume; onStop uses it to mark
   * the app as moved to preview.
   */
  protected boolean runExternalAppChooser;
  protected AuthorizationType requiredAuthorization = AuthorizationType.NONE;
  /**
   * Subscriptions owned by this activity; all are disposed in onDestroy.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Must be set before setOnCreate for orientation forcing to be active; left null, no
   * OrientationChangeForcer is created and every forcer call is skipped.
   */
  protected OrientationChangeForcer.CorrectOrientation correctOrientation;
  protected LayoutInflater layoutInflater;
  /**
   * True while this resume should not do normal setup; set by onStart, NavigationUtils.redirect or
   * the finish flag, and reset in onPause.
   */
  protected boolean redirect;

  private OrientationChangeForcer orientationChangeForcer;
  /**
   * One flag covers both registrations of broadcastReceiver, since a single unregisterReceiver
   * call removes all of its filters.
   */
  private boolean broadcastReceiverRegistered;
  private boolean pauseAuthorisation;
  private boolean cameraStatusBroadcastReceiverRegistered;
  private BroadcastReceiver cameraStatusBroadcastReceiver = new CameraBroadcastReceiver();
  /**
   * Handles the active-status action and media mount/eject; media events make the NAS controller
   * run prepareCache.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.d(this, "broadcastReceiver onReceive action=" + action);

      if (action.equals("com.dorvovex.internetbox.debug.activeStatus")) {
        handleActiveStatusChange();
      } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED) || action
          .equals(Intent.ACTION_MEDIA_EJECT)) {
        app.getNasController().prepareCache();
      }
    }
  };

  /**
   * Pending timer from showLoadingDialogForFixedTime; disposed when a new timer starts, on clear
   * and in onDestroy.
   */
  private Disposable hideLoadingDialogAfterFixedTimeDisposable = null;
  private OnLoadingFixedTimeListener onLoadingForFixedTimeListener;

  /**
   * Every touch first passes through ActivityUtils.handleClickOutsideEditText, then normal
   * dispatch decides the result.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    ActivityUtils.handleClickOutsideEditText(ev);
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Intended for overriding
   */
  public void handleWifiReconnected() {

  }

  /**
   * Finishes the activity on any of killReceiverActions; the isFinishing check stops a second
   * finish() from rerunning its transition and navigation logic.
   */
  private final class KillReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      if (!isFinishing()) {
        finish();
      }
    }
  }

  /**
   * Shared setup for both onCreate variants; super.onCreate runs last, after orientation has been
   * requested, the kill receiver registered and layoutInflater obtained.
   */
  protected void setOnCreate(Bundle savedInstanceState) {
    app = ((InternetBoxApplication) getApplication());
    app.setCurrentContext(this);

    fromHome = getIntent().getBooleanExtra("fromHome", false);

    if (fromHome) {
      setCustomEnterTransition();
    }
    adjustScreenOrientation();

    registerKillReceiver();

    pauseAuthorisation = getIntent().getBooleanExtra(EXTRA_PAUSE_AUTHORISATION, false);
    if (correctOrientation != null) {
      boolean orientationForced = false;
      boolean forceOrientation = false;

      // Example: first launch has no saved state, so forceOrientation is true and
      // orientationForced false; after recreation with the flag saved, forceOrientation is false
      // and orientationForced true.
      if (savedInstanceState != null) {
        orientationForced = savedInstanceState.getBoolean(EXTRA_ORIENTATION_FORCED, false);
      }
      //orientation should be tested, when activity is created, and it's not recreated
      //by changing configuration
      if (savedInstanceState == null) {
        forceOrientation = true;
      }

      orientationChangeForcer =
          new OrientationChangeForcer(this, correctOrientation, forceOrientation,
              orientationForced);
      Log.d("Orientation", "setOnCreate", "forceOrientation", forceOrientation, "orientationForced",
          orientationForced);
    }

    // Taken from AppHolder rather than the activity; inflateRootView uses it for every layout set
    // through setContentView.
    layoutInflater = (LayoutInflater) AppHolder.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    super.onCreate(savedInstanceState);
  }

  public void setCustomEnterTransition() {
    setCustomEnterSlideTransition(true);
  }

  protected void setCustomExitTransition() {
    setupCustomExitSlideTransition(true);
  }

  /**
   * The incoming screen slides from the right when horizontal, else from the bottom; the outgoing
   * one stays still with no_change.
   */
  public void setCustomEnterSlideTransition(boolean horizontal) {
    if (horizontal) {
      overridePendingTransition(R.anim.in_from_right, R.anim.no_change);
    } else {
      overridePendingTransition(R.anim.in_from_bottom, R.anim.no_change);
    }
  }

  protected void setCustomEnterFadeTransition() {
    overridePendingTransition(R.anim.fade_in, R.anim.no_change);
  }

  protected void setupCustomExitFadeTransition() {
    overridePendingTransition(R.anim.no_change, R.anim.fade_out);
  }

  /**
   * Mirror of the enter slide: the leaving screen slides out to the right or bottom while the one
   * beneath does not move.
   */
  protected void setupCustomExitSlideTransition(boolean horizontal) {
    if (horizontal) {
      overridePendingTransition(R.anim.no_change, R.anim.out_to_right);
    } else {
      overridePendingTransition(R.anim.no_change, R.anim.out_to_bottom);
    }
  }

  /**
   * Example: a phone activity that keeps the default false from isSmartphoneRotationSupported is
   * pinned to portrait; on a tablet, a LOCKED request is relaxed to UNSPECIFIED and any other
   * request is kept.
   */
  protected void adjustScreenOrientation() {
    /*
    We should set portrait mode in case it's not tablet and smartphone rotation not supported.
    In case activity is in LOCKED orientation mode it should be set back to UNSPECIFIED mode.
     */
    if (!(AndroidUtils.isTablet() || isSmartphoneRotationSupported())) {
      Log.d("Orientation", "adjustScreenOrientation portrait");
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      }
    }
  }

  /**
   * This should be override in activity if smartphone rotation supported
   * It means if activity orientation is UNSPECIFIED it also not downgraded to PORTRAIT
   */
  protected boolean isSmartphoneRotationSupported() {
    return false;
  }

  /**
   * This variant sets no content view; subclasses using it must call setContentView themselves.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    setOnCreate(savedInstanceState);
  }

  public void onCreate(Bundle savedInstancState, int resId) {
    onCreate(savedInstancState, resId, false);
  }

  /**
   * requestWindowFeature must run before any content is set, hence it comes before setOnCreate and
   * setContentView.
   */
  public void onCreate(Bundle savedInstancState, int resId, boolean requestActionBarProgressWindow) {
    if (requestActionBarProgressWindow) {
      requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }
    setOnCreate(savedInstancState);
    setContentView(resId);

    Log.d(this, "created");
  }

  @Override protected void onResume() {
    super.onResume();
    Log.d(this, "onResume");
    app.setCurrentContext(this);

    IBAnalyticsManager.startActivity();

    setActionBar();

    // Being resumed means the external chooser is no longer in front.
    runExternalAppChooser = false;

    // Keeps a redirect already set by onStart; because of the short circuit
    // NavigationUtils.redirect is only asked when none is pending.
    redirect = redirect || NavigationUtils.redirect(this);

    if (!redirect && finish) {
      finish();
      redirect = true;
    }

    if (!redirect) {
      // Without the required authorization, receivers and the authorization service are not
      // started and the app's session-invalidated handling takes over.
      if (!app.hasRequiredAuthorization()) {
        sessionInvalidated();
      } else {
        broadcastReceiverRegister();
        registerCameraStatusBroadcastReceiver();

        if (!pauseAuthorisation) {
          resumeAuthorizationService(true);
        }

        Utils.setMusicBarVisibility();
      }

      // Pin protection is checked on every resume except for the splash screen.
      if (!isSplashActivity()) {
        app.checkPinProtection();
      }

      AppImmersionTrackingHelper.navigationAnalytics(getClass(), getIntent().getExtras());
    }

    // Runs even when redirecting, so the dialog API always sees the resume.
    IBAppHolder.getDialogAPI().handleOnActivityResume();
  }

  /**
   * Cleanup here only runs while the screen is on; when the pause comes from the screen turning
   * off, receivers stay registered, and onResume's guards then skip registering them again.
   */
  @Override protected void onPause() {

    boolean screenOn = MobileUtils.isScreenOn();

    Log.d(this, "onPause screenOn", screenOn, "screenLocked", MobileUtils.isScreenLocked());

    if (screenOn) {

      // The camera receiver is unregistered in the same branch because onResume registers both
      // together; its helper checks its own flag.
      if (broadcastReceiverRegistered) {
        broadcastReceiverRegistered = false;

        unregisterReceiver(broadcastReceiver);
        unregisterCameraStatusBroadcastReceiver();
      }

      // While the app is in an external preview, the dialog API is not told about the pause.
      if (!app.isMovedToPreview()) {
        IBAppHolder.getDialogAPI().handleOnActivityPause();
      }

      if (orientationChangeForcer != null) {
        orientationChangeForcer.onPause();
      }
    }

    // Cleared so the next onStart and onResume work the redirect out afresh.
    redirect = false;

    IBAnalyticsManager.stopActivity();

    super.onPause();
  }

  /**
   * Overwrites redirect: true when checkScreenOrientation reports a wrong orientation, so onResume
   * then skips its normal setup.
   */
  @Override protected void onStart() {
    super.onStart();
    Log.d(this, "muteAll onStart");
    if (orientationChangeForcer != null) {
      redirect = !orientationChangeForcer.checkScreenOrientation(getResources().getConfiguration());
    }
  }

  /**
   * If the stop comes from the chooser opened by runFileInExternalApp, the app is flagged as moved
   * to preview; onActivityResult clears it.
   */
  @Override protected void onStop() {
    if (runExternalAppChooser) {
      app.setMovedToPreview(true);
    }

    super.onStop();
  }

  /**
   * Each unregister is guarded by its flag because unregistering a receiver that is not registered
   * throws IllegalArgumentException.
   */
  @Override protected void onDestroy() {
    Log.d(this, "onDestroy");
    IBAppHolder.getDialogAPI().handleOnActivityDestroy(this);

    super.onDestroy();

    DisposableUtils.dispose(disposables);
    DisposableUtils.dispose(hideLoadingDialogAfterFixedTimeDisposable);
    app.removeCurrentContext(this);

    if (broadcastReceiverRegistered) {
      broadcastReceiverRegistered = false;
      unregisterReceiver(broadcastReceiver);
    }
    unregisterCameraStatusBroadcastReceiver();

    if (killReceiverRegistered) {
      killReceiverRegistered = false;
      unregisterReceiver(killReceiver);
    }

    // Hands the destroyed activity to LeakCanary so a retained reference shows up as a leak.
    RefWatcher refWatcher = BaseInternetBoxApplication.getRefWatcher();
    refWatcher.watch(this);
  }

  /**
   * The exit transition is applied right after super.finish, as overridePendingTransition
   * requires.
   */
  @Override public void finish() {
    super.finish();

    if (fromHome) {
      setCustomExitTransition();
    }

    // The base isOnTopActivity returns false, so this runs only in subclasses that override it and
    // only when this is the task's root.
    if (isOnTopActivity() && isTaskRoot()) {
      NavigationUtils.conditionalActivityChange(null);
    }
  }

  /**
   * Any requested orientation other than UNSPECIFIED counts as forced; setOnCreate reads the flag
   * after recreation.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (orientationChangeForcer != null) {
      if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        Log.d("Orientation", "EXTRA_ORIENTATION_FORCED");
        outState.putBoolean(EXTRA_ORIENTATION_FORCED, true);
      }
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    if (orientationChangeForcer != null) {
      Log.d("Orientation", "onConfigurationChanged");
      orientationChangeForcer.onConfiguarationChange(newConfig);
    }
  }

  @Override public boolean handleIncorrectOrientation() {
    return true;
  }

  /**
   * The single-item menu is inflated only for subclasses that report a right button.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if (hasRightActionBarButton()) {
      getMenuInflater().inflate(R.menu.single_item_menu, menu);

    }

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Title falls back to the Done string when empty; bold wins over greyed out. Example: a null
   * title with both flags true shows Done in the semibold typeface without the grey colour.
   */
  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    if (hasRightActionBarButton()) {
      MenuItem item = menu.findItem(R.id.item_right);

      item.setVisible(isRightActionBarButtonVisible());

      CharSequence title = getRightActionBarButtonTitle();
      if (TextUtils.isEmpty(title)) {
        title = getString(R.string.Done);
      }

      if (isRightActionBarButtonBold()) {
        title = CharSequenceUtils.applyTypefaceSpan(title, R.font.the_sans_b6_semibold);
      } else if (isRightActionBarButtonGreyedOut()) {
        title = CharSequenceUtils.applyForegroundColorSpan(title, R.color.warm_grey);
      }

      item.setTitle(title);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * The home arrow behaves like back, so backDisabled also applies to it.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.item_right:
        onRightActionBarButtonClick();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    if (backDisabled) {
      NavigationUtils.exit();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void sessionInvalidated() {
    this.app.handleAdminSessionInvalidated(this);
  }

  /**
   * Only NAS activities react to the active-status broadcast.
   */
  protected void handleActiveStatusChange() {
    if (isNASActivity()) {
      NavigationUtils.handleActiveStatusChange(this);
    }
  }

  protected void setActionBar() {
    NavigationUtils.setActionBar(this, backDisabled);
  }

  /**
   * The root comes from inflateRootView so binding is set; ButterKnife binds only after the view
   * exists.
   */
  @Override public void setContentView(int layoutResID) {
    super.setContentView(inflateRootView(layoutResID));
    ButterKnife.bind(this);

    ActivityUtils.setIsStickyKeyboardEnabled(false);
  }

  /**
   * DataBindingUtil.inflate returns null for a layout without a data-binding wrapper, which falls
   * back to plain inflation; no parent is given because setContentView attaches the view.
   */
  private View inflateRootView(int layoutResID) {
    binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false);

    if (binding != null) {
      return binding.getRoot();
    }

    return layoutInflater.inflate(layoutResID, null, false);
  }

  /**
   * Registers at most once; a null or empty action list registers nothing.
   */
  private void registerKillReceiver() {
    if (!killReceiverRegistered
        && killReceiverActions != null
        && killReceiverActions.length > 0) {
      killReceiverRegistered = true;

      IntentFilter filter = new IntentFilter();
      for (String action : killReceiverActions) {
        filter.addAction(action);
      }
      registerReceiver(killReceiver, filter);
    }
  }

  /**
   * Media intents carry a file URI, so mediaFilter needs the file data scheme or they would not
   * match; the status action has no data, so it gets its own filter.
   */
  private void broadcastReceiverRegister() {
    if (!broadcastReceiverRegistered) {
      broadcastReceiverRegistered = true;

      IntentFilter filter = new IntentFilter();
      filter.addAction("com.dorvovex.internetbox.debug.activeStatus");
      registerReceiver(broadcastReceiver, filter);

      IntentFilter mediaFilter = new IntentFilter();
      mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
      mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
      mediaFilter.addDataScheme("file");
      registerReceiver(broadcastReceiver, mediaFilter);
    }
  }

  @Override public void showLoadingDialog() {
    IBAppHolder.getDialogAPI().showPleaseWaitProgress();
  }

  /**
   * Shows a dialog of the older kind (DialogUtils) after the dialogs of the dialog manager are
   * hidden.
   */
  public void showDialogAndDismissOthers(MaterialDialog dialog) {
    dismissDialogs();
    IBAppHolder.getDialogAPI().showOldDialog(dialog);
  }

  public void dismissDialogs() {
    IBAppHolder.getDialogAPI().dismissAllCurrentDialogs();
  }

  public void showHAEngineIssueDialog() {
    IBAppHolder.getDialogAPI().showHAEngineIssueDialog();
  }

  /**
   * timeForShowing is in seconds. Example: 5 calls the listener on the main thread after 5 s; the
   * timer does not dismiss the dialog itself. A new call cancels the previous timer, and the
   * callback reads the listener field when it fires.
   */
  public void showLoadingDialogForFixedTime(long timeForShowing,
      OnLoadingFixedTimeListener onLoadingFixedTimeListener) {
    onLoadingForFixedTimeListener = onLoadingFixedTimeListener;
    DisposableUtils.dispose(hideLoadingDialogAfterFixedTimeDisposable);
    hideLoadingDialogAfterFixedTimeDisposable = Observable.just(this)
        .delay(timeForShowing, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tick -> {
          onLoadingForFixedTimeListener.afterFixedTimeCompleted();
        }, throwable -> {
          Log.e(this, throwable);
        });

    IBAppHolder.getDialogAPI().showPleaseWaitProgress();
  }

  /**
   * Cancels the pending timer and drops the listener before dismissing the progress dialog.
   */
  public void clearLoadingDialogDelayAndDismissIt() {
    DisposableUtils.dispose(hideLoadingDialogAfterFixedTimeDisposable);
    onLoadingForFixedTimeListener = null;
    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
  }

  /**
   * The shown text comes from getStatusMessage; the base version ignores both arguments and always
   * gives NetworkError.
   */
  @Override public void showErrorMessage(String errorTag, String errorMessage) {
    IBAppHolder.getDialogAPI().
            showRetrofitErrorDialog(getString(getStatusMessage(errorTag, errorMessage)));
  }

  protected int getStatusMessage(String errorTag, String errorMessage) {
    return R.string.NetworkError;
  }

  @Override public void handleCommunicationProblem() {
    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();

    app.showCommunicationProblemAlert();
  }

  @Override public void handleProgressComplete() {
    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
  }

  @Override public Activity getActivity() {
    return this;
  }

  @Override public boolean isNASActivity() {
    return false;
  }

  @Override public boolean isHomeActivity() {
    return false;
  }

  @Override public boolean isSplashActivity() {
    return false;
  }

  /**
   * Returns false only when starting the chooser throws ActivityNotFoundException; on success the
   * flag lets onStop mark the app as moved to preview.
   */
  public boolean runFileInExternalApp(Uri url, String mimeType, String filename, boolean send) {
    try {
      Intent fileIntent = NavigationUtils.getExternalAppIntent(url, mimeType, filename, send);
      Intent intent = Intent.createChooser(fileIntent, getResources().
              getText(send ? R.string.SendEmailWith : R.string.OpenFileWith));

      startActivityForResult(intent, EXTERNAL_APP);
      runExternalAppChooser = true;

    } catch (ActivityNotFoundException e) {
      return false;
    }

    return true;
  }

  /**
   * A result for the chooser ends preview mode and hides the keyboard; other request codes go to
   * the superclass.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case EXTERNAL_APP:
        runExternalAppChooser = false;
        app.setMovedToPreview(false);
        ActivityUtils.hideKeyboard();
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Also hides the toolbar shadow view if the layout has one; does nothing without a support
   * action bar.
   */
  public void hideActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      View toolbarShadow = findViewById(R.id.material_toolbar_shadow);
      if (toolbarShadow != null) {
        toolbarShadow.setVisibility(View.GONE);
      }

      actionBar.hide();
    }
  }

  public void showActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
      View toolbarShadow = findViewById(R.id.material_toolbar_shadow);
      if (toolbarShadow != null) {
        toolbarShadow.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public boolean isFullScreen() {
    return false;
  }

  /**
   * The authorization service is paused before the app handles the reset.
   */
  @Override
  public void handleWLANReset(BaseInternetBoxApplication.WifiReset wifiReset) {
    pauseAuthorizationService();
    app.showWlanResetProgressDialogIfNeeded();
    app.handleWLANReset(wifiReset);
  }

  /**
   * Reports a communication problem only when the device is connected and the app can send
   * requests; otherwise the error is only logged.
   */
  public void handleWLANResetError() {
    boolean internetConnectionAvailable = InternetConnectionController.getInstance().isConnected();

    if (internetConnectionAvailable && app.canSendNPRequests()) {
      app.handleWLANResetError();

      handleCommunicationProblem();
    } else {
      Log.e(this, "SaveConfigHandler onException - no internet connection");
    }
  }

  public void handleWLANResetFinish() {
    finish();
  }

  @Override public void internetBoxNotFound() {
    IBAppHolder.getDialogAPI().showInternetBoxNotFoundWithRedirectNotice();
  }

  protected void showExpiredSessionNotice() {
    IBAppHolder.getDialogAPI().showExpiredSessionNotice();
  }

  public void goBackToHome() {
    NavigationUtils.startHomeActivity();
  }

  /**
   * Empty hook; onResume calls it with true unless the pause-authorisation extra was set.
   */
  protected void resumeAuthorizationService(boolean bindService) {

  }

  /**
   * Empty hook; handleWLANReset calls it before the app handles the reset.
   */
  protected void pauseAuthorizationService() {

  }

  public AuthorizationType getRequiredAuthorization() {
    return requiredAuthorization;
  }

  @Override public void continueAfterSessionInvalidated() {
    IBAppHolder.getDialogAPI().showExpiredSessionNotice();
  }

  public void setRunExternalAppChooser(boolean runExternalAppChooser) {
    this.runExternalAppChooser = runExternalAppChooser;
  }

  /**
   * A non-null but empty action array still registers the receiver with no actions.
   */
  private void registerCameraStatusBroadcastReceiver() {
    if (supportedCameraActions != null && !cameraStatusBroadcastReceiverRegistered) {
      cameraStatusBroadcastReceiverRegistered = true;

      IntentFilter filter = new IntentFilter();
      for (String action : supportedCameraActions) {
        filter.addAction(action);
      }
      registerReceiver(cameraStatusBroadcastReceiver, filter);
    }
  }

  private void unregisterCameraStatusBroadcastReceiver() {
    if (cameraStatusBroadcastReceiverRegistered) {
      cameraStatusBroadcastReceiverRegistered = false;
      unregisterReceiver(cameraStatusBroadcastReceiver);
    }
  }

  /**
   * Default handling mutes that camera through the home monitor controller; cameraId is -1 when
   * the broadcast had no cameraId extra.
   */
  protected void handleCameraStatusChange(int cameraId) {
    Log.d(this, "muteAll handleCameraStatusChange", cameraId);
    this.app.getHomeMonitorController().mute(cameraId);
  }

  protected void handleQBeeDeviceListChange() {

  }

  protected void handleCameraPrivacyChange(int cameraId) {

  }

  protected void handleCameraEnviromentChange(int cameraId) {

  }

  protected void handleCameraRecordingChange(int cameraId) {

  }

  /**
   * After the superclass, results go to BaseActivityPermissionsDispatcher so it can call the
   * matching camera method.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Entry point for talk/listen; BaseActivityPermissionsDispatcher decides whether
   * cameraTalkListen, a rationale or the never-ask dialog follows.
   */
  public void cameraTalkListenWithCheck(CameraViewInterface cameraView, boolean talk) {
    BaseActivityPermissionsDispatcher.cameraTalkListenWithPermissionCheck(this, cameraView, talk);
  }

  void showRationaleForCameraTalkListen(PermissionRequest request) {
    IBAppHolder.getDialogAPI().showAskPermissionRecordAudioDialog(request);
  }

  void showNeverAskForCameraTalkListen() {
    IBAppHolder.getDialogAPI().showNeverAskDialog();
  }

  /**
   * talk true toggles talking to the camera; false toggles mute.
   */
  public void cameraTalkListen(CameraViewInterface cameraView, boolean talk) {
    if (talk) {
      cameraView.toggleTalkToCamera();
    } else {
      cameraView.toggleMute();
    }
  }

  /**
   * Entry point for opening the camera; BaseActivityPermissionsDispatcher leads to openCamera or
   * to one of the rationale, denied and never-ask callbacks below.
   */
  public void openCameraWithCheck(CameraOpenMode cameraOpenMode) {
    BaseActivityPermissionsDispatcher.openCameraWithPermissionCheck(this, cameraOpenMode);
  }

  protected void openCamera(CameraOpenMode cameraOpenMode) {
    useCamera(cameraOpenMode);
  }

  protected void showRationaleForOpenCamera(PermissionRequest request) {
    IBAppHolder.getDialogAPI().showAskPermissionCameraAccessDialog(request);
  }

  /**
   * Refusing camera access closes the activity.
   */
  protected void showDeniedForOpenCamera() {
    finish();
  }

  protected void showNeverAskForOpenCamera() {
    IBAppHolder.getDialogAPI().showNeverAskDialog();
  }

  /**
   * Empty hook that openCamera reaches once permission is granted.
   */
  protected void useCamera(CameraOpenMode cameraOpenMode) {

  }


  /**
   * Right-button hooks are all off by default; onPrepareOptionsMenu reads them each time the menu
   * is prepared.
   */
  protected boolean hasRightActionBarButton() {
    return false;
  }

  protected String getRightActionBarButtonTitle() {
    return null;
  }

  protected boolean isRightActionBarButtonVisible() {
    return false;
  }

  protected boolean isRightActionBarButtonBold() {
    return false;
  }

  protected boolean isRightActionBarButtonGreyedOut() {
    return false;
  }


  protected void onRightActionBarButtonClick() {
  }

  /**
   * invalidateOptionsMenu makes onPrepareOptionsMenu run again, picking up new hook values.
   */
  public void updateRightActionBarButton() {
    invalidateOptionsMenu();
  }

  public boolean isOnTopActivity() {
    return false;
  }

  public enum CameraOpenMode {
    TAKE_PICTURE, RECORD_VIDEO, SCAN_QR_CODE
  }

  public interface OnLoadingFixedTimeListener {
    void afterFixedTimeCompleted();
  }

  public Integer getAnalyticsLevel() {
    return AppImmersionTrackingHelper.getCurrentLevel();
  }

  public boolean isFromHome() {
    return fromHome;
  }

  /**
   * Dispatches camera broadcasts by action to the handle hooks; any other action is ignored.
   */
  class CameraBroadcastReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      int cameraId = intent.getIntExtra("cameraId", -1);
      Log.d(this, "cameraBroadcastReceived", action, "camera", cameraId);

      switch (action) {
        case "com.dorvovex.internetbox.debug.cameraStatus":
          handleCameraStatusChange(cameraId);
          break;

        case "com.dorvovex.internetbox.debug.cameraPrivacy":
          handleCameraPrivacyChange(cameraId);
          break;

        case "com.dorvovex.internetbox.debug.cameraEnviroment":
          handleCameraEnviromentChange(cameraId);
          break;

        case "com.dorvovex.internetbox.debug.activity.recording":
          handleCameraRecordingChange(cameraId);
          break;

        case "com.dorvovex.internetbox.debug.qbeeDevicesLoaded":
          handleQBeeDeviceListChange();
          break;
      }
    }
  }
}
