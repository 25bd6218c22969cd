package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Tells that the myStrom sign-in is no longer valid, so the migration cannot run; the migration
 * stays not done.
 */
public class MigrationCredentialDialog extends WarningDialog {

  protected MigrationCredentialDialog(MigrationDialog.MigrationDialogListener listener) {
    setContents(new WarningDialogContent(R.string.MystromMigrationFailedTitle, WarningDialogContent.IconType.WARNING,
        AppHolder.getString(R.string.MystromMigrationCredentials), AppHolder.getString(R.string.OK),
        view -> listener.migrationDone(false)));
  }

  public static MigrationCredentialDialog create(MigrationDialog.MigrationDialogListener listener) {
    return new MigrationCredentialDialog(listener);
  }
}
