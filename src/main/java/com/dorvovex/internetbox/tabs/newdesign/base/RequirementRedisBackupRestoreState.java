/*
 * Drives the backup/restore requirement screen from the HA engine controller. The check asks the
 * controller whether backup/restore should be visible, and each AVAILABLE_CHANGE event both
 * retries the root and maps the engine state and restore state onto dialogs. A loading dialog
 * covers a running restore or setup, and an info popup (success, failure or set up as new) follows
 * when it ends. The fields are shared by these paths: the current step stops the same popup from
 * opening twice in a row, and the request flag blocks a second loading dialog. Accepting a popup
 * either closes it or, for set up as new, starts setup and drops the backup.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.ViewRequirementBackupRestoreBinding;
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog;
import com.dorvovex.internetbox.dialog.utils.DialogId;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Observable;

public class RequirementRedisBackupRestoreState extends RequirementRedisBaseState {

    /**
     * Set by the dialog API's callback; its isShowing() decides whether failure and ENABLED
     * results produce a popup.
     */
    private IntermediateProgressDialog mBackupRestoreLoadingDialog;
    /**
     * Stays true from the moment a loading dialog is requested until its callback arrives or one
     * is found already on screen, so requests made in between are ignored.
     */
    private boolean showingBackupRestoreLoadingDialogRequested;
    /**
     * Last step shown, null until the first dialog; showBackupRestoreDialog skips a popup whose
     * step equals this one.
     */
    private BackupRestoreStep backupRestoreStep;

    public RequirementRedisBackupRestoreState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        return IBAppHolder.getHAEngineController().shouldBackupRestoreBeVisible();
    }

    @Override
    protected View inflateYourself() {
        final ViewRequirementBackupRestoreBinding binding = ViewRequirementBackupRestoreBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(this);

        // Also checked at inflation, so a restore already running when the view appears gets its
        // dialog without waiting for the next event.
        showUpdateStateIfNeeded();

        return binding.getRoot();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (BasicController.EventType.AVAILABLE_CHANGE.equals(arg)) {
            root.retry();
            // Unlike the base class, each availability change also re-evaluates the dialogs once
            // the root has retried.
            showUpdateStateIfNeeded();
        }
    }

    public void restoreConfiguration() {
        // Shows the restoring spinner; the outcome popup comes later from showUpdateStateIfNeeded
        // on an AVAILABLE_CHANGE event.
        showInProgressDialog(BackupRestoreStep.RESTORE_IN_PROGRESS);
        IBAppHolder.getHAEngineController().retryBackupRestore();
    }

    public void setupAsNewInternetBox() {
        // Only asks for confirmation; the backup is dropped after the user accepts, in
        // handleAcceptBackupRestore.
        showBackupRestoreDialog(BackupRestoreStep.RESTORE_SETUP_NEW);
    }

    public void showUpdateStateIfNeeded() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        String state = haEngineController.getHaengineState();
        String restoreState = haEngineController.getRestoreState();
        // && binds tighter than ||, so WAITING_FOR_PROVISIONING shows the spinner whatever the
        // restore state is. Example: with state RESTORE_IN_PROGRESS, restore state RESTORE_WAITING
        // gives the spinner, RESTORE_OK_NO_RESTORE gives the success popup, and
        // RESTORE_ERROR_TIMEOUT gives the failure popup only while a loading dialog is on screen.
        if ("WAITING_FOR_PROVISIONING".equals(state)
                || "RESTORE_IN_PROGRESS".equals(state) && ("RESTORE_REQUESTED".equals(restoreState) || "RESTORE_WAITING".equals(restoreState))) {
            // Loading animation
            showInProgressDialog(BackupRestoreStep.RESTORE_IN_PROGRESS);
        } else if ("RESTORE_IN_PROGRESS".equals(state) && ("RESTORE_OK_SUCCESS".equals(restoreState)
                || "RESTORE_OK_NO_RESTORE".equals(restoreState))) {
            // Successful case -> Done loading with a popup informing the restore was successful
            showBackupRestoreDialog(BackupRestoreStep.RESTORE_SUCCESSFUL);
        } else if ("RESTORE_IN_PROGRESS".equals(state) && ("RESTORE_ERROR_GENERAL".equals(restoreState)
                || "RESTORE_ERROR_TIMEOUT".equals(restoreState))) {
            // Error cases -> Done loading with a popup informing the restore failed
            if (mBackupRestoreLoadingDialog != null && mBackupRestoreLoadingDialog.isShowing()) {
                showBackupRestoreDialog(BackupRestoreStep.RESTORE_FAILED);
            }
        } else if ("ENABLED".equals(state)) {
            // Successful case -> Done loading with a popup informing setup was successful
            if (mBackupRestoreLoadingDialog != null && mBackupRestoreLoadingDialog.isShowing()) {
                // Any other restore state under ENABLED closes the spinner with no popup.
                if ("RESTORE_OK_SUCCESS".equals(restoreState)
                        || "RESTORE_OK_NO_RESTORE".equals(restoreState)) {
                    showBackupRestoreDialog(BackupRestoreStep.RESTORE_SUCCESSFUL);
                }
                // Also runs after a success popup, which has already dismissed the loading dialog.
                IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.BACKUP_RESTORE_LOADING_DIALOG);
            }
        }
    }

    private void showBackupRestoreDialog(BackupRestoreStep step) {
        // Done even when the step repeats, so a finished run never leaves the spinner up.
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.BACKUP_RESTORE_LOADING_DIALOG);
        // Repeated events for the same outcome return here and leave the current popup in place.
        if (backupRestoreStep == step) {
            return;
        }

        // The earlier info popup is removed first, so at most one is open.
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.BACKUP_RESTORE_INFO);
        backupRestoreStep = step;

        switch (backupRestoreStep) {
            case RESTORE_SUCCESSFUL:
                // Each of the three popups routes its callback to handleAcceptBackupRestore, which
                // reads the step set just above.
                IBAppHolder.getDialogAPI().showBackupRestoreSuccessfulDialog((v) -> {
                    handleAcceptBackupRestore();
                });
                break;
            case RESTORE_FAILED:
                IBAppHolder.getDialogAPI().showBackupRestoreFailedDialog((v) -> {
                    handleAcceptBackupRestore();
                });
                break;
            case RESTORE_SETUP_NEW:
                IBAppHolder.getDialogAPI().showBackupSetupNewRestoreDialog((v) -> {
                    handleAcceptBackupRestore();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized, so two callers cannot both pass the flag check.
     */
    private synchronized void showInProgressDialog(BackupRestoreStep step) {
        if (showingBackupRestoreLoadingDialogRequested) {
            return;
        }

        showingBackupRestoreLoadingDialogRequested = true;
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.BACKUP_RESTORE_INFO);
        // Changing the step clears the repeat check in showBackupRestoreDialog, so the same
        // outcome popup can appear again after a new run.
        backupRestoreStep = step;

        // The flag is cleared here, since a dialog already on screen brings no new callback to
        // reset it.
        if (mBackupRestoreLoadingDialog != null && mBackupRestoreLoadingDialog.isShowing()) {
            showingBackupRestoreLoadingDialogRequested = false;
            return;
        }

        String message;
        // RESTORE_IN_PROGRESS gets the restoring text; SETTING_UP_IN_PROGRESS, passed only from
        // handleAcceptBackupRestore, gets the setting-up text.
        if (BackupRestoreStep.RESTORE_IN_PROGRESS.equals(step)) {
            message = AppHolder.getString(R.string.RestoringConfiguration);
        } else {
            message = AppHolder.getString(R.string.SettingUp);
        }

        // The callback stores the created dialog and reopens the way for later requests.
        IBAppHolder.getDialogAPI().showRestoringConfigurationOrSettingUpProgress(message, dialog -> {
            showingBackupRestoreLoadingDialogRequested = false;
            mBackupRestoreLoadingDialog = (IntermediateProgressDialog) dialog.getDialog();
            return null;
        });
    }

    private void handleAcceptBackupRestore() {
        switch (backupRestoreStep) {
            case RESTORE_FAILED:
            case RESTORE_SUCCESSFUL:
                IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.BACKUP_RESTORE_INFO);
                break;
            case RESTORE_SETUP_NEW:
                // The spinner is requested before the drop, and a later ENABLED state closes it.
                showInProgressDialog(BackupRestoreStep.SETTING_UP_IN_PROGRESS);
                IBAppHolder.getHAEngineController().dropBackupRestore();
                break;
            default:
                break;
        }
    }

    /**
     * The two IN_PROGRESS values choose the loading text; the other three choose the popup.
     */
    public enum BackupRestoreStep {
        RESTORE_IN_PROGRESS, SETTING_UP_IN_PROGRESS, RESTORE_SUCCESSFUL, RESTORE_FAILED, RESTORE_SETUP_NEW;
    }
}
