/*
 * Shows one shared warning prompt that asks the user to enable surveillance so video can be
 * recorded. Each button sends its own analytics event and then passes the choice to an
 * AcceptListener. create keeps at most one dialog in a static field until dismiss clears it, so
 * calls made in between reuse the first dialog and its listener. show also records a navigation
 * event for the popup.
 */
package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

@SuppressWarnings("FieldCanBeLocal")
public class AcceptSurveillanceToRecordVideoDialog extends WarningDialog {

  private static AcceptSurveillanceToRecordVideoDialog instance = null;

  public static AcceptSurveillanceToRecordVideoDialog getInstance() {
    return instance;
  }

  private AcceptListener acceptListener;

  /**
   * Both click handlers read acceptListener through the outer instance when clicked and skip it
   * when it is null, so a null listener only loses the callback and the analytics event is still
   * sent.
   */
  protected AcceptSurveillanceToRecordVideoDialog(AcceptListener acceptListener) {
    this.acceptListener = acceptListener;
    setContents(new WarningDialogContent(
        R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle,
        WarningDialogContent.IconType.GREEN_INFO,
        AppHolder.getString(R.string.AcceptSurveillanceToRecordVideoDialogMessage),
        AppHolder.getString(R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle),
        null,
        R.string.Cancel,
        view -> {
          AnalyticsAction.build(R.string.analytics_EnableSurveillancePopup, R.string.analytics_RecordVideo)
              .send();
          if (AcceptSurveillanceToRecordVideoDialog.this.acceptListener != null)
            AcceptSurveillanceToRecordVideoDialog.this.acceptListener.onAccept();
        },
        null,
        view -> {
          AnalyticsAction.build(R.string.analytics_EnableSurveillancePopup, R.string.analytics_Cancel)
              .send();
          if (AcceptSurveillanceToRecordVideoDialog.this.acceptListener != null)
            AcceptSurveillanceToRecordVideoDialog.this.acceptListener.onDecline();
        },
        true)
    );
  }

  /**
   * If a dialog already exists, the listener passed here is ignored and the existing dialog is
   * returned with its original listener.
   */
  public static AcceptSurveillanceToRecordVideoDialog create(AcceptListener acceptListener) {
    if (instance == null) {
      instance = new AcceptSurveillanceToRecordVideoDialog(acceptListener);
    }
    return instance;
  }

  public void show() {
    super.show();
    TrackingHelper.trackNavigation(R.string.analytics_EnableSurveillancePopup);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing the static slot lets the next create build a fresh dialog with a new listener.
    instance = null;
  }
}
