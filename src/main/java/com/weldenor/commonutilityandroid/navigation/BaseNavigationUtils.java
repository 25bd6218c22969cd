/*
 * Static helpers that start activities, build intents that open files in other apps, and set the
 * action bar's home button. Most navigation methods get the foreground activity from
 * AppHolder.getCurrentActivity() and do nothing when it returns null; startNewTaskActivity takes
 * its activity from the caller instead. The finishing variants start the new activity before
 * finishing the current one, and they skip finish() when the current one is already finishing.
 */
package com.weldenor.commonutilityandroid.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.ActionBar;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;

public abstract class BaseNavigationUtils {
    private static final String TAG = "AbstractNavigationUtils";

    public static void changeActivity(String path) {
        final Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            final Intent intents = new Intent(path);
            curActivity.startActivity(intents);
        }
    }
    /**
     * Same launch by implicit action, with uri set as the intent's data.
     */
    public static void changeActivity(String path,Uri uri) {
        final Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            final Intent intents = new Intent(path);
            intents.setData(uri);
            curActivity.startActivity(intents);
        }
    }

    public static void changeActivity(final Class<?> activity) {
        Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            final Intent intents = new Intent(curActivity, activity);
            curActivity.startActivity(intents);
        }
    }

    public static void changeActivity(final Class<?> activity, final Bundle parameters) {
        changeActivity(activity, parameters, false);
    }

    /**
     * The bundle's entries are copied into the intent as extras, and when isFinished is true the
     * current activity is also closed.
     */
    public static void changeActivity(final Class<?> activity, final Bundle parameters, final boolean isFinished) {
        Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            final Intent intents = new Intent(curActivity, activity);
            final Bundle intentParameters = parameters;
            intents.putExtras(intentParameters);
            curActivity.startActivity(intents);
            if (isFinished && !curActivity.isFinishing()) {
                curActivity.finish();
            }
        }
    }

    public static void changeActivityClearAll(final Class<?> activityClass) {
        changeActivityAndFinish(activityClass, true, false);
    }

    public static void changeActivityClearTop(final Class<?> activityClass) {
        changeActivityAndFinish(activityClass, false, true);
    }

    public static void changeActivityAndFinish(final Class<?> activityClass) {
        changeActivityAndFinish(activityClass, false, false);
    }

    /**
     * With clearAllStack, the flags CLEAR_TOP, NEW_TASK and CLEAR_TASK make the target the only
     * activity of a fresh task. With clearActivityTop alone, CLEAR_TOP removes the activities
     * above an existing instance of the target. With both false, no flags are set. If both were
     * true, clearAllStack would win because of the else-if, but the public callers never pass
     * both.
     */
    private static void changeActivityAndFinish(Class<?> activityClass, boolean clearAllStack, boolean clearActivityTop) {
        final Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {

            final Intent i = new Intent(curActivity, activityClass);
            if (clearAllStack) {
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (clearActivityTop) {
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            curActivity.startActivity(i);

            if (!curActivity.isFinishing()) {
                curActivity.finish();
            }
        }
    }

    /**
     * Returns true only when BaseDataManager reports a first visit, and in that case it records
     * the visit through setFirstTimeNavigatingTo before returning.
     */
    public static boolean isFirstTimeNavigatingTo(String destination) {

        final boolean isFirstTime = BaseDataManager.getInstance().isFirstTimeNavigatingTo(destination);

        if (isFirstTime) {
            BaseDataManager.getInstance().setFirstTimeNavigatingTo(destination);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the user to the home screen with a MAIN/HOME intent in a new task; the current
     * activity is not finished.
     */
    public static void exit() {
        Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            BaseNavigationUtils.startNewTaskActivity(intent, curActivity);
        }
    }

    public static void startNewTaskActivity(Intent intent, Activity curActivity) {
        // add FLAG_ACTIVITY_NEW_TASK flag to launch the activity in a different task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        curActivity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY is ORed into the intent's flags, so the started activity is not
     * kept in the back stack once the user leaves it.
     */
    public static void startActivityWithoutPutOnStack(final Class<?> activityClass) {
        final Activity curActivity = AppHolder.getCurrentActivity();
        if (curActivity != null) {
            final Intent i = new Intent(curActivity, activityClass);
            i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            curActivity.startActivity(i);
        }

    }

    public static Intent getExternalAppIntent(final Uri assetUri, final String extension, final String backUpMimeType, final boolean blnForceForward) {
        Intent launchIntent;

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        mimeType = mimeType == null ? backUpMimeType : mimeType;

        if (mimeType == null) {

            mimeType = "*/*";
            launchIntent = new Intent(android.content.Intent.ACTION_SEND);
            launchIntent.putExtra(android.content.Intent.EXTRA_STREAM, assetUri);
            launchIntent.setType(mimeType);
        } else {
            if (blnForceForward) {

                launchIntent = new Intent(android.content.Intent.ACTION_SEND);
                launchIntent.putExtra(android.content.Intent.EXTRA_STREAM, assetUri);
                launchIntent.setType(mimeType);
            } else {

                launchIntent = new Intent(android.content.Intent.ACTION_VIEW);
                launchIntent.setDataAndType(assetUri, mimeType);
            }

        }
        Log.d(TAG, "mimetype=" + mimeType);
        // setFlags replaces any flags set earlier, and FLAG_GRANT_READ_URI_PERMISSION lets the
        // receiving app read assetUri.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return launchIntent;
    }

    /**
     * A bottom navigation bar turns the home/up button off, otherwise it is turned on; a null
     * action bar is ignored.
     */
    public static void setActionBar(ActionBar actionBar, boolean bottomNavbar) {
        if (actionBar != null) {
            setActionBarHomeButtonEnabled(actionBar, !bottomNavbar);
        }
    }

    /**
     * Applies blnEnabled to both display-home-as-up and the home button, writing false before the
     * final value each time; when enabled, the home icon itself is hidden.
     */
    public static void setActionBarHomeButtonEnabled(ActionBar actionBar, boolean blnEnabled) {
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(blnEnabled);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setHomeButtonEnabled(blnEnabled);
        if (blnEnabled) {
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }
}
