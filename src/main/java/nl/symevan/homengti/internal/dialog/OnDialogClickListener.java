/*
 * Callbacks a dialog's target fragment receives, each carrying the dialog's integer tag.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogClickListener {
    void onOkButtonClicked(int dialogTag);

    void onCancelButtonClicked(int dialogTag);

    void onAction2ButtonClicked(int dialogTag);

    void onDismiss(int dialogTag);
}
