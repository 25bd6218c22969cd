/*
 * Runs two update checks. checkForUpdate asks the app server for its version and either opens
 * UpdateActivity, forced when a resource flag is set and the major version changed, or continues
 * with conditional navigation. checkForGooglePlayUpdate uses the store version cached in
 * AppDataManager and fetches it again when none is cached or it is at least two days old. It shows
 * an update dialog when the store version is numerically higher. Declining the dialog saves a
 * dismissal flag, and while that flag is set this check does nothing.
 */
package com.dorvovex.internetbox.controller.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.UpdateActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.httpclient.AppFollowRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.TimeUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class UpdateController {

    /**
     * 1000*60*60*24*2 = 172,800,000 ms. It is computed as an int, which stays below the int
     * maximum, and then widened to long.
     */
    private static final long CHECK_APP_UPDATE_DELAY = 1000 * 60 * 60 * 24 * 2; /* 2 days */

    /**
     * Each disposable keeps its own check from starting again while a request is still emitting.
     */
    private Disposable updateDisposable;
    private Disposable appUpdateDisposable;

    public void checkForUpdate() {
        if (DisposableUtils.notEmitting(updateDisposable)) {

            // The cast throws ClassCastException if the current activity does not implement this
            // interface.
            final RetrofitResponseListener.RetrofitResponseActivityInterface activity =
                (RetrofitResponseListener.RetrofitResponseActivityInterface) AppHolder.getCurrentActivity();

            updateDisposable = AppServerRetrofitAPIHelper
                .getInstance()
                .checkAppVersionWithTimestamp(TimeUtils.getCurrentTimestampString())
                .subscribe(new RetrofitResponseListener<CheckAppVersionResponse>(activity) {

                    @Override
                    public void onSuccess(CheckAppVersionResponse checkAppVersionResponse) {
                        String lastVersion = checkAppVersionResponse.getVersion();
                        String currentVersion = AppHolder.getAppVersion();

                        // Compared by string equality, not numerically, so any mismatch opens the
                        // update screen, and a null local version always does.
                        boolean showUpdateDialog = currentVersion == null || !currentVersion.equals(lastVersion);
                        boolean forceUpdate = AppHolder.getBoolean(R.bool.force_update_to_new_release) && MobileUtils.isMajorVersionChange();

                        if (showUpdateDialog) {
                            Bundle params = new Bundle();
                            params.putBoolean("forceUpdate", forceUpdate);
                            // The return skips the conditional navigation below once the update
                            // screen is opened.
                            NavigationUtils.changeActivity(UpdateActivity.class, params, true);
                            return;
                        }

                        NavigationUtils.conditionalActivityChange();
                    }
                });
        }
    }

    private RetrofitResponseListener<AppUpdate> gpAppUpdateListener = new RetrofitResponseListener<AppUpdate>() {
        @Override
        public void onSuccess(AppUpdate data) {
            Log.d(this, "AppUpdater: data", data);
            String latestVersion = data.getLatestVersion();
            // A returned version is cached and checked at once against the local version.
            if (latestVersion != null) {
                AppDataManager.getInstance().setLatestAppVersion(latestVersion);
                showNewVersionAvailableDialogIfNeeded(latestVersion);
            } else if (data.isLimitExceeded()) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(TimeUtils.getCurrentTimestamp());
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                long updateTimestamp = cal.getTimeInMillis() + DateUtils.DAY_IN_MILLIS - CHECK_APP_UPDATE_DELAY;
                AppDataManager.getInstance().setLatestAppVersion(AppHolder.getAppVersion(), updateTimestamp);
            }
        }
    };

    public void checkForGooglePlayUpdate() {
        if (DisposableUtils.notEmitting(appUpdateDisposable)) {
            AppDataManager appDataManager = AppDataManager.getInstance();
            boolean userDismissedAppUpdateDialog = AppDataManager.getInstance().getUserDismissedAppUpdateDialog();
            Log.d(this, "AppUpdater: userDismissedAppUpdateDialog " + userDismissedAppUpdateDialog);

            // Nothing in this class resets the flag, so after a decline this check stays idle.
            if (!userDismissedAppUpdateDialog) {
                String latestAppVersion = appDataManager.getLatestAppVersion();
                // Fetch when nothing is cached or the cache is at least CHECK_APP_UPDATE_DELAY
                // old. Otherwise the cached value is reused without a network call.
                if (TextUtils.isEmpty(latestAppVersion) || (TimeUtils.getCurrentTimestamp() - appDataManager.getLatestAppVersionUpdateTime()
                    >= CHECK_APP_UPDATE_DELAY)) {
                    appUpdateDisposable = AppFollowRetrofitAPIHelper.getInstance().sendRequest().subscribe(gpAppUpdateListener);
                } else {
                    showNewVersionAvailableDialogIfNeeded(latestAppVersion);
                }
            }
        }
    }

    private void showNewVersionAvailableDialogIfNeeded(String version) {
        if (checkIfUpdateAvailable(version)) {
            Log.d(this, "AppUpdater: showing update app dialog");
            IBAppHolder.getDialogAPI().showUpdateAppDialog(new AcceptListener() {
                @Override
                public void onAccept() {
                    Log.d(this, "AppUpdater: user clicked accept");
                    MobileUtils.openGooglePlayAppDetails();
                }

                @Override
                public void onDecline() {
                    Log.d(this, "AppUpdater: user clicked decline");
                    AppDataManager.getInstance().setUserDismissedAppUpdateDialog(true);
                }
            });
        }
    }

    /**
     * Splits both versions on dots and compares the parts as integers from left to right. The
     * first unequal part decides: "3.2.10" against a local "3.2.9" gives 10>9, so true. A
     * different part count, such as "3.3" against "3.2.9", returns true without comparing. Equal
     * versions return false.
     */
    private boolean checkIfUpdateAvailable(String currentGooglePlayVersion) {
        if (currentGooglePlayVersion == null) {
            Log.d(this, "AppUpdater: gp version is null");
            return false;
        }

        boolean isUpdateRequired = false;
        String localVersion = AppHolder.getAppVersion();

        try {
            String[] gpSplit = currentGooglePlayVersion.split("\\.");
            String[] localSplit = localVersion.split("\\.");
            Log.d(this, "AppUpdater: gpVersion :", currentGooglePlayVersion, "localVersion", localVersion);
            Log.d(this, "AppUpdater: gpVersion splited length :", gpSplit.length, "localVersion splited length", localSplit.length);

            if (gpSplit.length != localSplit.length) {
                Log.d(this, "AppUpdater: gp version length differ from local version, we assume that version has changed");
                return true;
            }

            Log.d(this, "AppUpdater: splitting local version to element with count", localSplit.length);
            for (int i = 0; i < localSplit.length; i++) {
                int gpInt = Integer.parseInt(gpSplit[i]);
                int localInt = Integer.parseInt(localSplit[i]);
                Log.d(this, "AppUpdater: compare gpInt", gpInt, "localInt", localInt);
                if (gpInt != localInt) {
                    isUpdateRequired = gpInt > localInt;
                    Log.d(this, "AppUpdater: compare is not equal, returning :", isUpdateRequired);
                    return isUpdateRequired;
                }
            }

        } catch (Exception e) {
            Log.d(this, "AppUpdater: problem parsing version");
            return false;
        }

        return isUpdateRequired;
    }
}
