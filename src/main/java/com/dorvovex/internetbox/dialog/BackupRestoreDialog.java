/*
 * Builds a warning dialog whose title, icon, message and button labels are chosen from a
 * backup-restore step, and reports accept clicks with that step to a listener. Callers need create
 * rather than the constructor alone, because only setupDialog fills in the content. When no
 * listener is set, the accept button dismisses the dialog itself. The other button's handler takes
 * no action in this class.
 */
package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class BackupRestoreDialog extends WarningDialog {

  private BackupRestoreDialogListener backupRestoreDialogListener;
  private BackupRestoreStep backupRestoreStep;

  public void setBackupRestoreDialogListener(BackupRestoreDialogListener listener) {
    this.backupRestoreDialogListener = listener;
  }

  public BackupRestoreStep getBackupRestoreStep() {
    return backupRestoreStep;
  }

  protected BackupRestoreDialog(BackupRestoreStep step, BackupRestoreDialogListener listener) {
    this.backupRestoreDialogListener = listener;
    this.backupRestoreStep = step;
  }

  public static BackupRestoreDialog create(BackupRestoreStep step, BackupRestoreDialogListener listener) {
    BackupRestoreDialog instance = new BackupRestoreDialog(step,listener);
    instance.setupDialog();
    return instance;
  }

  /**
   * An id left at 0 means none: the message and accept text become null, while a 0 header or
   * cancel id is passed on as is. For example, RESTORE_IN_PROGRESS sets only the message, so the
   * header id is 0, the icon is NONE, the accept text is null and the cancel id is 0.
   * SETTING_UP_IN_PROGRESS has no case, so it keeps every default, including a null message.
   */
  protected void setupDialog() {
    int dialogHeaderId = 0;
    WarningDialogContent.IconType iconType = WarningDialogContent.IconType.NONE;
    int dialogMessageId = 0;
    int dialogAcceptButtonTextId = 0;
    int dialogCancelButtonTextId = 0;

    switch (backupRestoreStep){
      case RESTORE_IN_PROGRESS:
        dialogMessageId = R.string.RestoringConfiguration;
        break;
      case RESTORE_SUCCESSFUL:
        dialogHeaderId = R.string.RestoreSuccessfulTitle;
        iconType = WarningDialogContent.IconType.GREEN_INFO;
        dialogMessageId = R.string.RestoreSuccessfulMessage;
        dialogAcceptButtonTextId = R.string.Done;
        break;

      case RESTORE_FAILED:
        dialogHeaderId = R.string.RestoreFailedTitle;
        iconType = WarningDialogContent.IconType.WARNING;
        dialogMessageId = R.string.RestoreFailedMessage;
        dialogAcceptButtonTextId = R.string.Done;
        break;

      case RESTORE_SETUP_NEW:
        dialogHeaderId = R.string.SetUpAsNewInternetBox;
        iconType = WarningDialogContent.IconType.WARNING;
        dialogMessageId = R.string.SetUpNewInternetBoxMessage;
        dialogAcceptButtonTextId = R.string.Confirm;
        dialogCancelButtonTextId = R.string.Cancel;
        break;
    }
    setContents(new WarningDialogContent(
        dialogHeaderId,
        iconType,
        dialogMessageId != 0 ? AppHolder.getString(dialogMessageId) : null,
        dialogAcceptButtonTextId != 0 ? AppHolder.getString(dialogAcceptButtonTextId) : null,
        null,
        dialogCancelButtonTextId,
        new BackupRestoreDialogButtonListener(true),
        null,
        new BackupRestoreDialogButtonListener(false),
        false)
    );
  }

  @Override
  public void show() {
    super.show();
    TrackingHelper.trackNavigation();
  }

  public enum BackupRestoreStep {
    RESTORE_IN_PROGRESS,
    SETTING_UP_IN_PROGRESS,
    RESTORE_SUCCESSFUL,
    RESTORE_FAILED,
    RESTORE_SETUP_NEW
  }

  public interface BackupRestoreDialogListener{
    void onAcceptClick(BackupRestoreStep step);
  }

  class BackupRestoreDialogButtonListener implements android.view.View.OnClickListener {
    boolean accept = false;

    public BackupRestoreDialogButtonListener(boolean accept){
      this.accept = accept;
    }

    /**
     * When a listener is set, dismissing is left to it. The step is read through
     * getBackupRestoreStep at the moment of the click.
     */
    @Override public void onClick(android.view.View view) {
      if(accept){
        if(backupRestoreDialogListener != null) {
          backupRestoreDialogListener.onAcceptClick(BackupRestoreDialog.this.getBackupRestoreStep());
        }
        else {
          dismiss();
        }
      }
    }
  }
}
