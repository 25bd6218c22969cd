/*
 * Builds the migration prompt from the step the listener reports when the dialog is constructed.
 * There are three outcomes: a done notice, a first ask, or a retry after a failure. Accepting the
 * ask or the retry hands the same listener to MigrationLoadingDialog, which calls startMigration
 * and reports back through the listener's migrationDone, so that listener carries state across the
 * dialogs.
 */
package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Asks to move the myStrom schedules off the old service; the step of the listener picks the text.
 * Accepting opens MigrationLoadingDialog, which runs the migration.
 */
public class MigrationDialog extends WarningDialog {

  /**
   * Read once, in the constructor; a later setMigrationStep does not change a dialog already
   * built.
   */
  public enum MigrationStep {
    MIGRATION_NEEDED,
    MIGRATION_NOT_NEEDED,
    TRY_AGAIN
  }

  /**
   * The callback that MigrationLoadingDialog passes to startMigration, through which the
   * migration's outcome comes back to that dialog.
   */
  public interface MigrationListener {
    void migrationDone(boolean done);

    void migrationFailed();
  }

  public interface MigrationDialogListener {
    void migrationDone(boolean done);

    void migrationFailed();

    void setMigrationStep(MigrationStep migrationStep);

    MigrationStep getMigrationStep();

    void startMigration(MigrationListener migrationListener);
  }

  protected MigrationDialog(MigrationDialogListener listener) {
    // MIGRATION_NOT_NEEDED returns early: migrationDone(true) runs while the dialog is being
    // built, before it is shown, and its OK button has no action.
    MigrationStep step = listener.getMigrationStep();
    if (step == MigrationStep.MIGRATION_NOT_NEEDED) {
      // Nothing is left to move, so the migration counts as done.
      listener.migrationDone(true);
      setContents(new WarningDialogContent(R.string.MystromMigrationTitle, WarningDialogContent.IconType.GREEN_INFO,
          AppHolder.getString(R.string.MystromMigrationDone), AppHolder.getString(R.string.OK), null));
      return;
    }
    // MIGRATION_NEEDED, TRY_AGAIN and a null step all reach this branch. Only TRY_AGAIN switches
    // to the failure title, warning icon, failure text and try-again label; both variants also
    // offer Later.
    boolean retry = step == MigrationStep.TRY_AGAIN;
    setContents(new WarningDialogContent(
        retry ? R.string.MystromMigrationFailedTitle : R.string.MystromMigrationTitle,
        retry ? WarningDialogContent.IconType.WARNING : WarningDialogContent.IconType.GREEN_INFO,
        AppHolder.getString(retry ? R.string.MystromMigrationFailed : R.string.MystromMigrationDescription),
        AppHolder.getString(retry ? R.string.TryAgain : R.string.MystromMigrationStart),
        R.string.Later,
        view -> MigrationLoadingDialog.create(listener).show()));
  }

  public static MigrationDialog create(MigrationDialogListener listener) {
    return new MigrationDialog(listener);
  }
}
