/*
 * Keeps one static warning about an HA engine issue with an OK button, and remembers the activity
 * that was current when create ran. showDialogIfNeeded shows it again in that activity. When a
 * different activity is current, it destroys the dialog and asks DialogUtils to show a new one.
 * hideDialogIfNeeded only dismisses and keeps the instance for later, while pressing OK destroys
 * it completely.
 */
package com.dorvovex.internetbox.dialog;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.lang.ref.WeakReference;

public class HAEngineIssueDialog extends WarningDialog {

  private static HAEngineIssueDialog instance;
  private static WeakReference<Activity> activityWeakReference;

  /**
   * Reusing the instance replaces its message, and the remembered activity is updated on every
   * call.
   */
  public static HAEngineIssueDialog create(int messageId) {
    if (instance == null) instance = new HAEngineIssueDialog();
    instance.setContents(messageId);

    activityWeakReference = new WeakReference<Activity>(AppHolder.getCurrentActivity());

    return instance;
  }

  private void setContents(int messageId) {
    View.OnClickListener buttonClick = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        destroyDialog();
      }
    };

    setContents(new WarningDialogContent(
        R.string.Important,
        WarningDialogContent.IconType.NONE,
        AppHolder.getString(messageId),
        AppHolder.getString(R.string.OK),
        null,
        0,
        view -> destroyDialog(),
        null, null, false)
    );
  }

  public static void showDialogIfNeeded() {
    // Does nothing when no dialog exists, either because none was created or because destroyDialog
    // has already run.
    if (instance != null) {
      if (!isCorrectActivity()) {
        destroyDialog();
        DialogUtils.showHAEngineIssueDialog();
      }
      else {
        if (!instance.isShowing()) {
          instance.show();
        }
      }
    }
  }

  public static void hideDialogIfNeeded() {
    if (instance != null && instance.isShowing()) {
      instance.dismiss();
    }
  }

  private static void destroyDialog() {
    if (instance != null) {
      instance.dismiss();
      instance = null;
      activityWeakReference = null;
    }
  }

  public void show() {
    super.show();
    TrackingHelper.trackNavigation();
  }

  private static boolean isCorrectActivity() {
    // A cleared reference, or an activity that is no longer held, makes this false and sends
    // showDialogIfNeeded down the rebuild path.
    return activityWeakReference != null && (AppHolder.getCurrentActivity().equals(activityWeakReference.get()));
  }
}
