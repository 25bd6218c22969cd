/*
 * Shows one shared prompt that offers an app update, records whether the user agreed or declined,
 * and passes the choice to an AcceptListener. The dialog that create stores in a static field
 * lives until dismiss clears it. A create call made while it exists returns the old dialog with
 * its old listener.
 */
package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

@SuppressWarnings("FieldCanBeLocal")
public class AppUpdateDialog extends WarningDialog {

  private static AppUpdateDialog instance = null;

  public static AppUpdateDialog getInstance() {
    return instance;
  }

  private AcceptListener acceptListener;

  /**
   * Each handler records its tracking action first, then calls onAccept or onDecline only when a
   * listener was given.
   */
  protected AppUpdateDialog(AcceptListener acceptListener) {
    this.acceptListener = acceptListener;
    setContents(new WarningDialogContent(
        R.string.AppUpdateAvailableTitle,
        WarningDialogContent.IconType.GREEN_INFO,
        AppHolder.getString(R.string.AppUpdateAvailableMessageGooglePlay),
        AppHolder.getString(R.string.UpdateNow),
        null,
        R.string.Cancel,
        view -> {
          TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Agree));
          if (AppUpdateDialog.this.acceptListener != null)
            AppUpdateDialog.this.acceptListener.onAccept();
        },
        null,
        view -> {
          TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DoNotAgree));
          if (AppUpdateDialog.this.acceptListener != null)
            AppUpdateDialog.this.acceptListener.onDecline();
        },
        true)
    );
  }

  public static AppUpdateDialog create(AcceptListener acceptListener) {
    if (instance == null) {
      instance = new AppUpdateDialog(acceptListener);
    }
    return instance;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Resetting the shared slot makes a later create build a new dialog instead of returning this
    // dismissed one.
    instance = null;
  }
}
