package com.dorvovex.internetbox.ngti.internal.dialog;

/**
 * Callbacks for WarningDialogFragment, delivered to its target fragment. The tag tells apart
 * several dialogs that share one listener.
 */
public interface OnDialogClickListener {

    /**
     * The called when the positive, secondary or cancel buttons is clicked.
     * @param dialogTag Passed identifier associated to each dialog.
     */
    void onOkButtonClicked(int dialogTag);
    /**
     * The secondary and cancel clicks carry the same dialog tag as the OK click.
     */
    void onSecondaryButtonClicked(int dialogTag);
    void onCancelButtonClicked(int dialogTag);
    /**
     * The called when the dialog is dismissed, either cancelled or clicked on.
     * @param dialogTag Passed identifier associated to each dialog.
     */
    void onDismiss(int dialogTag);

}
