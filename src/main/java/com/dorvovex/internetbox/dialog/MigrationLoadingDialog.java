package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Shown while the myStrom migration runs; it starts the migration when shown and closes when the
 * migration ends. A failure reopens MigrationDialog through the listener.
 */
public class MigrationLoadingDialog extends WarningDialog {

  private final MigrationDialog.MigrationDialogListener listener;

  protected MigrationLoadingDialog(MigrationDialog.MigrationDialogListener listener) {
    this.listener = listener;
    setContents(new WarningDialogContent(R.string.MystromMigrationTitle, WarningDialogContent.IconType.NONE,
        AppHolder.getString(R.string.MystromMigrationInProgress), null, null));
  }

  public static MigrationLoadingDialog create(MigrationDialog.MigrationDialogListener listener) {
    return new MigrationLoadingDialog(listener);
  }

  @Override
  public void show() {
    super.show();
    listener.startMigration(new MigrationDialog.MigrationListener() {
      @Override
      public void migrationDone(boolean done) {
        dismiss();
        listener.migrationDone(done);
      }

      @Override
      public void migrationFailed() {
        dismiss();
      }
    });
  }
}
