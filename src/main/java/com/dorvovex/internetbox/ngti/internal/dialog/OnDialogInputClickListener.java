package com.dorvovex.internetbox.ngti.internal.dialog;

public interface OnDialogInputClickListener {

    /**
     * The called when the positive or cancel buttons is clicked.
     * @param dialogTag Passed identifier associated to each dialog.
     */
    void onOkButtonClicked(int dialogTag, String inputText);
    /**
     * On cancel only the tag is passed and no input text is returned.
     */
    void onCancelButtonClicked(int dialogTag);
    /**
     * The called when the dialog is dismissed, either cancelled or clicked on.
     * @param dialogTag Passed identifier associated to each dialog.
     */
    void onDismiss(int dialogTag);

}
